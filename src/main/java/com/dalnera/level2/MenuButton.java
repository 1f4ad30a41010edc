/*
 * When touchEvent.g() holds, it calls f() on the menu and level music, stores the coin count in
 * prefs and passes a new StoreScene to level.a(...). Otherwise, when f() holds, it plays the click
 * sound. super.a() always runs last, and its result is what this method returns.
 */
package com.dalnera.level2;

import org.a.c.e.b_2;

/**
 * y is fixed at 668 and x comes from the caller. Unlike StoreButton, this does not write
 * storeClicked; the coin count is saved as StoreButton saves it.
 */
final class MenuButton extends b_2 {
    private Level level;

    MenuButton(Level level, float x, float y, org.a.f.c.c.c textureRegion,
            org.a.f.e.e bufferManager) {
        super(x, 668.0f, textureRegion, bufferManager);
        this.level = level;
    }

    @Override
    public final boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        if (touchEvent.g()) {
            level.camera.o().c(-5000.0f);
            if (level.game.musicEnabled) {
                // Any exception from the menu music call is swallowed, so saving and the scene
                // change still happen.
                try {
                    level.game.menuMusic.f();
                } catch (Exception e) {
                }
            }
            level.prefs.edit().putInt("coinsCollectedGP", level.coins).commit();
            if (level.levelMusic != null) {
                level.levelMusic.f();
            }
            // The world index is (levelNumber - 1) / 20 in integer division. For example, level 20
            // gives 0 and level 21 gives 1.
            level.a(
                    new StoreScene(level.camera, level.game, level.bufferManager,
                            level, level.engine, true, (level.levelNumber - 1) / 20, level.levelMusic), false, true,
                    true);
        } else if (touchEvent.f() && level.game.clickSound != null) {
            level.game.clickSound.e();
        }
        return super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
    }
}
