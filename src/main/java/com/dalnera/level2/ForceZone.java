package com.dalnera.level2;

final class ForceZone extends org.a.c.b.b {
    private Level level;

    ForceZone(Level level, float x, float y, float width, float height,
            org.a.f.e.e bufferManager) {
        // The height argument is not used; the height is fixed at 10.
        super(x, y, width, 10.0f, bufferManager);
        this.level = level;
    }

    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);
        // Warps the player on every update while it overlaps, using 800.0f with the level's
        // warpReturnX and bonusStartX.
        if (level.player.a(this)) {
            level.player.warpTo(level.warpReturnX, 800.0f,
                    level.bonusStartX);
        }
    }
}
