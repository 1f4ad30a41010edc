package com.dalnera.level2;

import com.dalnera.trap.TrapBase;

/**
 * Trap piece a living player collects by touching it.
 */
final class LevelTrap extends TrapBase
{
    private Level level;

    LevelTrap(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom) {
        super(x, y, region, vbom);
        this.level = level;
    }

    @Override
    public final void onTick() {
        // respawn also stops the updates, so this pays once.
        if (this.level.player.a(this) && !this.level.player.dead) {
            this.respawn();
        }
    }
}
