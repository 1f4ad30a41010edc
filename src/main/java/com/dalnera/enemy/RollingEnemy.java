/*
 * Defines a ground enemy that rolls left once activated. The constructor copies rollSpeed (4) into
 * the shared speed field, and createBody builds a five-point static polygon plus a circle fixture.
 * onActivate sets a leftward velocity of rollSpeed, and onHit always costs one health before it
 * either drops the enemy or bounces it off.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class RollingEnemy extends Enemy
{

    /**
     * Enemy's speed.
     */
    private float rollSpeed = 4f;

    /**
     * Constructor.
     */
    public RollingEnemy(final float pX, final float pY,
                        final org.a.f.c.c.c pObstacleTextureRegion, final org.a.f.e.e bufferManager,
                        final int health, final org.a.d.a.a.d pPhysicsWorld,
                        final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera) {

        // call super constructor
        super(pX, pY, pObstacleTextureRegion, bufferManager,
                health, pPhysicsWorld, bodyType, fixtureDef, camera);

        // speed and rollSpeed both start at 4, but onActivate reads rollSpeed, so changing speed
        // later does not change the starting roll.
        this.speed = this.rollSpeed;
    }

    /**
     * Creates the physics body for this entity.
     *
     * @param pPhysicsWorld
     * @param fixtureDef
     */
    @Override
    public final void createBody(final org.a.d.a.a.d pPhysicsWorld, final FixtureDef fixtureDef) {

        // Uses 0.35 of the size instead of 0.5. Width 64 gives a half width of 0.7; height 64
        // gives topY 0.49 and bottomY -0.91.
        final float halfWidth = I() * 0.35f / 32.0f;
        final float halfHeight = K() * 0.35f / 32.0f;

        final float topY = halfHeight * 3.5f / 5;
        final float bottomY = -halfHeight * 6.5f / 5;

        final float leftX = -halfWidth;
        final float rightX = halfWidth;

        // The side points sit at half of topY, so with height 64 they are at y 0.245 and the peak
        // is at 0.49.
        this.body = android.support.v4.app.b.a(pPhysicsWorld, this,
                new Vector2[]{

                new Vector2(rightX, bottomY),
                new Vector2(rightX, topY * 2.5f / 5),
                new Vector2(0, topY),
                new Vector2(leftX, topY * 2.5f / 5),
                new Vector2(leftX, bottomY)}, BodyDef.BodyType.StaticBody,
                fixtureDef);

        pPhysicsWorld.a(new org.a.d.a.a.b(this, body));

        // add a circle fixture below the body
        final float extraHeight = 0.5f;
        // A radius of 0.5 centred at y -0.3 spans y -0.8 to 0.2 in body units.
        final CircleShape shape = new CircleShape();
        shape.setRadius(extraHeight);
        shape.setPosition(new Vector2(0, -0.3f));

        // The caller's fixtureDef is changed in place and still holds this circle shape and
        // isSensor false after return.
        fixtureDef.shape = shape;
        fixtureDef.isSensor = false;

        this.body.createFixture(fixtureDef);
        // createFixture copies the shape, so disposing it here leaves the new fixture intact.
        shape.dispose();
    }

    /**
     * Starts moving to the left.
     */
    @Override
    public final void onActivate() {

        // activate
        this.body.setLinearVelocity(new Vector2(-this.rollSpeed, 0));
        this.a(150L);
    }


    @Override
    public final void onHit() {
        super.onHit();

        // Whichever branch runs, the enemy loses one health; 0 drops it, and any other value goes
        // to bounceOff.
        if (this.hitDirection == 0) {

            takeHit(1);
            fallThrough();

        } else {
            takeHit(1);
            bounceOff(this.hitDirection);

        }
    }
}
