/*
 * Per-update watcher on a balloon that waits for the living player to touch it with its H() above
 * the balloon's H() minus half its K(). It then moves the balloon with an l modifier and hands the
 * player to spawnOn with the level's bonus-room bounds.
 */
package com.dalnera.level2;

import org.a.c.a.l;

final class BlockBalloonUpdate implements org.a.b.b.c
{
    private BlockBalloonCallback callback;
    /**
     * Set on the first boarding; without it, every later update in contact would add another
     * modifier and call spawnOn again.
     */
    private boolean launched;

    BlockBalloonUpdate(final BlockBalloonCallback callback) {
        super();
        this.callback = callback;
        this.launched = false;
    }

    @Override
    public final void b_() {
    }

    @Override
    public final void a_(final float secondsElapsed) {
        if (!this.launched && this.callback.balloon.a(this.callback.block.level.player) && this.callback.block.level.player.H() > this.callback.balloon.H() - this.callback.balloon.K() / 2.0f && !this.callback.block.level.player.dead) {
            this.launched = true;
            // The l modifier gets 2, the balloon's current H() and 900; spawnOn below is given the
            // same 2.
            this.callback.balloon.a(new l(2.0f, this.callback.balloon.H(), 900.0f));
            // Launch parameters come from the level's balloonEntryX, mainAreaEndX and mapWidth, with fixed
            // values 2 and 500.
            this.callback.block.level.player.spawnOn(this.callback.balloon, 2.0f, this.callback.block.level.balloonEntryX, 500.0f, this.callback.block.level.mainAreaEndX, this.callback.block.level.mapWidth);
        }
    }
}
