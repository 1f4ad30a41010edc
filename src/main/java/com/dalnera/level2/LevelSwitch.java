/*
 * Switch that calls activate with its level on any step where the living player passes the checks
 * below.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.obstacles.Switch;

final class LevelSwitch extends Switch
{
    private Level level;
    
    LevelSwitch(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final org.a.d.a.a.d physicsWorld, final FixtureDef fixtureDef) {
        super(x, y, region, vbom, physicsWorld, fixtureDef);
        this.level = level;
    }
    
    @Override
    public final void onStep() {
        // The G() gap must be below half the player's I() plus 2, so with an I() of 32 a gap of 17
        // passes and 18 does not.
        if (this.level.player.a(this) && !this.level.player.dead && this.level.player.H() > this.H() + this.K() && Math.abs(this.level.player.G() - this.G()) < this.level.player.I() / 2.0f + 2.0f) {
            this.activate(this.level);
        }
    }
}
