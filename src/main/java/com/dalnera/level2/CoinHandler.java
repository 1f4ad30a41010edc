package com.dalnera.level2;

final class CoinHandler
implements org.a.b.b.c
{
    private Level level;
    private org.a.c.b.b checkpoint;
    private org.a.d.b.d checkpointObject;
    private boolean done;

    CoinHandler(Level level, org.a.c.b.b checkpoint, org.a.d.b.d checkpointObject) {
        this.level = level;
        this.checkpoint = checkpoint;
        this.checkpointObject = checkpointObject;
        this.done = false;
    }

    @Override
    public final void b_() {
    }

    @Override
    public final void a_(float secondsElapsed) {
        // The game-wide checkpointReached flag blocks every coin handler after the first pickup, and
        // done blocks repeats from this one.
        if (!this.level.game.checkpointReached && !this.done && this.checkpoint.a(this.level.player) && !this.level.player.dead) {
            // Positions are stored in 32-pixel tiles; a checkpoint.G() of 320 gives checkpointTileX 10.
            this.level.game.checkpointTileX = this.checkpoint.G() / 32.0f;
            this.level.game.checkpointTileY = (704.0f - this.checkpointObject.b() + this.level.player.K() / 2.0f) / 32.0f;
            this.level.game.checkpointReached = true;
            this.level.game.checkpointMode = this.level.mode;
            this.level.game.score = this.level.score;
            // commit() writes the preference synchronously, so the count is stored before the next
            // step runs.
            this.level.prefs.edit().putInt("coinsCollectedGP", this.level.coins).commit();
            this.done = true;
        }
    }
}
