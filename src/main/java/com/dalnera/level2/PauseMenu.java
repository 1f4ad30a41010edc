package com.dalnera.level2;

import com.PJMasks.PJmasksrunadventure.R;
import com.google.android.gms.games.Games;
import com.dalnera.GameActivity;

import org.a.c.f.b_2;

/**
 * Overlay shown over a running level. Resume, restart and back-to-menu buttons sit at x -200, 0,
 * 200 on y -250; achievements, leaderboard and store sit at x -120, 0, 120 on y 250.
 */
final class PauseMenu extends org.a.c.c.e{
	
	int levelIndex;
	Level parentScene;
	org.a.b.a.a_2 camera;
	com.dalnera.screens.Game game;
	org.a.f.e.e bufferManager;
	org.a.b.a_2 engine;
	org.a.a.a.a_2 levelMusic;
	
	public PauseMenu(org.a.b.a.a_2 physicsWorld, com.dalnera.screens.Game game, org.a.f.e.e engine, Level parent, org.a.b.a_2 level, int levelIndex, org.a.a.a.a_2 listener) {
		this.camera = physicsWorld;
		this.game = game;
		this.bufferManager = engine;
		this.parentScene = parent;
		this.engine = level;
		this.levelIndex = levelIndex;
		// Building the menu is what reports the pause to the activity, once per construction.
		this.game.activity.onGamePaused();
		
		GameActivity gameActivity = this.game.activity;
		
		// Inside the anonymous buttons "this" is the button, so the callbacks reach this menu
		// through instance.
		final PauseMenu instance = this;
		
		// create the pause menu
		this.a(false);
		
		final org.a.c.a_2 pause = new org.a.c.a_2();
		pause.b(physicsWorld.m(), physicsWorld.n());
		pause.j(0.0f);

		// create the background for the pause menu
		org.a.c.b.b background = new org.a.c.b.b(0, 0, this.game.cameraWidth, this.game.cameraHeight, this.bufferManager);
		background.a(org.a.h.a.b.a_2.b_3);
		background.j(0.5f);
		pause.c(background);
		
		b_2 pausedText = new b_2(0, 0, this.game.font, this.game.activity.getString(R.string.pause), this.bufferManager);
		pause.c(pausedText);

		/** Creating buttons **/
		org.a.c.e.b_2 playAgain = new org.a.c.e.b_2(-200, -250, this.game.resumeButtonRegion, this.bufferManager) {
			@Override
			public final boolean a(org.a.e.b.a_2 aTouchEvent, float sx, float sy) {
				super.a(aTouchEvent, sx, sy);
				if((aTouchEvent.g())) {
					// Continue game.
					game.dismissScene(instance);
					instance.parentScene.resumeGame();
					instance.camera.o().c(0.0f);
					if(listener != null)
						listener.g();

					GameActivity gameActivity = game.activity;
					// Play Games is resumed only for signed-in players.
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
				else if((aTouchEvent.f())){
					if(game.clickSound!= null)
						game.clickSound.e();
				}
				return super.a(aTouchEvent, sx, sy);
			}
		};
		
		org.a.c.e.b_2 continueButton = new org.a.c.e.b_2(0, -250, this.game.replayButtonRegion, this.bufferManager) {
			@Override
			public final boolean a(org.a.e.b.a_2 aTouchEvent, float sx, float sy) {
				super.a(aTouchEvent, sx, sy);
				if((aTouchEvent.g())) {
					// (600, 352) is the middle of the 0..1200 x 0..704 range set first.
					instance.camera.a(0.0f, 0.0f, 1200.0f, 704.0f);
					instance.camera.a((org.a.c.c.d)null);
					instance.camera.a(600.0f, 352.0f);

					// The current level is disposed before the menu is dismissed and before
					// enterLevel builds it again at the same index.
					instance.parentScene.disposeLevel();

					instance.game.dismissScene(instance);
					instance.game.gamePaused = false;
					com.dalnera.screens.ScreenManager.getInstance().enterLevel(instance.engine, instance.levelIndex);
				}
				else if((aTouchEvent.f())){
					if(game.clickSound!= null)
						game.clickSound.e();
				}
				return super.a(aTouchEvent, sx, sy);
			}
		};
		org.a.c.e.b_2 backToMenuButton = new org.a.c.e.b_2(200, -250, this.game.levelSelectButtonRegion, this.bufferManager) {
			@Override
			public final boolean a(org.a.e.b.a_2 aTouchEvent, float sx, float sy) {
				super.a(aTouchEvent, sx, sy);
				if((aTouchEvent.g())) {
					instance.camera.a((org.a.b.a.a.a_2)null);
					instance.camera.a(0.0f, 0.0f, 1200.0f, 704.0f);
					instance.camera.a((org.a.c.c.d)null);
					instance.camera.a(600.0f, 240.0f);
					
					// Levels are 1-based with 20 per page: 1..20 give page 0 and 21..40 give page
					// 1. Index 0 also gives 0, because Java division truncates toward zero.
					int levelID = (instance.levelIndex - 1) / 20;
					
					game.pendingWorld = levelID;
					
					com.dalnera.screens.Game.getInstance();
					
					com.dalnera.screens.Game.reset();
					instance.parentScene.disposeLevel();
					instance.game.dismissScene(instance);
					instance.game.gamePaused = false;
					instance.game.returnToLevels = true;
					com.dalnera.screens.ScreenManager.getInstance().showLevelSelect(instance.engine);
		    	}
		    	else if((aTouchEvent.f())){
					if(game.clickSound!= null)
						game.clickSound.e();
		    	}
				return super.a(aTouchEvent, sx, sy);
			}
		};
		
		boolean min = this.game.minimalMode;

		org.a.c.e.b_2 facebookButton = new org.a.c.e.b_2(-120, 250, this.game.achievementsButtonRegion, this.bufferManager) {
			private boolean pressed = false;
			@Override
			public final boolean a(org.a.e.b.a_2 aTouchEvent, float sx, float sy) {
				super.a(aTouchEvent, sx, sy);
		    	// The g() action runs only after this button has seen an f() event. pressed is
		    	// never cleared, so once it is set every later g() acts. The two buttons below
		    	// work the same way.
		    	if((aTouchEvent.f())) {
		    		if(game.clickSound!= null)
						com.dalnera.screens.Game.getInstance().clickSound.e();
		    		pressed = true;
		    	}
		    	else if((aTouchEvent.g()) && pressed == true) {
					// When not connected, this only calls connect(); the achievements screen opens
					// on a later tap once connected.
					if(com.dalnera.screens.Game.getInstance().googleApiClient.isConnected() == true)
					{
						// Request codes 1234567 here and 123456 for leaderboards let the activity
						// tell the two results apart.
						com.dalnera.screens.Game.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(game.googleApiClient), 1234567);
					}
					else
						com.dalnera.screens.Game.getInstance().googleApiClient.connect();
		    	}
		    	// Returns true for every event, unlike the three buttons above, which return the
		    	// superclass result.
		    	return true;
		    }
		};
		
		org.a.c.e.b_2 leaderboardButton = new org.a.c.e.b_2(0, 250, this.game.leaderboardsButtonRegion, this.bufferManager) {
			private boolean pressed = false;
			@Override
			public final boolean a(org.a.e.b.a_2 aTouchEvent, float sx, float sy) {
				super.a(aTouchEvent, sx, sy);
		    	if((aTouchEvent.f())) {
		    		if(game.clickSound!= null)
						com.dalnera.screens.Game.getInstance().clickSound.e();
		    		pressed = true;
		    	}
		    	else if((aTouchEvent.g())&& pressed == true) {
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
			public final boolean a(org.a.e.b.a_2 aTouchEvent, float sx, float sy) {
				super.a(aTouchEvent, sx, sy);
		    	if((aTouchEvent.f())) {
		    		if(game.clickSound!= null)
						com.dalnera.screens.Game.getInstance().clickSound.e();
		    		pressed = true;
		    	}
		    	else if((aTouchEvent.g())&& pressed == true) {
		            // The store gets the same page number as the back-to-menu path, (levelIndex -
		            // 1) / 20.
		            instance.parentScene.prefs.edit().putInt("coinsCollectedGP", instance.parentScene.coins).commit();
		            instance.a(new StoreScene(instance.camera, instance.game, instance.bufferManager, instance, instance.engine, false, (instance.levelIndex - 1) / 20, null), false, true, true);
		    	}
		    	return true;
		    }
		};
		
		facebookButton.h(0.6f);
	    leaderboardButton.h(0.6f);
	    storeButton.h(0.6f);
		
	    pause.c(facebookButton);
		pause.c(leaderboardButton);
		pause.c(storeButton);
		
		this.e(facebookButton);
		this.e(leaderboardButton);
		this.e(storeButton);		
		
		this.e(playAgain);
		this.e(continueButton);
		this.e(backToMenuButton);
		
		pause.c(playAgain);
		pause.c(continueButton);
		pause.c(backToMenuButton);

		/** Assigning the parent scene with created buttons and background. **/
		this.b(true);
		this.c(pause);
		
		pause.a(new org.a.c.a.a_2(1.0f,0f,1f));

		this.levelMusic = listener;
	}
}
