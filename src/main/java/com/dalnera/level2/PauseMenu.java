/*
 * Builds the in-level pause overlay: a background, the localized pause text and six buttons, all
 * added to one parent entity. Building it tells the activity about the pause straight away. Resume
 * dismisses the overlay and resumes the parent Level and its music. Restart resets the camera,
 * disposes the level and enters the same level index again. Back-to-menu does the same disposal
 * but works out a world page from the index and opens level select. The achievements and
 * leaderboards buttons start the Games API intents when the client is connected and call connect()
 * otherwise. The store button saves the coins and then opens StoreScene.
 */
package com.dalnera.level2;

import com.PJMasks.PJmasksrunadventure.R;
import com.google.android.gms.games.Games;

import org.a.c.f.b_2;

final class PauseMenu extends org.a.c.c.e{
	
	/**
	 * Level number starting at 1, used for restart and to work out the world page.
	 */
	int levelIndex;
	/**
	 * The Level that the buttons resume or dispose, and whose prefs and coins the store button
	 * uses.
	 */
	Level parentScene;
	org.a.b.a.a_2 camera;
	com.dalnera.screens.Game game;
	org.a.f.e.e bufferManager;
	org.a.b.a_2 engine;
	org.a.a.a.a_2 levelMusic;
	
	public PauseMenu(org.a.b.a.a_2 camera, com.dalnera.screens.Game game, org.a.f.e.e bufferManager, Level parent, org.a.b.a_2 engine, int levelIndex, org.a.a.a.a_2 levelMusic) {
		this.camera = camera;
		this.game = game;
		this.bufferManager = bufferManager;
		this.parentScene = parent;
		this.engine = engine;
		this.levelIndex = levelIndex;
		// Runs before any widget is built, so the activity learns of the pause as soon as the menu
		// is constructed.
		this.game.activity.onGamePaused();
		
		// Inside the anonymous buttons "this" is the button, so the callbacks reach this menu
		// through PauseMenu.this.
		
		// create the pause menu
		this.a(false);
		
		final org.a.c.a_2 pause = new org.a.c.a_2();
		pause.b(camera.m(), camera.n());
		pause.j(0.0f);

		// create the background for the pause menu
		org.a.c.b.b background = new org.a.c.b.b(0, 0, this.game.cameraWidth, this.game.cameraHeight, this.bufferManager);
		background.a(org.a.h.a.b.a_2.b_3);
		background.j(0.5f);
		pause.c(background);
		
		b_2 pausedText = new b_2(0, 0, this.game.font, this.game.activity.getString(R.string.pause), this.bufferManager);
		pause.c(pausedText);

		/** Creating buttons **/
		org.a.c.e.b_2 resumeButton = new org.a.c.e.b_2(-200, -250, this.game.resumeButtonRegion, this.bufferManager) {
			@Override
			public final boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
				// The action runs on g(); an f() event only triggers the click sound.
				if((touchEvent.g())) {
					// Continue game.
					game.dismissScene(PauseMenu.this);
					PauseMenu.this.parentScene.resumeGame();
					PauseMenu.this.camera.o().c(0.0f);
					if(levelMusic != null)
						levelMusic.g();

					// The helper's resume runs only when signed in. Any exception from it is
					// caught and dropped, after the level has already been resumed.
					if(game.signedIn == true)
					{
						try
						{
							game.gameHelper.resume();
						}
						catch (Exception e)
						{
						}
					}
				}
				else if((touchEvent.f())){
					if(game.clickSound!= null)
						game.clickSound.e();
				}
				return super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
			}
		};
		
		org.a.c.e.b_2 restartButton = new org.a.c.e.b_2(0, -250, this.game.replayButtonRegion, this.bufferManager) {
			@Override
			public final boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
				if((touchEvent.g())) {
					// Resets the camera to the full camera size, centred on 600, 352, before the
					// level is disposed and entered again with the same index.
					PauseMenu.this.camera.a(0.0f, 0.0f, game.cameraWidth, game.cameraHeight);
					PauseMenu.this.camera.a((org.a.c.c.d)null);
					PauseMenu.this.camera.a(600.0f, 352.0f);

					// disposeLevel runs before enterLevel, and gamePaused is cleared before the
					// same level index is entered again.
					PauseMenu.this.parentScene.disposeLevel();

					PauseMenu.this.game.dismissScene(PauseMenu.this);
					PauseMenu.this.game.gamePaused = false;
					com.dalnera.screens.ScreenManager.getInstance().enterLevel(PauseMenu.this.engine, PauseMenu.this.levelIndex);
				}
				else if((touchEvent.f())){
					if(game.clickSound!= null)
						game.clickSound.e();
				}
				return super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
			}
		};
		org.a.c.e.b_2 backToMenuButton = new org.a.c.e.b_2(200, -250, this.game.levelSelectButtonRegion, this.bufferManager) {
			@Override
			public final boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
				if((touchEvent.g())) {
					// Same reset as restart, but centred on 600, 240, and the camera's
					// org.a.b.a.a.a_2 reference is also set to null.
					PauseMenu.this.camera.a((org.a.b.a.a.a_2)null);
					PauseMenu.this.camera.a(0.0f, 0.0f, game.cameraWidth, game.cameraHeight);
					PauseMenu.this.camera.a((org.a.c.c.d)null);
					PauseMenu.this.camera.a(600.0f, 240.0f);
					
					// Levels start at 1 with 20 per world page, so integer division maps 1–20 to 0
					// and 21–40 to 1; for example, 45 gives 44 / 20 = 2.
					int worldPage = (PauseMenu.this.levelIndex - 1) / 20;
					
					game.pendingWorld = worldPage;
					
					// Game.reset() and disposeLevel run before the overlay is dismissed, and
					// returnToLevels is already true when showLevelSelect is called.
					com.dalnera.screens.Game.reset();
					PauseMenu.this.parentScene.disposeLevel();
					PauseMenu.this.game.dismissScene(PauseMenu.this);
					PauseMenu.this.game.gamePaused = false;
					PauseMenu.this.game.returnToLevels = true;
					com.dalnera.screens.ScreenManager.getInstance().showLevelSelect(PauseMenu.this.engine);
		    	}
		    	else if((touchEvent.f())){
					if(game.clickSound!= null)
						game.clickSound.e();
		    	}
				return super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
			}
		};
		
		org.a.c.e.b_2 achievementsButton = new org.a.c.e.b_2(-120, 250, this.game.achievementsButtonRegion, this.bufferManager) {
			private boolean pressed = false;
			@Override
			public final boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
		    	// Here f() only arms the button through pressed. The action needs a later g() on
		    	// the same button, so a g() with no earlier f() does nothing.
		    	if((touchEvent.f())) {
		    		if(game.clickSound!= null)
						com.dalnera.screens.Game.getInstance().clickSound.e();
		    		pressed = true;
		    	}
		    	else if((touchEvent.g()) && pressed == true) {
					// When connected, the achievements intent starts with request code 1234567.
					// Otherwise only connect() is called, so the user has to tap again to open the
					// screen.
					if(com.dalnera.screens.Game.getInstance().googleApiClient.isConnected() == true)
					{
						com.dalnera.screens.Game.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(game.googleApiClient), 1234567);
					}
					else
						com.dalnera.screens.Game.getInstance().googleApiClient.connect();
		    	}
		    	// Returns true for every event, whereas the resume, restart and back buttons
		    	// return the result of super.a.
		    	return true;
		    }
		};
		
		org.a.c.e.b_2 leaderboardButton = new org.a.c.e.b_2(0, 250, this.game.leaderboardsButtonRegion, this.bufferManager) {
			private boolean pressed = false;
			@Override
			public final boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
		    	if((touchEvent.f())) {
		    		if(game.clickSound!= null)
						com.dalnera.screens.Game.getInstance().clickSound.e();
		    		pressed = true;
		    	}
		    	else if((touchEvent.g())&& pressed == true) {
					// Follows the same pattern as achievements, with the all-leaderboards intent
					// and request code 123456.
					if(game.googleApiClient.isConnected() == true)
						game.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(game.googleApiClient), 123456);
					else
						game.googleApiClient.connect();
		    	}
		    	return true;
		    }
		};
		
		org.a.c.e.b_2 storeButton = new org.a.c.e.b_2(120, 250, this.game.storeButtonRegion, this.bufferManager) {
			private boolean pressed = false;
			@Override
			public final boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
		    	if((touchEvent.f())) {
		    		if(game.clickSound!= null)
						com.dalnera.screens.Game.getInstance().clickSound.e();
		    		pressed = true;
		    	}
		    	else if((touchEvent.g())&& pressed == true) {
		            // The parent level's coin count is committed under "coinsCollectedGP" before
		            // StoreScene is created. StoreScene gets the same world page as back-to-menu,
		            // (levelIndex - 1) / 20.
		            PauseMenu.this.parentScene.prefs.edit().putInt("coinsCollectedGP", PauseMenu.this.parentScene.coins).commit();
		            PauseMenu.this.a(new StoreScene(PauseMenu.this.camera, PauseMenu.this.game, PauseMenu.this.bufferManager, PauseMenu.this, PauseMenu.this.engine, false, (PauseMenu.this.levelIndex - 1) / 20, null), false, true, true);
		    	}
		    	return true;
		    }
		};
		
		achievementsButton.h(0.6f);
	    leaderboardButton.h(0.6f);
	    storeButton.h(0.6f);
		
	    pause.c(achievementsButton);
		pause.c(leaderboardButton);
		pause.c(storeButton);
		
		this.e(achievementsButton);
		this.e(leaderboardButton);
		this.e(storeButton);		
		
		this.e(resumeButton);
		this.e(restartButton);
		this.e(backToMenuButton);
		
		pause.c(resumeButton);
		pause.c(restartButton);
		pause.c(backToMenuButton);

		/** Assigning the parent scene with created buttons and background. **/
		this.b(true);
		this.c(pause);
		
		pause.a(new org.a.c.a.a_2(1.0f,0f,1f));

		this.levelMusic = levelMusic;
	}
}
