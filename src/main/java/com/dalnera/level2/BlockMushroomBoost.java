/*
 * Mushroom pickup spawned from a block, checked in onTick every tick. Only a living player
 * touching it counts, and collected limits the effect to the first touch.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.trap.BouncingTrap;

/**
 * Small mushroom; the first touch changes the mode to 1 and gives 100 score.
 */
final class BlockMushroomBoost extends BouncingTrap
{
    private BlockTrap owner;
    private boolean collected;

    BlockMushroomBoost(final BlockTrap owner, final float x, final float y, final org.a.f.c.c.b region, final org.a.f.e.e vbom, final org.a.d.a.a.d physicsWorld, final FixtureDef fixtureDef) {
        super(x, y, region, vbom, physicsWorld, fixtureDef);
        this.collected = false;
        this.owner = owner;
    }

    @Override
    public final void onTick() {
        if (!this.collected && this.owner.level.player.a(this) && !this.owner.level.player.dead) {
            this.respawn();
            this.collected = true;
            // changeMode(1) is called without checking the player's current mode.
            this.owner.level.player.changeMode(1);
            Level.playCollectSound();
            // 100 is what Level.contentScore counts for "mush" content when it builds maxScore.
            this.owner.level.addScore(100);
        }
    }
}
