/*
 * A static switch that activate moves through values of ag(), playing switchSound each time, until
 * the final step hides it, deactivates its Box2D body and counts it off level.remainingSwitches.
 * activate only queues its modifier when busy is false and C() is true. The listener's b callback
 * sets busy and its a callback clears it. The per-frame a(float) just forwards to the subclass
 * hook onStep.
 */
package com.dalnera.obstacles;

import android.support.v4.app.b;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.level2.Level;
import com.dalnera.screens.Game;

public abstract class Switch extends Obstacle {

    private Body switchBody;
    boolean busy;
    private float lastY = -999;

    public Switch(float pX, float pY, org.a.f.c.c.c pTextureRegion, org.a.f.e.e bufferManager, org.a.d.a.a.d world, FixtureDef pFixtureDef) {
        super(pX, pY, pTextureRegion, bufferManager);
        d(true);
        switchBody = b.a(world, this, BodyDef.BodyType.StaticBody, pFixtureDef);
        switchBody.setUserData("ground");
    }

    public final void activate(final Level level) {
        if (!busy && C())
        {
            a(new org.a.c.a.c(0.3f, new org.a.h.g.g.a_2()
            {
                @Override public final void a(final org.a.h.g.g modifier, final Object item) {
                    // While ag() is below 2, i is called with ag() + 1. The removal branch runs
                    // only when ag() is already 2 or more.
                    if (ag() < 2) {
                        i(ag() + 1);
                        if (ag() == 0) {
                            if (Game.getInstance().switchSound != null)
                                Game.getInstance().switchSound.e();
                        }
                        else {
                            if (Game.getInstance().switchSound != null)
                                Game.getInstance().switchSound.e();
                        }
                    } else {
                        if (Game.getInstance().switchSound != null)
                            Game.getInstance().switchSound.e();
                        c(false);
                        // Deactivating switchBody takes it out of the Box2D simulation, so nothing
                        // collides with a removed switch.
                        switchBody.setActive(false);
                        // The level is told through markBlock, with false, for this switch before
                        // its count is reduced.
                        level.markBlock(Switch.this, false);
                        level.remainingSwitches--;
                        // The clamp keeps remainingSwitches from going below zero, even if more
                        // switches are removed than the level counted.
                        if (level.remainingSwitches < 0)
                            level.remainingSwitches = 0;
                    }
                    busy = false;
                }

                @Override public final void b(final org.a.h.g.g modifier, final Object item) {
                    busy = true;
                }
            })
            );
        }
    }

    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);
        this.onStep();
    }

    public abstract void onStep();

}
