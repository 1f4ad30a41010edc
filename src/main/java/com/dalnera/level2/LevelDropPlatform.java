/*
 * A DropPlatform tied to a Level that, while not already falling, arms a DropPlatformCallback
 * check once the player comes down onto it.
 */
package com.dalnera.level2;

import com.dalnera.obstacles.DropPlatform;

final class LevelDropPlatform
extends DropPlatform
{
    final Level level;

    LevelDropPlatform(Level level, float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager) {
        super(x, y, texture, bufferManager);
        this.level = level;
    }

    @Override
    public final void onStep() {
        if (!this.falling && this.level.player.H() - this.level.player.K() / 2.0f + this.K() / 2.0f + 5.0f > this.H() && this.level.player.getBody().getLinearVelocity().y < 0.0f && !this.level.player.dead) {
            this.falling = true;
            // falling is set first so later steps do not arm a second handler before the 0.02f
            // check resolves.
            this.a(new org.a.b.b.a.b(0.02f, new DropPlatformCallback(this, this)));
        }
    }
}
