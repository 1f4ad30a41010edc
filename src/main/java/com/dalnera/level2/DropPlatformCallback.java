/*
 * Runs the delayed check that a LevelDropPlatform arms. The platform drops only if the player
 * touches it, sits above its H() plus K(), and is within 50 of its G().
 */
package com.dalnera.level2;

import com.dalnera.obstacles.DropPlatform;

final class DropPlatformCallback
implements org.a.b.b.a.a_2
{
    private LevelDropPlatform owner;
    private DropPlatform platform;

    DropPlatformCallback(LevelDropPlatform owner, DropPlatform platform) {
        this.owner = owner;
        this.platform = platform;
    }

    @Override
    public final void a(org.a.b.b.a.b timerHandler) {
        if (this.owner.level.player.a(this.platform) && this.owner.level.player.H() > this.platform.H() + this.platform.K() && Math.abs(this.owner.level.player.G() - this.platform.G()) < 50.0f) {
            this.owner.falling = true;
            this.owner.trigger(this.owner.level.player);
        } else {
            // Resetting falling lets onStep arm another check.
            this.owner.falling = false;
        }
    }
}
