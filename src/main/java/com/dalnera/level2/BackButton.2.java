package com.dalnera.level2;

import org.a.c.e.b_2;

import com.dalnera.screens.Game;

/**
 * Closes the store and hands the coin balance back to a running game.
 */
final class BackButton extends b_2 {

	private StoreScene owner;

	BackButton(StoreScene menu, float pX, float pY, org.a.f.c.c.c pTextureRegion, org.a.f.e.e tm) {
		// The position is always 600, 85; pX and pY are not used.
		super(600f, 85f, pTextureRegion, tm);
		this.owner = menu;
	}

	@Override
	public boolean a(org.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		if (pSceneTouchEvent.g()) {

			owner.parentScene.q();
			owner.game.storeOpen = false;
			if (owner.game.clickSound != null) {
				owner.game.clickSound.e();
			}
			owner.game.storeScene = null;

			if (owner.sceneCallback != null) {
				owner.sceneCallback.g();
			}

			// Skipped once the game is over, so only a live game scene receives the new balance.
			if (Game.getInstance().gameScene != null && !Game.getInstance().gameOver) {
				Game.getInstance().gameScene.coins = owner.coins;
				Game.getInstance().gameScene.updateCoinsLabel();
				Game.getInstance().gameScene.onStoreClosed();
			}
			if (owner.fromMenu) {
				owner.camera.o().c(0);
			}

			if (owner.game.musicEnabled) {
				// Any failure while resuming music is ignored.
				try {
					owner.game.music.g();

				} catch (Exception ex) {

				}
			}

		}
		// Every touch is consumed, whatever the event.
		return true;
	}

}
