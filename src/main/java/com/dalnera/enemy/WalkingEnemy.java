/*
 * Defines a dynamic enemy that hops toward the player. A repeating timer started in onActivate
 * sets jumping and a sideways and upward velocity, while the per-frame update clears jumping and
 * nearly stops the body whenever its vertical velocity is exactly zero.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.level2.Level;

public abstract class WalkingEnemy extends Enemy {

    /**
     * Direction of jump.
     */
    int direction = -1;

    /**
     * Reference to the level.
     */
    Level level;


    /**
     * Constructor.
     */
    public WalkingEnemy(final float pX, final float pY,
                        final org.a.f.c.c.c pObstacleTextureRegion, final org.a.f.e.e bufferManager,
                        final int health, final org.a.d.a.a.d pPhysicsWorld,
                        final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera,
                        final Level level) {

        // call super constructor
        super(pX, pY, pObstacleTextureRegion, bufferManager,
                health, pPhysicsWorld, bodyType, fixtureDef, camera);

        this.body.setLinearDamping(0.9f);
        this.speed = 10;
        // level must hold a player before the timer fires, since each jump reads level.player.
        this.level = level;
    }

    /**
     * Creates the physics body for this entity.
     *
     * @param pPhysicsWorld
     * @param fixtureDef
     */
    @Override
    public final void createBody(final org.a.d.a.a.d pPhysicsWorld, final FixtureDef fixtureDef) {

        // With width and height 64, both halves are 1.0, giving topY 0.7, bottomY -0.74, leftX
        // -0.6 and rightX 0.7, so the shape reaches further right than left.
        final float halfWidth = I() * 0.5f / 32.0f;
        final float halfHeight = K() * 0.5f / 32.0f;

        final float topY = halfHeight * 3.5f / 5;
        final float bottomY = -halfHeight * 3.7f / 5;

        final float leftX = -halfWidth * 3f / 5;
        final float rightX = halfWidth * 3.5f / 5;

        // For a 64 sprite, the roof points are (0.7, 0.21), (0, 0.28) and (-0.6, 0.21).
        this.body = android.support.v4.app.b.a(pPhysicsWorld, this,
                new Vector2[]{
                new Vector2(rightX, bottomY),
                new Vector2(rightX, topY * 1.5f / 5),
                new Vector2(0, topY * 2f / 5),
                new Vector2(leftX, topY * 1.5f / 5),
                new Vector2(leftX, bottomY)}, BodyDef.BodyType.DynamicBody,
                fixtureDef);

        pPhysicsWorld.a(new org.a.d.a.a.b(this, body));
    }

    /**
     * Starts a timer that makes the enemy jump towards the player.
     */
    @Override
    public final void onActivate() {

        // The timer first fires after 0.5 seconds and repeats, and each callback calls b(2) on it
        // before anything else.
        a(new org.a.b.b.a.b(.5f, true, new org.a.b.b.a.a_2()
        {

            @Override
            public void a(final org.a.b.b.a.b timerHandler)
            {

                timerHandler.b(2);

                // jump only when we are not stunned
                if (!WalkingEnemy.this.isStunned())
                {
                    final long[] frames = {0, 0, 200, 200};
                    WalkingEnemy.this.jumping = true;
                    WalkingEnemy.this.a(frames, false, null);

                    // When the x values are equal, direction becomes -1, so the jump goes left.
                    if (WalkingEnemy.this.G() < WalkingEnemy.this.level.player.G())
                    {
                        WalkingEnemy.this.direction = 1;
                    }
                    else
                    {
                        WalkingEnemy.this.direction = -1;
                    }

                    WalkingEnemy.this.speed = 10;
                    // The jump uses the literal 10 rather than the speed field, so the velocity is
                    // (10, 10) or (-10, 10).
                    WalkingEnemy.this.body.setLinearVelocity(new Vector2(direction * 10, 10));
                }
            }
        }));
    }


    /**
     * Stops the enemy and plays the idle frames once it has landed.
     */
    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);

        if (!isStunned()) {

            // Exact zero holds on every grounded frame, so this branch reapplies the tiny velocity
            // and calls a with {150, 150} on each such frame.
            if (body.getLinearVelocity().y == 0 && !this.isPaused()) {
                jumping = false;
                this.speed = 0.001f;

                // The sign of the 0.001 velocity follows ac(): true gives positive and false gives
                // negative.
                if (ac()) {
                    body.setLinearVelocity(.001f, 0);
                } else {
                    body.setLinearVelocity(-.001f, 0);
                }

                this.a(new long[]{150, 150});
            }
        }
    }

    @Override
    public final void onHit() {
        super.onHit();
        // Together with the branch below, each call takes two hits.
        this.takeHit(1);

        if (this.hitDirection == 0) {
            takeHit(1);
            fallThrough();

        } else {
            takeHit(1);
            bounceOff(this.hitDirection);

        }
    }
}
