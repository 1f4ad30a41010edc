/*
 * Star pickup checked each onTick. On the first overlap by a living player it respawns, sets
 * collected, scores, and then starts star power.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.trap.ShooterTrap;

/**
 * Star spawned from a block; the first touch gives 250 level score and starts the star run.
 */
final class BlockShootPickup extends ShooterTrap
{
    private BlockTrap owner;
    private boolean collected;

    BlockShootPickup(final BlockTrap owner, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final org.a.d.a.a.d physicsWorld, final FixtureDef fixtureDef) {
        super(x, y, region, vbom);
        this.collected = false;
        this.owner = owner;
    }

    @Override
    public final void onTick() {
        if (!this.collected && this.owner.level.player.a(this) && !this.owner.level.player.dead) {
            this.respawn();
            this.collected = true;
            // 250 matches Level.contentScore for "star" content.
            this.owner.level.addScore(250);
            // A block star passes 50 here, while a star bought in the store is started by Level
            // with 0.
            this.owner.level.player.startStarPower(50);
        }
    }
}
