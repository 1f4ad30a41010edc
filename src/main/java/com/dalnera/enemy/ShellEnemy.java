package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.screens.Game;

public abstract class ShellEnemy extends Enemy
{

    /**
     * Constructor.
     */
    public ShellEnemy(final float pX, final float pY,
                      final org.a.f.c.c.c pObstacleTextureRegion, final org.a.f.e.e bufferManager,
                      final int health, final org.a.d.a.a.d pPhysicsWorld,
                      final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera) {

        // call super constructor
        super(pX, pY, pObstacleTextureRegion, bufferManager,
                health, pPhysicsWorld, bodyType, fixtureDef, camera);

        // The player cannot stand on this enemy.
        canStandOn = false;
    }

    /**
     * Creates the physics body for this entity.
     *
     * @param pPhysicsWorld
     * @param fixtureDef
     */
    @Override
    public final void createBody(final org.a.d.a.a.d pPhysicsWorld, final FixtureDef fixtureDef) {

        // create the physics
        this.body = android.support.v4.app.b.b(pPhysicsWorld, this, BodyDef.BodyType.KinematicBody, fixtureDef);
    }

    /**
     * Moves up and down by 20 in a loop.
     */
    @Override
    public final void onActivate() {

        // set start and end Y
        final float startY = this.H();
        // Bounds are read at activation time. Each leg takes 1 s, so one full cycle takes 2 s.
        final float endY = this.H() + 20;

        // Movement
        this.a(new org.a.c.a.i(
                new org.a.c.a.p(new org.a.c.a.l(1, startY, endY), new org.a.c.a.l(1, endY, startY))));
    }


    /**
     * Takes a hit, plays the squash animation, then disables the enemy and drops it.
     */
    @Override
    public final void onHit() {
        super.onHit();

        // Takes a hit on every call, whatever hitDirection holds.
        this.takeHit(1);

        // Frame durations in ms. The first frame shows for 0 ms, so the animation runs 400 ms.
        final long[] frames = {0, 100, 100, 100, 100};

        if (Game.getInstance().squashSound != null) {
            Game.getInstance().squashSound.e();
        }

        this.a(frames, false, new org.a.c.e.a_2.a_3() {

            @Override
            public void a() {


            }

            @Override
            public void b() {


            }

            @Override
            public void a(int frameIndex) {


            }

            // Disabling and dropping wait for this callback, so the squash frames play first.
            @Override
            public void c() {

                ShellEnemy.this.enabled = false;
                ShellEnemy.this.fallThrough();
            }
        });

    }

}
