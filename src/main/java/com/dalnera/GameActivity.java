package com.dalnera;

import android.view.KeyEvent;

import com.dalnera.screens.Game;
import com.dalnera.screens.ScreenManager;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The game's activity: builds the camera and engine, hands them to Game, shows the splash and then
 * loads the menus. It also holds the ads, the offerwall and the purchase callback.
 */
public class GameActivity extends org.a.g.a.BaseGameActivity {
	private static final int CAMERA_WIDTH = 1200;
	private static final int CAMERA_HEIGHT = 704;

	public final ads.Interstitial interstitial = new ads.Interstitial();
	public final ads.Banner adBanner = new ads.Banner();
	public final ads.OfferwallPlacement offerwallPlacement = new ads.OfferwallPlacement();
	public final billing.BillingHelper.OnPurchaseFinishedListener purchaseFinishedListener = new billing.BillingHelper.OnPurchaseFinishedListener() {

		@Override
		public void onPurchaseFinished(final boolean paid, final String sku) {
			// Nothing is granted for a purchase that was not paid.
		}
	};

	@Override
	protected org.a.b.a_2 onCreateEngine() {
		final org.a.b.a.a_2 camera = new org.a.b.a.a_2(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final org.a.b.a_2 engine = new org.a.b.a_2(camera);

		// Game must hold the engine before ScreenManager is first used.
		final Game game = Game.getInstance();
		game.engine = engine;
		game.activity = this;
		game.camera = camera;
		game.vertexBufferObjectManager = engine.getVertexBufferObjectManager();
		game.cameraWidth = CAMERA_WIDTH;
		game.cameraHeight = CAMERA_HEIGHT;
		game.googleApiClient = new GoogleApiClient();
		return engine;
	}

	@Override
	protected void onCreateResources() {
		// The splash art is loaded by ScreenManager.showSplashScreen.
	}

	@Override
	protected void onCreateScene(final org.a.g.a_2.b callback) {
		ScreenManager.getInstance().showSplashScreen(callback);
	}

	@Override
	protected void onPopulateScene(final org.a.c.c.e scene) {
		// The splash logo grows for 2 s (0.2 s wait, 1.8 s scale); then the menus are loaded.
		final org.a.b.a_2 engine = this.getEngine();
		engine.a(new org.a.b.b.a.b(2.0f, new org.a.b.b.a.a_2() {

			@Override
			public void a(final org.a.b.b.a.b timerHandler) {
				engine.b(timerHandler);
				ScreenManager.getInstance().loadAssets();
			}
		}));
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Each screen's onBackKeyPressed is its back handler.
			ScreenManager.getInstance().getCurrentScreen().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Whether Play Games should be signed in at start.
	 */
	public boolean shouldConnect() {
		return !Game.getInstance().googleApiClient.isConnected();
	}

	/**
	 * The banner is shown on the title menu only.
	 */
	public void setBannerVisible(final boolean visible) {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				adBanner.setVisible(visible);
			}
		});
	}

	public void showAd() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				interstitial.show(adBanner);
			}
		});
	}

	/**
	 * Stops the engine before the process ends.
	 */
	public void prepareExit() {
		this.getEngine().stop();
	}

	/**
	 * Called when the game-over overlay opens; the ads need nothing here.
	 */
	public void onGameOver() {
	}

	/**
	 * Called when the pause menu opens; the ads need nothing here.
	 */
	public void onGamePaused() {
	}
}
