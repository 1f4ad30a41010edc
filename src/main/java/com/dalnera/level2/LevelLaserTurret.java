/*
 * A laser turret whose fire() ends the level for a mode-0 player it hits, and otherwise calls
 * Level.powerDownPlayer() and then playHurt(8).
 */
package com.dalnera.level2;

import com.dalnera.enemy.LaserTurret;

final class LevelLaserTurret extends LaserTurret
{
    private Level level;
    
    LevelLaserTurret(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final org.a.b.a.a_2 camera) {
        super(x, y, region, vbom, camera);
        this.level = level;
    }
    
    @Override
    public final void fire() {
        // A hit needs a(camera) false, a(player) true, no star power, no input lock, and a G() gap
        // under 0.8 of I(); with I() at 100 a gap of 79 counts and 80 does not.
        if (!this.a(this.level.camera) && this.a(this.level.player) && Math.abs(this.level.player.G() - this.G()) < this.I() * 0.8f && !this.level.player.hasStarPower() && !this.level.player.isInputLocked()) {
            // A small player (mode 0): levelMusic is stopped, if present, before finishLevel runs.
            if (this.level.player.mode == 0) {
                if (this.level.levelMusic != null) {
                    this.level.levelMusic.f();
                }
                this.level.finishLevel(true, false);
            }
            else {
                Level.powerDownPlayer();
                this.level.player.playHurt(8);
            }
        }
    }
}
