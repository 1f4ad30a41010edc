package com.dalnera.level2;

import org.a.c.e.b_2;

/**
 * y is fixed at 668 and x comes from the caller. Unlike StoreButton, this does not write
 * storeClicked; the coin count is saved as StoreButton saves it.
 */
final class MenuButton extends b_2 {
    private Level scene;

    MenuButton(Level levelGroup, float x, float y, org.a.f.c.c.c textureRegion,
            org.a.f.e.e bufferManager) {
        super(x, 668.0f, textureRegion, bufferManager);
        this.scene = levelGroup;
    }

    @Override
    public final boolean a(org.a.e.b.a_2 touchEvent, float x, float y) {
        if (touchEvent.g()) {
            scene.camera.o().c(-5000.0f);
            if (scene.game.musicEnabled) {
                try {
                    scene.game.menuMusic.f();
                } catch (Exception e) {
                }
            }
            scene.prefs.edit().putInt("coinsCollectedGP", scene.coins).commit();
            if (scene.levelMusic != null) {
                scene.levelMusic.f();
            }
            // Same index rule as StoreButton: level 41 gives 2.
            scene.a(
                    new StoreScene(scene.camera, scene.game, scene.bufferManager,
                            scene, scene.engine, true, (scene.levelNumber - 1) / 20, scene.levelMusic), false, true,
                    true);
        } else if (touchEvent.f() && scene.game.clickSound != null) {
            scene.game.clickSound.e();
        }
        return super.a(touchEvent, x, y);
    }
}
