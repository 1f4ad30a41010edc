/*
 * Builds the overlay shown when a level ends. Creating it notifies the activity and sets
 * gameOverShown, then lays out a message and five buttons in a container placed at the camera's
 * m() and n() values. Replay and level select both dispose the level and dismiss this scene before
 * the screen manager moves on. Achievements and leaderboards open Games intents only when the API
 * client is connected, and the shop opens a StoreScene from this scene. An ad may also be shown
 * during construction.
 */
package com.dalnera.level2;

import com.PJMasks.PJmasksrunadventure.R;
import com.google.android.gms.games.Games;
import com.dalnera.screens.Game;
import com.dalnera.screens.ScreenManager;

import org.a.c.f.b_2;

public final class GameOverScene extends org.a.c.c.e {
	org.a.b.a.a_2 camera;
	Game game;
	org.a.f.e.e bufferManager;
	Level level;
	org.a.b.a_2 engine;
	int levelNumber;
	private String message;

	/**
	 * 
	 * @param camera
	 *            camera
	 * @param game
	 *            game the level belongs to
	 * @param bufferManager
	 *            vbo manager
	 * @param level
	 *            the level this overlay is shown over; disposed when leaving
	 * @param engine
	 *            passed on to the screen manager when leaving
	 * @param levelNumber
	 *            what number is the level
	 * @param message
	 *            it holds certain messages, for example you new highscore!
	 */
	public GameOverScene(final org.a.b.a.a_2 camera,
			final Game game, final org.a.f.e.e bufferManager,
			final Level level, final org.a.b.a_2 engine,
			final int levelNumber, final String message) {
		this.camera = camera;
		this.game = game;
		this.bufferManager = bufferManager;
		this.level = level;
		this.engine = engine;
		this.levelNumber = levelNumber;
		this.message = message;

		// These run at the start of the constructor, so creating the scene counts as showing it,
		// even before any layout exists.
		this.game.activity.onGameOver();
		this.game.gameOverShown = true;

		a(false);
		org.a.c.a_2 container = new org.a.c.a_2();
		container.b(camera.m(), camera.n());
		container.j(0f);
		final float width = this.game.cameraWidth;
		final float height = this.game.cameraHeight;
		org.a.c.b.b blackBackground = new org.a.c.b.b(0, 0,
				width, height, bufferManager);
		blackBackground.a(org.a.h.a.b.a_2.b_3);
		blackBackground.j(0.5f);
		container.c(blackBackground);
		// Children use offsets from the container: the message at 0, 0, replay and level select at
		// ±120, -250, and the three smaller buttons at y 250.
		container.c(new b_2(0, 0,
				this.game.font, this.message, bufferManager));

		org.a.c.e.b_2 replayButton = new org.a.c.e.b_2(-120, -250,
				this.game.replayButtonRegion, bufferManager) {
			@Override
			public boolean a(org.a.e.b.a_2 touchEvent,
					float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX,
						touchAreaLocalY);
				// The camera is given 0, 0, 1200, 704 and 600, 352 before the level cleanup and
				// scene disposal. enterLevel then reopens the same level number.
				if (touchEvent.g()) {
					GameOverScene.this.camera.a(0,
							0, GameOverScene.this.game.cameraWidth,
							GameOverScene.this.game.cameraHeight);
					GameOverScene.this.camera.a((org.a.c.c.d) null);
					GameOverScene.this.camera.a(600, 352);
					// The level is disposed before this scene is dismissed and the level is
					// entered again. Unlike level select, replay does not call Game.reset() and
					// leaves inGame as it was.
					GameOverScene.this.level.disposeLevel();
					GameOverScene.this.game.dismissScene(GameOverScene.this);
					ScreenManager.getInstance().enterLevel(
							GameOverScene.this.engine, GameOverScene.this.levelNumber);

				} else if (touchEvent.f()) {
					if (GameOverScene.this.game.clickSound != null) {
						GameOverScene.this.game.clickSound.e();
					}
				}
				return super.a(touchEvent, touchAreaLocalX,
						touchAreaLocalY);
			}
		};
		org.a.c.e.b_2 levelSelectButton = new org.a.c.e.b_2(120, -250,
				this.game.levelSelectButtonRegion, bufferManager) {
			@Override
			public boolean a(org.a.e.b.a_2 touchEvent,
					float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX,
						touchAreaLocalY);
				if (touchEvent.g()) {
					// Level select also passes null to the camera's a(org.a.b.a.a.a_2), which
					// replay does not. It then recentres at 600, 240 instead of 600, 352.
					GameOverScene.this.camera.a((org.a.b.a.a.a_2) null);
					GameOverScene.this.camera.a(0,
							0, GameOverScene.this.game.cameraWidth,
							GameOverScene.this.game.cameraHeight);
					GameOverScene.this.camera.a((org.a.c.c.d) null);
					GameOverScene.this.camera.a(600, 240);
					// Gives a world index from the 1-based level number in blocks of 20: levels 1
					// to 20 give 0, 21 and 40 give 1, and 41 gives 2.
					GameOverScene.this.game.pendingWorld = (GameOverScene.this.levelNumber - 1) / 20;
					Game.reset();
					GameOverScene.this.level.disposeLevel();
					GameOverScene.this.game.dismissScene(GameOverScene.this);
					// inGame is cleared before showLevelSelect hands over to the engine.
					GameOverScene.this.game.inGame = false;
					ScreenManager.getInstance().showLevelSelect(
							GameOverScene.this.engine);

				} else if (touchEvent.f()) {
					if (GameOverScene.this.game.clickSound != null) {
						GameOverScene.this.game.clickSound.e();
					}
				}
				return super.a(touchEvent, touchAreaLocalX,
						touchAreaLocalY);
			}
		};
		org.a.c.e.b_2 achievementsButton = new org.a.c.e.b_2(-120,
				250, this.game.achievementsButtonRegion, bufferManager) {
			// Set by an f() event and never cleared, so once the button has seen one f() event,
			// every later g() event on it acts.
			private boolean pressed = false;

			@Override
			public boolean a(org.a.e.b.a_2 touchEvent,
					float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
				if (touchEvent.f()) {
					if (GameOverScene.this.game.clickSound != null) {
						Game.getInstance().clickSound.e();
					}
					this.pressed = true;
				} else if ((touchEvent.g())
						&& (pressed)) {
					// When the client is not connected, this only starts a connection, and nothing
					// opens until a later g() event finds it connected.
					if (Game.getInstance().googleApiClient.isConnected()) {

						Game.getInstance().activity
								.startActivityForResult(Games.Achievements
										.getAchievementsIntent(GameOverScene.this.game.googleApiClient), 1234567);
					} else {
						Game.getInstance().googleApiClient.connect();
					}
				}
				// Always consumes the event, unlike replay and level select, which return the result of
				// super.
				return true;
			}
		};
		org.a.c.e.b_2 leaderboardsButton = new org.a.c.e.b_2(0, 250,
				this.game.leaderboardsButtonRegion,
				bufferManager) {
			private boolean pressed = false;

			@Override
			public boolean a(org.a.e.b.a_2 touchEvent,
					float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
				if (touchEvent.f()) {
					if (GameOverScene.this.game.clickSound != null) {
						Game.getInstance().clickSound.e();
					}
					this.pressed = true;
				} else if ((touchEvent.g())
						&& (pressed)) {
					// Follows the same connect-or-open rule as achievements, with its own pressed
					// flag and a different request code.
					if (GameOverScene.this.game.googleApiClient.isConnected()) {
						GameOverScene.this.game.activity
								.startActivityForResult(
										Games.Leaderboards
												.getAllLeaderboardsIntent(GameOverScene.this.game.googleApiClient),
										123456);
					} else {
						GameOverScene.this.game.googleApiClient.connect();
					}
				}
				return true;
			}
		};

		org.a.c.e.b_2 shopButton = new org.a.c.e.b_2(120,
				250, this.game.storeButtonRegion, bufferManager) {
			private boolean pressed = false;

			@Override
			public boolean a(org.a.e.b.a_2 touchEvent,
					float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
				if (touchEvent.f()) {
					if (GameOverScene.this.game.clickSound != null) {
						Game.getInstance().clickSound.e();
					}
					this.pressed = true;
				} else if ((touchEvent.g())
						&& (pressed)) {
					// Built with this scene passed in and with the same world index as level
					// select, (levelNumber - 1) / 20. Unlike the two buttons beside it, no API
					// connection is checked first.
					StoreScene newScene = new StoreScene(
							GameOverScene.this.camera, GameOverScene.this.game,
							GameOverScene.this.bufferManager, GameOverScene.this,
							GameOverScene.this.engine, false, (GameOverScene.this.levelNumber - 1) / 20,
							null);
					GameOverScene.this.a(newScene, false, true, true);

				}
				return true;
			}
		};
		
		
		// Only these three buttons get h(0.6f); replay and level select do not.
		achievementsButton.h(0.6f);
		leaderboardsButton.h(0.6f);
		shopButton.h(0.6f);

		container.c(achievementsButton);
		container.c(leaderboardsButton);
		container.c(shopButton);
		e(achievementsButton);
		e(leaderboardsButton);
		e(shopButton);
		e(replayButton);
		e(levelSelectButton);
		container.c(replayButton);
		container.c(levelSelectButton);
		b(true);
		c(container);
		container.a(new org.a.c.a.a_2(1.0f, 0.0f,
				1.0f));
		// The ad is shown only when the resource string equals "true" exactly. compareTo is
		// case-sensitive, so "True" does not match.
		if (game.activity
				.getString(R.string.show_ad_in_game_over_scene)
				.compareTo("true") == 0) {

			Game.getInstance().activity.showAd();
		}
	}

}
