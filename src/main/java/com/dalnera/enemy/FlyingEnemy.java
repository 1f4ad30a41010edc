package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.screens.Game;

/**
 * Flies up to y 650 and back down on a fixed path. Stomping it counts as a bounce.
 */
public abstract class FlyingEnemy extends Enemy {

    /**
     * Starting y.
     */
    private float spawnY;

    /**
     * Constructor.
     */
    public FlyingEnemy(final float pX, final float pStartY,
                       final org.a.f.c.c.c pObstacleTextureRegion, final org.a.f.e.e bufferManager,
                       final int health, final org.a.d.a.a.d pPhysicsWorld,
                       final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera,
                       final short categoryBits, final short maskBits) {

        // call super constructor
        super(pX, pStartY, pObstacleTextureRegion, bufferManager,
                health, pPhysicsWorld, bodyType, fixtureDef, camera);

        // Set after the super constructor so that it overrides any default the constructor gives
        // it.
        enabled = true;
        // Kept apart from the current y because the return leg must end where the enemy spawned,
        // after the up move has changed H().
        this.spawnY = pStartY;

        this.body.setLinearDamping(0.85f);
        this.a(120L);
    }

    /**
     * Creates the physics body for this entity.
     *
     * @param pPhysicsWorld
     * @param fixtureDef
     */
    @Override
    public final void createBody(final org.a.d.a.a.d pPhysicsWorld, final FixtureDef fixtureDef) {

        // The radius is 3.5/5 of half the sprite width. For example, width 64 gives 22.4. It is
        // always a kinematic body, whatever bodyType was passed in.
        body = android.support.v4.app.b.a(pPhysicsWorld, G(), H(),
                I() / 2 * 3.5f / 5, BodyDef.BodyType.KinematicBody, fixtureDef);

        pPhysicsWorld.a(new org.a.d.a.a.b(this, body, true, true));
    }

    /**
     * Moves up to y 650, waits, moves back to the starting y and deactivates one second later.
     */
    @Override
    public final void onActivate() {

        // duration of the move up to y 650
        final float remainingDistance = 650 - this.H();
        // Moves at 400 units per second whatever the start height. From y 50 it travels 600 units
        // in 1.5 s. This assumes a start below 650; at or above it the duration is zero or
        // negative.
        final float duration = remainingDistance / 600 * 1.5f;

        this.a(new org.a.c.a.l(duration, this.H(), 650, new org.a.h.g.g.a_2() {

            @Override
            public void a(org.a.h.g.g modifier, Object item) {

                // wait before moving back
                FlyingEnemy.this.a(new org.a.c.a.c(0.5f, new org.a.h.g.g.a_2() {

                    @Override
                    public void a(org.a.h.g.g modifier, Object item) {

                        // move back to the starting y
                        FlyingEnemy.this.a(new org.a.c.a.l(3.5f, FlyingEnemy.this.H(),
                                FlyingEnemy.this.spawnY, new org.a.h.g.g.a_2() {

                            @Override
                            public void a(org.a.h.g.g modifier, Object item) {

                                // deactivate after one second
                                FlyingEnemy.this.a(new org.a.b.b.a.b(1.0f, new org.a.b.b.a.a_2() {

                                    @Override
                                    public void a(org.a.b.b.a.b timerHandler) {

                                        deactivate();
                                    }
                                }));
                            }

                            @Override
                            public void b(org.a.h.g.g modifier, Object item) {


                            }
                        }));
                    }

                    @Override
                    public void b(org.a.h.g.g modifier, Object item) {


                    }
                }));
            }

            // Plays the hit sound. The null check lets the enemy work when no sound is loaded.
            @Override
            public void b(org.a.h.g.g modifier, Object item) {

                // play the sound
                if (Game.getInstance().hitSound != null) {
                    Game.getInstance().hitSound.e();
                }
            }
        }));
    }

    /**
     * Keeps the body at the sprite's y while active and not stunned.
     */
    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);

        // The sprite is moved by actions, so the kinematic body follows its y (32 sprite units per
        // body unit; y 320 gives 3.0). X is left alone. While stunned the body keeps its own
        // position.
        if (isActive() && !isStunned()) {

            body.setTransform(body.getPosition().x,
                    H() / 32.0f, 0);
        }
    }

    @Override
    public final void bounceOff(int direction) {
        super.bounceOff(direction);
    }

    @Override
    public final void onHit() {
        super.onHit();

        // Both branches take one hit. With hitDirection 0 the enemy falls through; otherwise it bounces
        // off with the hitDirection left after the hit.
        if (hitDirection == 0) {
            takeHit(1);
            fallThrough();
        } else {
            takeHit(1);
            super.bounceOff(hitDirection);
        }
    }
}
