package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.obstacles.Player;
import com.dalnera.screens.Game;

/**
 * Once activated it keeps hopping towards the player and slows its fall on the way down.
 */
public abstract class ChasingEnemy extends Enemy
{

    /**
     * Whether the enemy may jump again.
     */
    private boolean canJump = true;

    /**
     * Enemy chases the player.
     */
    private boolean chasing;

    /**
     * Last Y-position before current jump.
     */
    private float lastY;

    /**
     * The player target.
     */
    private Player player;

    /**
     * Constructor.
     */
    public ChasingEnemy(final float pX, final float pY,
                        final org.a.f.c.c.c pObstacleTextureRegion, final org.a.f.e.e bufferManager,
                        final int health, final org.a.d.a.a.d pPhysicsWorld,
                        final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera) {

        // call super constructor
        super(pX, pY, pObstacleTextureRegion, bufferManager,
                health, pPhysicsWorld, bodyType, fixtureDef, camera);
    }

    /**
     * Creates the physics body for this entity.
     *
     * @param pPhysicsWorld
     * @param fixtureDef
     */
    @Override
    public final void createBody(final org.a.d.a.a.d pPhysicsWorld, final FixtureDef fixtureDef) {

        // Width 64 gives a half width of 0.96 and outer x of ±0.576. Height 64 gives bottomY -0.288
        // and a peak at (0, 0.96).
        final float halfWidth = I() * 0.48f / 32.0f;
        final float halfHeight = K() * 0.48f / 32.0f;

        final float bottomY = -halfHeight * 1.5f / 5;
        final float leftX = -halfWidth * 3f / 5;
        final float rightX = halfWidth * 3f / 5;

        this.body = android.support.v4.app.b.a(pPhysicsWorld, this,
                new com.badlogic.gdx.math.Vector2[]{
                new com.badlogic.gdx.math.Vector2(rightX, bottomY),
                new com.badlogic.gdx.math.Vector2(rightX, 0),
                new com.badlogic.gdx.math.Vector2(0, halfHeight),
                new com.badlogic.gdx.math.Vector2(leftX, 0),
                new com.badlogic.gdx.math.Vector2(leftX, bottomY)}, BodyDef.BodyType.StaticBody,
                fixtureDef);
        pPhysicsWorld.a(new org.a.d.a.a.b(this, body));
    }

    /**
     * Starts chasing the player.
     */
    @Override
    public final void onActivate() {

        // activate
        this.chasing = true;
    }


    @Override
    public final void onHit() {
        super.onHit();

        if (this.hitDirection == 0) {

            this.takeHit(1);
            this.fallThrough();
        } else {
            this.takeHit(1);
            this.bounceOff(this.hitDirection);
        }
    }

    /**
     * Slows the fall and jumps towards the player when low enough.
     */
    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);

        if (!isStunned()) {
            // make sure that player is valid
            if (player == null) {
                // Looked up lazily because the level's player may not exist when the enemy is
                // built.
                player = Game.getInstance().level.player;
            }

            if (chasing) {

                // are we coming down?
                if (body.getLinearVelocity().y < 0) {

                    // first frame of the fall after a jump
                    if (this.phase == 1) {

                        // record current position
                        this.lastY = this.H();
                        this.phase = 0;
                    }

                    if (ac()) {

                        // fall
                        body.setLinearVelocity(0.000001f, body.getLinearVelocity().y * 0.9f);
                    } else {

                        body.setLinearVelocity(-0.000001f, body.getLinearVelocity().y * 0.9f);
                    }

                    // allow the enemy to jump if he's covered enough distance
                    if (this.lastY - this.H() > 50) {
                        this.canJump = true;
                    }
                }

                // jump when far enough below the player or close to the ground
                if (((this.H() < player.H() - 128) && (this.H() < 400) && canJump)
                        || (this.H() < (64 + this.K() / 2))) {

                    // player alive
                    if (!Game.getInstance().level.player.dead) {

                        final double desiredThreshold = 250;
                        final double horizontalDistance = Math.abs(player.G() - G());
                        // Horizontal speed scales with distance and is capped at 250. A distance
                        // of 125 gives 5.5; 250 or more gives 11. Vertical speed is always 21.
                        final float horizontalVelocity = (float) ((horizontalDistance > desiredThreshold
                                ? desiredThreshold : horizontalDistance) * 11 / desiredThreshold);

                        if (G() < player.G()) {

                            // jump forward
                            body.setLinearVelocity(horizontalVelocity, 21);
                            this.phase = 1;
                        } else {

                            // jump back
                            body.setLinearVelocity(-horizontalVelocity, 21);
                            this.phase = 1;
                        }

                        // Cleared after every jump; only the 50-unit fall check sets it again.
                        this.canJump = false;
                    }
                }
            }
        }
    }
}
