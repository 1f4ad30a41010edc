package com.dalnera.level2;

import org.a.c.a.l;

/**
 * Per-frame check that launches the player once from the balloon.
 */
final class BlockBalloonUpdate implements org.a.b.b.c
{
    private BlockBalloonCallback modifierListener;
    private boolean launched;

    BlockBalloonUpdate(final BlockBalloonCallback modifierListener) {
        super();
        this.modifierListener = modifierListener;
        this.launched = false;
    }

    @Override
    public final void b_() {
    }

    @Override
    public final void a_(final float secondsElapsed) {
        // The launched flag makes this fire only once, though the handler keeps running every
        // update.
        if (!this.launched && this.modifierListener.balloon.a(this.modifierListener.outer.level.player) && this.modifierListener.outer.level.player.H() > this.modifierListener.balloon.H() - this.modifierListener.balloon.K() / 2.0f && !this.modifierListener.outer.level.player.dead) {
            this.launched = true;
            // Starts a 2-second move of the balloon from its current H() to 900.
            this.modifierListener.balloon.a(new l(2.0f, this.modifierListener.balloon.H(), 900.0f));
            // Launch parameters come from the level's balloonEntryX, mainAreaEndX and mapWidth, with fixed
            // values 2 and 500.
            this.modifierListener.outer.level.player.spawnOn(this.modifierListener.balloon, 2.0f, this.modifierListener.outer.level.balloonEntryX, 500.0f, this.modifierListener.outer.level.mainAreaEndX, this.modifierListener.outer.level.mapWidth);
        }
    }
}
