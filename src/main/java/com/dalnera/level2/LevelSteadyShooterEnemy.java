package com.dalnera.level2;

import com.dalnera.enemy.ShooterEnemy;

/**
 * Same contact logic as LevelShooterEnemy except that false is always passed.
 */
final class LevelSteadyShooterEnemy extends ShooterEnemy
{
    private Level level;
    
    LevelSteadyShooterEnemy(final Level level, final float x, final float y, final org.a.f.c.c.b region, final org.a.f.e.e vbom, final org.a.b.a.a_2 camera, final boolean randomDirection) {
        // Always passes false; the randomDirection argument is ignored.
        super(x, y, region, vbom, camera, false);
        this.level = level;
    }
    
    @Override
    public final void onTick() {
        // Invincible or dying players are skipped, so one contact is not counted again while the
        // player is invincible or dying.
        if (!this.a(this.level.camera) && this.a(this.level.player.hitBox) && !this.level.player.hasStarPower() && !this.level.player.isInputLocked()) {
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
