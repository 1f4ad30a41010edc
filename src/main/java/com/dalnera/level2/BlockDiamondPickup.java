/*
 * Diamond that comes out of a block. Each onTick checks for the living player overlapping it; the
 * first such tick respawns it, plays the diamond sound if loaded and adds 350 to the level score.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.trap.TriggerTrap;

final class BlockDiamondPickup extends TriggerTrap
{
    private BlockTrap owner;
    private boolean collected;

    BlockDiamondPickup(final BlockTrap owner, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final org.a.d.a.a.d physicsWorld, final FixtureDef fixtureDef) {
        super(x, y, region, vbom);
        this.collected = false;
        this.owner = owner;
    }

    @Override
    public final void onTick() {
        if (!this.collected && this.owner.level.player.a(this) && !this.owner.level.player.dead) {
            this.respawn();
            // Set straight after respawn, so later ticks of overlap give no second score or sound.
            this.collected = true;
            if (this.owner.level.game.diamondSound != null) {
                this.owner.level.game.diamondSound.e();
            }
            // 350 is the same amount Level.contentScore counts for "diamond" content.
            this.owner.level.addScore(350);
        }
    }
}
