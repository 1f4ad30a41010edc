package com.dalnera.level2;

import com.dalnera.screens.Game;
import com.dalnera.screens.ScreenManager;

import org.a.c.e.b_2;

final class BackButton
extends b_2
{
    private LevelSelectScene parent;

    BackButton(LevelSelectScene parent, float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager) {
        // The x and y arguments are ignored, so the button always sits at 120, 120.
        super(120.0f, 120.0f, texture, bufferManager);
        this.parent = parent;
    }

    @Override
    public final boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
        // Touches are always consumed. A g() event clears currentScene and sets the scene before
        // returning to title; an f() event only calls e() on clickSound.
        if (touchEvent.g()) {
            Game.getInstance().hideBanner();
            this.parent.game.currentScene = null;
            this.parent.game.setScene(this.parent);
            ScreenManager.getInstance().returnToTitle(this.parent.engine);
        } else if (touchEvent.f() && this.parent.game.clickSound != null) {
            this.parent.game.clickSound.e();
        }
        return true;
    }

	/**
	 * Closes the store and hands the coin balance back to a running game.
	 */
	static final class Store extends b_2 {

		private StoreScene owner;

		Store(StoreScene storeScene, float x, float y, org.a.f.c.c.c textureRegion, org.a.f.e.e bufferManager) {
			// The position is always 600, 85; x and y are not used.
			super(600f, 85f, textureRegion, bufferManager);
			this.owner = storeScene;
		}

		@Override
		public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
			super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
			if (touchEvent.g()) {

				owner.parentScene.q();
				owner.game.storeOpen = false;
				if (owner.game.clickSound != null) {
					owner.game.clickSound.e();
				}
				owner.game.storeScene = null;

				if (owner.levelMusic != null) {
					owner.levelMusic.g();
				}

				// Skipped once the game is over, so only a live game scene receives the new balance.
				if (Game.getInstance().level != null && !Game.getInstance().gameOverShown) {
					Game.getInstance().level.coins = owner.coins;
					Game.getInstance().level.updateCoinsLabel();
					Game.getInstance().level.onStoreClosed();
				}
				if (owner.fromLevelHud) {
					owner.camera.o().c(0);
				}
				// A world bought here opens on the level list behind the store.
				if (owner.game.currentScene instanceof LevelSelectScene) {
					((LevelSelectScene) owner.game.currentScene).unlockWorlds();
				}

				if (owner.game.musicEnabled) {
					// Any failure while resuming music is ignored.
					try {
						owner.game.menuMusic.g();

					} catch (Exception ex) {

					}
				}

			}
			// Every touch is consumed, whatever the event.
			return true;
		}

	}
}
