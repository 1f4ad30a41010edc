/*
 * Configures an enemy that starts switched off. The constructor clears enabled after the base
 * setup, createBody builds a static body from the sprite's position and 0.4 of its width, and
 * onActivate attaches one modifier that wraps another built from 0.15 and -20.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Starts disabled and never takes hits in onHit.
 */
public abstract class FallingPlatform extends Enemy
{

    /**
     * FallingPlatform constructor.
     */
    public FallingPlatform(final float pX, final float pY,
                           final org.a.f.c.c.c pObstacleTextureRegion,
                           final org.a.f.e.e bufferManager,
                           final int health, final org.a.d.a.a.d pPhysicsWorld,
                           final BodyDef.BodyType bodyType, final FixtureDef fixtureDef,
                           final org.a.b.a.a_2 camera) {

        // call super constructor
        super(pX, pY, pObstacleTextureRegion, bufferManager,
                health, pPhysicsWorld, bodyType, fixtureDef, camera);

        // This runs after super returns, so it overrides any enabled value that the base
        // constructor set.
        this.enabled = false;
    }

    /**
     * Creates physics body.
     */
    @Override
    public final void createBody(org.a.d.a.a.d pPhysicsWorld, FixtureDef fixtureDef)
    {
        // The size passed is 0.4 of I(), so a width of 64 gives 25.6.
        this.body = android.support.v4.app.b.a(pPhysicsWorld, this.G(), this.H(), this.I() * 4f / 10,
                BodyDef.BodyType.StaticBody, fixtureDef);
        // Both flags are false here, while the flying enemy passes true for both.
        pPhysicsWorld.a(new org.a.d.a.a.b(this, body, false, false));
    }

    /**
     * Starts the looping modifier.
     */
    @Override
    public final void onActivate()
    {

        this.a(new org.a.c.a.i(new org.a.c.a.n(0.15f, -20)));
    }

    @Override
    public final void onHit()
    {
        super.onHit();
    }
}
