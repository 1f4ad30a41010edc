package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.obstacles.Player;
import com.dalnera.screens.Game;
import com.dalnera.level2.Level;

/**
 * A static platform that toggle() switches off and on, on a timer, once activated. It starts disabled.
 */
public abstract class TimedEnemy extends Enemy
{

    public TimedEnemy(final float pX, final float pY,
            final org.a.f.c.c.c pObstacleTextureRegion, final org.a.f.e.e bufferManager,
            final int health, final org.a.d.a.a.d pPhysicsWorld,
            final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera, Player player,
            Level level)
    {

        // call super constructor
        super(pX, pY, pObstacleTextureRegion, bufferManager,
                health, pPhysicsWorld, bodyType, fixtureDef, camera);

        this.enabled = false;
        this.activationRange = 800;

        // move slightly lower
        this.c(this.H() - 4);
    }

    /**
     * Creates the physics body for this entity.
     *
     * @param pPhysicsWorld
     * @param fixtureDef
     */
    @Override
    public final void createBody(final org.a.d.a.a.d pPhysicsWorld, final FixtureDef fixtureDef) {

        final float halfWidth = I() * 0.5f / 32.0f;
        final float halfHeight = K() * 0.5f / 32.0f;

        // Full sprite width; the height is trimmed. Height 64 gives topY 0.8 and bottomY -0.88,
        // and the lower corners sit at -0.88 * 1.08 = -0.9504.
        final float topY = halfHeight * 4.0f / 5;
        final float bottomY = -halfHeight * 4.4f / 5;

        final float leftX = -halfWidth;
        final float rightX = halfWidth;

        this.body = android.support.v4.app.b.a(pPhysicsWorld, this,
                new com.badlogic.gdx.math.Vector2[]{
                new com.badlogic.gdx.math.Vector2(rightX, bottomY * 5.4f / 5),
                new com.badlogic.gdx.math.Vector2(rightX, topY),
                new com.badlogic.gdx.math.Vector2(leftX, topY),
                new com.badlogic.gdx.math.Vector2(leftX, bottomY * 5.4f / 5)}, BodyDef.BodyType.StaticBody,
                fixtureDef);
    }

    @Override
    public final void onHit()
    {
        super.onHit();

        // The crush sound depends on hitDirection before this call's hit is taken.
        if (hitDirection != 0)
        {
            // play the crush sound
            if (Game.getInstance().crushSound != null)
            {
                Game.getInstance().crushSound.e();
            }
        }

        this.takeHit(1);

        // Falls through only once health reaches 0 or below after the hit; otherwise it stays in
        // place.
        if (this.health <= 0)
        {
            fallThrough();
        }
    }

    /**
     * Toggles after one second and then every four seconds.
     */
    @Override
    public final void onActivate()
    {

        final float duration = 1.0f;
        // The body is tagged and switched on only at activation, not at creation.
        this.body.setUserData("ground");
        this.body.setActive(true);

        // single toggle after the first second
        this.a(new org.a.b.b.a.b(duration, false, new org.a.b.b.a.a_2()
        {

            @Override
            public void a(final org.a.b.b.a.b timerHandler)
            {

                toggle();
            }
        }));

        // Interval between toggles
        final float interval = 4.0f;
        this.a(new org.a.b.b.a.b(interval, true, new org.a.b.b.a.a_2()
        {

            @Override
            public void a(final org.a.b.b.a.b timerHandler)
            {

                toggle();
            }
        }));
    }

    /**
     * Called by the activation timers.
     */
    public abstract void toggle();
}
