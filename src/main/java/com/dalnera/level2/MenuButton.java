package com.dalnera.level2;

import org.a.c.e.b_2;

/**
 * y is fixed at 668 and x comes from the caller. Unlike StoreButton, this does not write
 * storeClicked or the coin count.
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
                    scene.game.music.f();
                } catch (Exception e) {
                }
            }
            if (scene.sceneMusic != null) {
                scene.sceneMusic.f();
            }
            // Same index rule as StoreButton: level 41 gives 2.
            scene.setChildScene(
                    new StoreScene(scene.camera, scene.game, scene.bufferManager,
                            scene, scene.sceneCallback, true, (scene.levelNumber - 1) / 20, scene.sceneMusic), false, true,
                    true);
        } else if (touchEvent.f() && scene.game.buttonSound != null) {
            scene.game.buttonSound.e();
        }
        return super.a(touchEvent, x, y);
    }
}
