/*
 * Shows the end-of-level result screen and keeps the saved progress and Play Games totals current.
 * The constructor builds only a half-transparent full-screen backing and three star sprites.
 * finishLevel does the rest in order: it saves running totals, sends them to leaderboards and
 * achievements, and updates the world's score string. It then builds the counting score text and
 * the five buttons, places the scene on the level and may open a rating dialog. Saved results are
 * grouped 20 levels per preferences key, as "score,stars" entries joined by ';' in level order.
 */
package com.dalnera.level;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.PJMasks.PJmasksrunadventure.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.dalnera.level2.Level;
import com.dalnera.screens.Game;
import com.dalnera.screens.ScreenManager;

import org.a.c.f.b_2;

public final class LevelCompleteScene extends org.a.c.b.b {
	GoogleApiClient apiClient;
	Activity activity;
	
	/**
	 * Best score stored before this completion, as text. It stays "0" for a level with no saved
	 * entry, so at the end of the count-up any positive score counts as a new high.
	 */
	private String bestScore = "0";
	/**
	 * Gates the replay, level select and next buttons. It is cleared at the start of finishLevel
	 * and set only by the 2.5 s timer, so those taps do nothing until the timer fires.
	 */
	boolean finished = false;
	private org.a.c.e.e star1, star2, star3;
	private float centerX;

	public LevelCompleteScene(org.a.f.e.e bufferManager) {
		super(0.0F, 0.0F, Game.getInstance().cameraWidth, Game.getInstance().cameraHeight, bufferManager);

		a(org.a.h.a.b.a_2.d);
		apiClient = Game.getInstance().googleApiClient;
		activity = Game.getInstance().activity;
		
		float width = Game.getInstance().cameraWidth;
		float height = Game.getInstance().cameraHeight;

		centerX = width / 2f;

		org.a.c.b.b overlay = new org.a.c.b.b(I() / 2f, K() / 2f, width, height, bufferManager);
		overlay.a(org.a.h.a.b.a_2.b_3);
		overlay.j(0.5f);
		c(overlay);

		j(0);

		star1 = new org.a.c.e.e(350.0F, 250.0F, Game.getInstance().starRegion, bufferManager);
		star2 = new org.a.c.e.e(450.0F, 250.0F, Game.getInstance().starRegion, bufferManager);
		star3 = new org.a.c.e.e(550.0F, 250.0F, Game.getInstance().starRegion, bufferManager);
		c(star1);
		c(star2);
		c(star3);

	}

	/**
	 * levelNumber is 1-based. Level 23 maps to world key "points1" from (23-1)/20 and to slot 2 in
	 * that world's list from (23-1)%20.
	 */
	public final void finishLevel(final Level level, final org.a.b.a.b camera, final int levelNumber, final int score, 
							final int maxScore, final int collectedCoins, final int killedEnemies, 
							final int destroyedBlocks, final int hiddenBlocksFound) {
		finished = false;
		// After 2.5 s an ad is shown if the string resource reads "true", and then navigation is
		// unlocked.
		a(new org.a.b.b.a.b(2.5F, new org.a.b.b.a.a_2() {

			@Override
			public void a(org.a.b.b.a.b timerHandler) {
				if (Game.getInstance().activity.getString(R.string.show_ad_in_level_complete_scene).equals("true"))
					Game.getInstance().activity.showAd();
				finished = true;
			}
		}));

		Game.getInstance().levelCompleted = true;

		int storedScore = 0;
		bestScore = "0";
		SharedPreferences prefs = Game.getInstance().activity.getSharedPreferences("levels",Activity.MODE_PRIVATE);
		// A world with nothing saved returns "", which split turns into one empty entry; the
		// checks below test entries[0] for that case.
		String worldPoints = prefs.getString("points" + (levelNumber - 1) / 20, "");
		String[] entries = worldPoints.split(";");
		
		SharedPreferences playGamesPrefs = Game.getInstance().activity.getSharedPreferences("play_games", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor= playGamesPrefs.edit();
		
		// These are the stored totals plus this level's counts, and they are written back below so
		// the next completion adds onto them.
		int totalScoreGP = score + playGamesPrefs.getInt("totalScoreGP", 0);
		
		int killedEnemiesGP = killedEnemies + playGamesPrefs.getInt("enemiesKilledGP", 0);
		int destroyedBlocksGP = destroyedBlocks + playGamesPrefs.getInt("blocksDestroyedGP", 0);
		int hiddenBlocksGP = hiddenBlocksFound + playGamesPrefs.getInt("hiddenBlocksGP", 0);
		
		// Counts every saved entry in the first four keys, and this level's result when it is
		// saved for the first time further down.
		int finishedLevelsGP = 0;
		// Only keys points0 to points3 are read, which covers levels 1 to 80.
		for (int i = 0; i < 4; i++) {
			String savedPoints = prefs.getString("points" + i, "");
			if (!savedPoints.equals("")) {
				finishedLevelsGP += savedPoints.split(";").length;
			}
		}
		// A level is new when its slot is past the end of the list or the list is empty. Level 25
		// is slot 4 and needs at least 5 entries, so with 3 entries saved it is new and adds one
		// to the count.
		if (entries.length < ((levelNumber - 1) % 20) + 1 || entries[0].equals("")) {
			finishedLevelsGP++;
		}
		
		editor.putInt("levelsFinishedGP", finishedLevelsGP);
	
		editor.putInt("totalScoreGP", totalScoreGP);
		editor.putInt("coinsCollectedGP", collectedCoins);
		editor.putInt("enemiesKilledGP", killedEnemiesGP);
		editor.putInt("blocksDestroyedGP", destroyedBlocksGP);
		editor.putInt("hiddenBlocksGP", hiddenBlocksGP);
		
		// commit writes synchronously, so the totals are saved whether or not the client is
		// connected below.
		editor.commit();

		// Leaderboards get cumulative totals, so a later connected completion submits everything
		// saved so far. Achievements are incremented only by this level's counts.
		if (apiClient != null && apiClient.isConnected()) {
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_total_score), totalScoreGP);

			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_collected_coins), collectedCoins);

			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_destroyed_blocks), destroyedBlocksGP);

			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_killed_enemies), killedEnemiesGP);

			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_finished_levels), finishedLevelsGP);

			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_hidden_blocks_found), hiddenBlocksGP);
			
			// Increments go out only for positive counts, and each count is added to every tier of
			// its series at once.
			if (collectedCoins > 0) {
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_100_coins_collected), collectedCoins);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_1000_coins_collected), collectedCoins);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_10000_coins_collected), collectedCoins);
			}
			
			if (killedEnemies > 0) {
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_10_enemies_killed), killedEnemies);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_100_enemies_killed), killedEnemies);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_1000_enemies_killed), killedEnemies);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_5000_enemies_killed), killedEnemies);
			}
			
			if (hiddenBlocksFound > 0) {
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocksFound);
			}

		}

		// Same test as above. A new level's entry is appended; an existing one is replaced only
		// when the new score beats the stored one.
		if (entries.length < ((levelNumber - 1) % 20) + 1 || entries[0].equals("")) {
			String stars = "1";
			// Stars come from the share of maxScore. With maxScore 1000 and score 700, 700 >= 600
			// gives "2", and 700 < 800 keeps it at "2".
			if (score >= maxScore * 6f / 10f) {
				stars = "2";
				if (score >= maxScore * 8f / 10f) {
					stars = "3";
				}
			}
			// Each entry ends in ';', so "" becomes "700,2;". Java's split drops the trailing
			// empty piece, so the entry count stays right.
			worldPoints += score + "," + stars + ";";
		} else {
			// The stored score is the text before the comma. A non-numeric value there makes
			// Integer.valueOf throw NumberFormatException.
			storedScore = Integer.valueOf(entries[(levelNumber - 1) % 20].split(",")[0]);
			bestScore = entries[(levelNumber - 1) % 20].split(",")[0];
			if (score > storedScore) {
				String rebuilt = "";
				String stars = "1";
				// The same thresholds as a first completion: 60% and 80%.
				if (score >= maxScore * 6f / 10f) {
					stars = "2";
					if (score >= maxScore * 8f / 10f) {
						stars = "3";
					}
				}
				// The whole list is rebuilt with a trailing ';' after every entry, the same form
				// the append branch produces.
				entries[(levelNumber - 1) % 20] = score + "," + stars;
				for (String entry : entries) {
					rebuilt += entry + ";";
				}
				worldPoints = rebuilt;
			}
		}
		prefs.edit().putString("points" + (levelNumber - 1) / 20, worldPoints).commit();
		
		// star1 starts with 0 and the other two with 1; the count-up later passes 0 to star2 and
		// star3 as it crosses 60% and 80% of maxScore.
		star1.i(0);
		star2.i(1);
		star3.i(1);

		final b_2 title = new b_2(centerX, 400,
				Game.getInstance().font,
				Game.getInstance().activity.getString(R.string.levelcomplete), new org.a.c.f.c(
						org.a.h.a.a.a_2.CENTER), Game.getInstance().vertexBufferObjectManager);
		title.h(0.85F);
		c(title);
		
		final b_2 scoreText = new b_2(centerX - 150, 260,
				Game.getInstance().font, "00000000000000000000", new org.a.c.f.c(
						org.a.h.a.a.a_2.LEFT), Game.getInstance().vertexBufferObjectManager);
		scoreText.h(0.85F);
		scoreText.a("0");
		c(scoreText);
		
		final b_2 bestText = new b_2(centerX, 130,
				Game.getInstance().font, "00000000000000000000", new org.a.c.f.c(
						org.a.h.a.a.a_2.LEFT), Game.getInstance().vertexBufferObjectManager);
		bestText.h(0.7F);
		bestText.a("");
		c(bestText);

		// Counts the displayed score up to the final score and lights the stars on the way.
		scoreText.a(new org.a.b.b.a.b(0.05f, true, new org.a.b.b.a.a_2() {
			private int step;
			private int counter;
			{
				// The count reaches the final score in about 40 steps at 0.05 s each. Score 2000
				// gives step 50, so it passes 2000 on the 41st tick and is clamped. A score under 40
				// counts up by 1.
				step = Math.max(1, score / 40);
				counter = 0;
			}

			@Override
			public void a(org.a.b.b.a.b timerHandler) {
				// The star checks use the running counter, so stars change while the number climbs
				// rather than at the end.
				counter += step;

				if (counter >= maxScore * 6f / 10f) {
					LevelCompleteScene.this.star2.i(0);
					if (counter >= maxScore * 8f / 10f) {
						LevelCompleteScene.this.star3.i(0);
					}
				}

				// Reached only once the counter has gone past score; the displayed value is then
				// clamped to the exact score.
				if (counter > score) {
					counter = score;

					// bestScore holds the score read before this completion was saved, so this
					// compares against the old best. The sound plays 0.5 s later, and only if it
					// is loaded.
					if (score > Integer.parseInt(bestScore)) {
						LevelCompleteScene.this.a(new org.a.b.b.a.b(0.5F, new org.a.b.b.a.a_2() {

							@Override
							public void a(org.a.b.b.a.b timerHandler) {
								if (Game.getInstance().highScoreSound != null)
									Game.getInstance().highScoreSound.e();
							}
						}));
						bestText.a(Game.getInstance().activity.getString(R.string.newhigh));
					} else
						bestText.a(Game.getInstance().activity.getString(
								R.string.highscore)
								+ " " + Integer.parseInt(bestScore));

					scoreText.T();
				}

				// The label and the number are on separate lines, and the number is the current
				// clamped counter.
				scoreText.a(Game.getInstance().activity.getString(R.string.score) + "\t\t\t"
						+ "\n" + counter);
			}
		}));

		Game game = Game.getInstance();
		org.a.f.e.e bufferManager = game.vertexBufferObjectManager;
		
		org.a.c.e.b_2 replay = new org.a.c.e.b_2(centerX - 200 , -20, 
				game.replayButtonRegion, bufferManager) {
			private boolean pressed = false;

			@Override
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX,
					float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);

				// pressed is set by an f() event, and the action runs on a later g() event only if
				// pressed was set first.
				if (touchEvent.f()) {
					if (Game.getInstance().clickSound != null) {
						Game.getInstance().clickSound.e();
					}
					pressed = true;
				} else if (touchEvent.g()) {
					// Both a prior press and the unlocked finished flag are needed. The camera is
					// reset before the same levelNumber is entered again.
					if (pressed && LevelCompleteScene.this.finished) {

						game.camera.a(0.0F, 0.0F, game.cameraWidth, game.cameraHeight);

						game.camera.a((org.a.c.c.d) null);
						game.camera.a(600.0F, 352.0F);

						level.disposeLevel();
						Game.getInstance().levelRunning = false;
						ScreenManager.getInstance().enterLevel(game.engine, levelNumber);
					}
				}

				return true;
			}
		};
		org.a.c.e.b_2 levelSelectButton = new org.a.c.e.b_2(centerX, -20, 
				game.levelSelectButtonRegion, bufferManager) {
			private boolean pressed = false;

			@Override
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX,
					float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);

				if (touchEvent.f()) {
					if (Game.getInstance().clickSound != null) {
						Game.getInstance().clickSound.e();
					}
					pressed = true;
				} else if (touchEvent.g()) {
					if (pressed && LevelCompleteScene.this.finished) {
						game.camera.a((org.a.b.a.a.a_2) null);
						game.camera.a(0.0F, 0.0F, game.cameraWidth, game.cameraHeight);
						game.camera.a((org.a.c.c.d) null);
						game.camera.a(600.0F, 240.0F);
						// Uses the same world index as the preferences key, so level 23 stores 1.
						Game.getInstance().pendingWorld = (levelNumber - 1) / 20;

						Game.getInstance().reset();
						
						level.disposeLevel();
						Game.getInstance().levelRunning = false;
						ScreenManager.getInstance().showLevelSelect(game.engine);
					}
				}

				return true;
			}
		};
		org.a.c.e.b_2 next = new org.a.c.e.b_2(centerX + 200, -20, 
				game.nextLevelButtonRegion, bufferManager) {
			private boolean pressed = false;

			@Override
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX,
					float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);

				if (touchEvent.f()) {
					if (Game.getInstance().clickSound != null) {
						Game.getInstance().clickSound.e();
					}
					pressed = true;
				} else if (touchEvent.g()) {
					if (pressed && LevelCompleteScene.this.finished) {

						game.camera.a(0.0F, 0.0F, game.cameraWidth, game.cameraHeight);

						game.camera.a((org.a.c.c.d) null);
						game.camera.a(600.0F, 352.0F);

						Game.getInstance().reset();
						level.disposeLevel();
						Game.getInstance().levelRunning = false;
						// The level after the last of a world, such as 20 to 21, lands in slot 0
						// of the next world.
						ScreenManager.getInstance().startLevel(game.engine, levelNumber + 1);
					}
				}

				return true;
			}
		};
		
		float achievementsX = centerX - 60;
		float leaderboardsX = centerX + 60;
		float buttonScale = 0.6F;
		
		org.a.c.e.b_2 achievementsButton = new org.a.c.e.b_2(achievementsX, 520, 
				game.achievementsButtonRegion, bufferManager) {
			private boolean pressed = false;

			@Override
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX,
					float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);

				if (touchEvent.f()) {
					if (Game.getInstance().clickSound != null) {
						Game.getInstance().clickSound.e();
					}
					pressed = true;
				} else if (touchEvent.g()) {
					// These two buttons do not wait for finished. Without a connection the tap
					// only starts connect(), and the screen opens on a later tap.
					if (pressed) {
						if (Game.getInstance().googleApiClient.isConnected()) {
							// The request code is handed back to the activity's onActivityResult
							// callback.
							Game.getInstance().activity.startActivityForResult(
									Games.Achievements
											.getAchievementsIntent(apiClient),
									1234567);
						} else {
							Game.getInstance().googleApiClient.connect();
						}
					}
				}

				return true;
			}
		};
		
	
		org.a.c.e.b_2 leaderboardsButton = new org.a.c.e.b_2(leaderboardsX, 520, 
				game.leaderboardsButtonRegion, bufferManager) {
			private boolean pressed = false;

			@Override
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX,
					float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);

				if (touchEvent.f()) {
					if (Game.getInstance().clickSound != null) {
						Game.getInstance().clickSound.e();
					}
					pressed = true;
				} else if (touchEvent.g()) {
					if (pressed) {
						if (Game.getInstance().googleApiClient.isConnected()) {
							Game.getInstance().activity
									.startActivityForResult(
											Games.Leaderboards
													.getAllLeaderboardsIntent(Game.getInstance().googleApiClient),
											123456);
						} else {
							Game.getInstance().googleApiClient.connect();
						}
					}
				}
				return true;
			}
		};

		c(replay);
		c(levelSelectButton);
		c(next);
		
		achievementsButton.h(buttonScale);
		leaderboardsButton.h(buttonScale);
	
		c(achievementsButton);
		c(leaderboardsButton);

		level.e(replay);
		level.e(levelSelectButton);
		level.e(next);
		
		level.e(achievementsButton);
		level.e(leaderboardsButton);

		camera.a((org.a.b.a.a.a_2) null);
		camera.a((org.a.c.c.d) null);
		b(camera.m(), camera.n()+80);

		level.e(star1);
		level.c(this);
		
		// The flag lives in the same "levels" preferences as the scores. ratePostponed is kept
		// only on the Game object, so "Later" suppresses the dialog only while that object lives.
		boolean rated = prefs.getBoolean("gameRated", false);
		
		if (!rated) {
			if (!Game.getInstance().ratePostponed) {
				// AlertDialog has to be built and shown on the UI thread, hence runOnUiThread.
				Game.getInstance().activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								activity);

						alertDialogBuilder.setMessage(Game.getInstance().activity
								.getString(R.string.rate));
						alertDialogBuilder.setNegativeButton("Later",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										Game.getInstance().ratePostponed = true;
									}
								});

						// "OK" and "Never" both store gameRated, so the prompt stops for good;
						// only "OK" also opens the store page.
						alertDialogBuilder.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										prefs.edit()
												.putBoolean("gameRated", true)
												.commit();
										Game.getInstance().activity
												.startActivity(new Intent(
														Intent.ACTION_VIEW,
														Uri.parse("market://details?id="
																+ Game.getInstance().activity
																		.getPackageName())));
									}
								});
						alertDialogBuilder.setNeutralButton("Never",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										prefs.edit()
												.putBoolean("gameRated", true)
												.commit();
									}
								});

						alertDialogBuilder.show();
					}
				});
			}
		}
	}

}
