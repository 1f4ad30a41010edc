package com.dalnera.level2;

import com.dalnera.trap.DelayedTrap;

/**
 * Big mushroom that counts only when player.H() is at least its own and the player's G() falls
 * within I()/2 plus 10 either side.
 */
final class BlockMushroomStomp extends DelayedTrap
{
    private BlockTrap owner;
    private boolean collected;

    BlockMushroomStomp(final BlockTrap owner, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom) {
        super(x, y, region, vbom);
        this.collected = false;
        this.owner = owner;
    }

    @Override
    public final void onTick() {
        // e.g. G() 100 and I() 40 accept a player G() between 70 and 130, both ends excluded.
        if (!this.collected && this.owner.level.player.a(this) && !this.owner.level.player.dead && this.owner.level.player.H() >= this.H() && this.owner.level.player.G() + 10.0f > this.G() - this.I() / 2.0f && this.owner.level.player.G() - 10.0f < this.G() + this.I() / 2.0f) {
            this.respawn();
            this.collected = true;
            // Mode 0 changes to 1 and any higher mode to 2; a negative mode gets no change but
            // still refreshes the animation and scores.
            if (this.owner.level.player.mode == 0) {
                this.owner.level.player.changeMode(1);
            }
            else if (this.owner.level.player.mode > 0) {
                this.owner.level.player.changeMode(2);
            }
            // The animation is refreshed after the mode change, in the same tick as the pickup.
            this.owner.level.player.updateAnimation();
            Level.playCollectSound();
            this.owner.level.addScore(100);
        }
    }
}
