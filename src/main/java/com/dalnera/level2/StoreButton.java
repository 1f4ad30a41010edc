package com.dalnera.level2;

import org.a.c.e.b_2;

/**
 * Always placed at 80, 550, whatever x and y are passed.
 */
final class StoreButton extends b_2 {
    private Level scene;

    StoreButton(Level levelGroup, float x, float y, org.a.f.c.c.c textureRegion,
            org.a.f.e.e bufferManager) {
        super(80.0f, 550.0f, textureRegion, bufferManager);
        this.scene = levelGroup;
    }

    @Override
    public final boolean a(org.a.e.b.a_2 touchEvent, float x, float y) {
        if (touchEvent.g()) {
            scene.camera.o().c(-5000.0f);
            if (scene.game.musicEnabled) {
                // A failure to stop the game music is swallowed so the store still opens.
                try {
                    scene.game.music.f();
                } catch (Exception e) {
                }
            }
            U();
            h(0.9f);
            scene.prefs.edit().putBoolean("storeClicked", true).commit();
            // The coin count is saved before the store scene takes over.
            scene.coinPrefs.edit().putInt("coinsCollectedGP",
                    scene.coinCount).commit();
            if (scene.sceneMusic != null) {
                scene.sceneMusic.f();
            }
            // The store index is (levelNumber - 1) / 20. Levels 1–20 give 0 and levels 21–40 give
            // 1.
            scene.setChildScene(
                    new StoreScene(scene.camera, scene.game,
                            scene.bufferManager, scene, scene.sceneCallback,
                            true, (scene.levelNumber - 1) / 20, scene.sceneMusic), false, true,
                    true);
        } else if (touchEvent.f() && scene.game.buttonSound != null) {
            scene.game.buttonSound.e();
        }
        return super.a(touchEvent, x, y);
    }
}
