package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.screens.Game;

/**
 * Slides left at a fixed speed and is removed once past killX.
 */
public abstract class SlidingEnemy2 extends Enemy
{

    /**
     * Sliding speed.
     */
    private float slideSpeed;

    /**
     * Constructor.
     */
    public SlidingEnemy2(final float pX, final float pY,
                         final org.a.f.c.c.c pObstacleTextureRegion,
                         final org.a.f.e.e bufferManager,
                         final int health, final org.a.d.a.a.d pPhysicsWorld,
                         final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera)
    {

        // call super constructor
        super(pX, pY, pObstacleTextureRegion, bufferManager,
                health, pPhysicsWorld, bodyType, fixtureDef, camera);

        this.slideSpeed = 3.5f;

        // Set before the speed so the sprite faces the way it slides.
        this.reversed = true;

        this.speed = this.slideSpeed;
    }

    /**
     * Creates the physics body for this entity.
     *
     * @param pPhysicsWorld
     * @param fixtureDef
     */
    @Override
    public final void createBody(final org.a.d.a.a.d pPhysicsWorld, final FixtureDef fixtureDef)
    {

        this.body = android.support.v4.app.b.b(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef);

        pPhysicsWorld.a(new org.a.d.a.a.b(this, body));
    }

    /**
     * Starts sliding to the left.
     */
    @Override
    public final void onActivate()
    {

        // activate
        this.body.setLinearVelocity(new Vector2(-this.slideSpeed, 0));
        // The last frame has duration 0.
        this.a(new long[]{100, 100, 100, 100, 0});
    }

    /**
     * Removes the enemy once it is past the left limit.
     */
    @Override
    protected final void a(float secondsElapsed)
    {
        super.a(secondsElapsed);

        // remove enemy if out of screen
        if (this.G() < Game.getInstance().killX)
        {
            this.enabled = false;
            this.fallThrough();
        }
    }

    @Override
    public final void onHit()
    {
        super.onHit();

        // Both branches take one hit. With hitDirection 0 it falls through; otherwise it bounces off
        // with the value left after the hit.
        if (this.hitDirection == 0)
        {
            this.takeHit(1);
            this.fallThrough();
        }
        else
        {
            this.takeHit(1);
            bounceOff(this.hitDirection);
        }
    }
}
