/*
 * Buttons that lead to the store scene. StoreButton sits at 80, 550 whatever x and y are given.
 * When touchEvent.g() holds, it calls f() on the menu and level music, records storeClicked and
 * the coin count in prefs, and passes a new StoreScene to level.a(...). The nested LevelSelect
 * does the same from a LevelSelectScene, without music or prefs.
 */
package com.dalnera.level2;

import org.a.c.e.b_2;

final class StoreButton extends b_2 {
    private Level level;

    StoreButton(Level level, float x, float y, org.a.f.c.c.c textureRegion,
            org.a.f.e.e bufferManager) {
        super(80.0f, 550.0f, textureRegion, bufferManager);
        this.level = level;
    }

    @Override
    public final boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        if (touchEvent.g()) {
            level.camera.o().c(-5000.0f);
            if (level.game.musicEnabled) {
                try {
                    level.game.menuMusic.f();
                } catch (Exception e) {
                }
            }
            U();
            h(0.9f);
            level.prefs.edit().putBoolean("storeClicked", true).commit();
            // Each value uses its own editor and its own commit(), so storeClicked and the coin
            // count are saved in two separate synchronous writes.
            level.prefs.edit().putInt("coinsCollectedGP",
                    level.coins).commit();
            if (level.levelMusic != null) {
                level.levelMusic.f();
            }
            level.a(
                    new StoreScene(level.camera, level.game,
                            level.bufferManager, level, level.engine,
                            true, (level.levelNumber - 1) / 20, level.levelMusic), false, true,
                    true);
        } else if (touchEvent.f() && level.game.clickSound != null) {
            level.game.clickSound.e();
        }
        return super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
    }

    /**
     * Sits at 1080, 120 whatever x and y are given. It passes false and parent.currentWorld to
     * StoreScene, with null in place of the level music.
     */
    static final class LevelSelect
    extends b_2
    {
        private LevelSelectScene parent;

        LevelSelect(LevelSelectScene parent, float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager) {
            super(1080.0f, 120.0f, texture, bufferManager);
            this.parent = parent;
        }

        @Override
        public final boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
            // Unlike StoreButton, super.a() runs first here and its result is dropped, so this
            // handler always returns true.
            super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
            if (touchEvent.g()) {
                this.parent.a(new StoreScene(this.parent.camera, this.parent.game, this.parent.bufferManager, this.parent, this.parent.engine, false, this.parent.currentWorld, null), false, true, true);
            } else if (touchEvent.f() && this.parent.game.clickSound != null) {
                this.parent.game.clickSound.e();
            }
            return true;
        }
    }
}
