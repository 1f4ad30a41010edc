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

/**
 * Result overlay shown over a finished level: it saves per-level scores, pushes play-games totals,
 * animates the score and stars, and offers replay, menu, next and optional rating.
 */
public final class LevelCompleteScene extends org.a.c.b.b {
	GoogleApiClient apiClient;
	Activity activity;
	
	private String bestScore = "0";
	boolean finished = false;
	private org.a.c.e.e star1, star2, star3;
	private float centerX;

	public LevelCompleteScene(org.a.f.e.e engine) {
		super(0.0F, 0.0F, Game.getInstance().cameraWidth, Game.getInstance().cameraHeight, engine);

		a(org.a.h.a.b.a_2.d);
		apiClient = Game.getInstance().googleApiClient;
		activity = Game.getInstance().activity;
		
		float width = Game.getInstance().cameraWidth;
		float height = Game.getInstance().cameraHeight;

		centerX = width / 2f;

		org.a.c.b.b overlay = new org.a.c.b.b(I() / 2f, K() / 2f, width, height, engine);
		overlay.a(org.a.h.a.b.a_2.b_3);
		overlay.j(0.5f);
		c(overlay);

		j(0);

		star1 = new org.a.c.e.e(350.0F, 250.0F, Game.getInstance().starRegion, engine);
		star2 = new org.a.c.e.e(450.0F, 250.0F, Game.getInstance().starRegion, engine);
		star3 = new org.a.c.e.e(550.0F, 250.0F, Game.getInstance().starRegion, engine);
		c(star1);
		c(star2);
		c(star3);

	}

	public final void finishLevel(final Level level, final org.a.b.a.b camera, final int levelNumber, final int score, 
							final int maxScore, final int collectedCoins, final int killedEnemies, 
							final int destroyedBlocks, final int hiddeBlocksFound) {
		// Cleared on every call so the replay, menu and next buttons stay inert until the 2.5 s
		// delayed callback below sets it again.
		finished = false;
		final LevelCompleteScene scene = this;
		a(new org.a.b.b.a.b(2.5F, new org.a.b.b.a.a_2() {

			@Override
			public void a(org.a.b.b.a.b action) {
				if (Game.getInstance().activity.getString(R.string.show_ad_in_level_complete_scene).equals("true"))
					Game.getInstance().activity.showAd();
				finished = true;
			}
		}));

		Game.getInstance().levelCompleted = true;

		int min = 0;
		bestScore = "0";
		// Scores are kept 20 levels per key as "score,stars;" entries; level 23 reads "points1"
		// and uses slot 2.
		SharedPreferences prefs = Game.getInstance().activity.getSharedPreferences("levels",Activity.MODE_PRIVATE);
		String s = prefs.getString("points" + (levelNumber - 1) / 20, "");
		// An empty preference splits to a single "" element, which the check before appending
		// relies on.
		String[] array = s.split(";");
		
		SharedPreferences p = Game.getInstance().activity.getSharedPreferences("play_games", Activity.MODE_PRIVATE);
		SharedPreferences.Editor m= p.edit();
		
		// These totals add this run to the stored sums; the coin count is stored as this run's
		// value only.
		int totalSummaryGP = score + p.getInt("totalScoreGP", 0);
		
		int collectedCoinsGP = collectedCoins;
		int killedEnemiesGP = killedEnemies + p.getInt("enemiesKilledGP", 0);
		int destroyedBlocksGP = destroyedBlocks + p.getInt("blocksDestroyedGP", 0);
		int hiddeBlocksGP = hiddeBlocksFound + p.getInt("hiddenBlocksGP", 0);
		
		// Counts every saved entry in the first four keys, and this level's result when it is
		// saved for the first time further down.
		int finishedLevelsGP = 0;
		for (int i = 0; i < 4; i++) {
			String temp_string = prefs.getString("points" + i, "");
			if (!temp_string.equals("")) {
				finishedLevelsGP += temp_string.split(";").length;
			}
		}
		if (array.length < ((levelNumber - 1) % 20) + 1 || array[0].equals("")) {
			finishedLevelsGP++;
		}
		
		m.putInt("levelsFinishedGP", finishedLevelsGP);
	
		m.putInt("totalScoreGP", totalSummaryGP);
		m.putInt("coinsCollectedGP", collectedCoinsGP);
		m.putInt("enemiesKilledGP", killedEnemiesGP);
		m.putInt("blocksDestroyedGP", destroyedBlocksGP);
		m.putInt("hiddenBlocksGP", hiddeBlocksGP);
		
		// Totals are stored locally before any submission, so they persist even when play games is
		// not connected.
		m.commit();

		if (apiClient != null && apiClient.isConnected()) {
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_total_score), totalSummaryGP);

			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_collected_coins), collectedCoinsGP);

			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_destroyed_blocks), destroyedBlocksGP);

			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_killed_enemies), killedEnemiesGP);

			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_finished_levels), finishedLevelsGP);

			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_hidden_blocks_found), hiddeBlocksGP);
			
			// Each increment is only sent when there is something to add.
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
			
			if (hiddeBlocksFound > 0) {
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hiddeBlocksFound);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hiddeBlocksFound);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hiddeBlocksFound);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hiddeBlocksFound);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hiddeBlocksFound);
			}

		}

		// A new entry is appended at the end of the string, so it lands in this level's slot only
		// if every earlier level in the same group already has one.
		if (array.length < ((levelNumber - 1) % 20) + 1 || array[0].equals("")) {
			String ars = "1";
			// Stars from the share of maxScore: 60% gives 2 and 80% gives 3. With maxScore 1000, a
			// score of 650 stores "650,2".
			if (score >= maxScore * 6f / 10f) {
				ars = "2";
				if (score >= maxScore * 8f / 10f) {
					ars = "3";
				}
			}
			s += score + "," + ars + ";";
		} else {
			// Throws NumberFormatException if the stored entry does not start with an integer.
			// bestScore keeps the old value so the animation can compare against it.
			min = Integer.valueOf(array[(levelNumber - 1) % 20].split(",")[0]);
			bestScore = array[(levelNumber - 1) % 20].split(",")[0];
			// Only a strictly higher score replaces the entry. The whole string is then rebuilt
			// with a trailing ';' after each entry.
			if (score > min) {
				String temp = "";
				String ars = "1";
				// The same thresholds as a first completion: 60% and 80%.
				if (score >= maxScore * 6f / 10f) {
					ars = "2";
					if (score >= maxScore * 8f / 10f) {
						ars = "3";
					}
				}
				array[(levelNumber - 1) % 20] = score + "," + ars;
				for (String st : array) {
					temp += st + ";";
				}
				s = temp;
			}
		}
		prefs.edit().putString("points" + (levelNumber - 1) / 20, s).commit();
		
		star1.i(0);
		star2.i(1);
		star3.i(1);

		final b_2 title = new b_2(centerX, 400,
				Game.getInstance().font,
				Game.getInstance().activity.getString(R.string.levelcomplete), new org.a.c.f.c(
						org.a.h.a.a.a_2.CENTER), Game.getInstance().vertexBufferObjectManager);
		title.h(0.85F);
		c(title);
		
		final b_2 score_txt = new b_2(centerX - 150, 260,
				Game.getInstance().font, "00000000000000000000", new org.a.c.f.c(
						org.a.h.a.a.a_2.LEFT), Game.getInstance().vertexBufferObjectManager);
		score_txt.h(0.85F);
		score_txt.a("0");
		c(score_txt);
		
		final b_2 best_txt = new b_2(centerX, 130,
				Game.getInstance().font, "00000000000000000000", new org.a.c.f.c(
						org.a.h.a.a.a_2.LEFT), Game.getInstance().vertexBufferObjectManager);
		best_txt.h(0.7F);
		best_txt.a("");
		c(best_txt);

		// Counts the displayed score up to the final score and lights the stars on the way.
		score_txt.a(new org.a.b.b.a.b(0.05f, true, new org.a.b.b.a.a_2() {
			private int finalScore;
			private int scoreLimit;
			private int step;
			private int counter;
			private b_2 levelscore;
			private LevelCompleteScene scene = LevelCompleteScene.this;
			private b_2 best;
			{
				finalScore = score;
				scoreLimit = maxScore;
				best = best_txt;
				levelscore = score_txt;
				// The count reaches the final score in about 40 steps at 0.05 s each. Score 2000
				// gives step 50, so it passes 2000 on the 41st tick and is clamped. A score under 40
				// counts up by 1.
				step = Math.max(1, finalScore / 40);
				counter = 0;
			}

			@Override
			public void a(org.a.b.b.a.b action) {
				counter += step;

				// Star thresholds match the first-completion rule: 60% and 80% of maxScore.
				if (counter >= scoreLimit * 6f / 10f) {
					scene.star2.i(0);
					if (counter >= scoreLimit * 8f / 10f) {
						scene.star3.i(0);
					}
				}

				if (counter > finalScore) {
					counter = finalScore;

					// bestScore is "0" on a first completion, so any positive score counts as a
					// new high score.
					if (finalScore > Integer.parseInt(bestScore)) {
						scene.a(new org.a.b.b.a.b(0.5F, new org.a.b.b.a.a_2() {

							@Override
							public void a(org.a.b.b.a.b action) {
								if (Game.getInstance().highScoreSound != null)
									Game.getInstance().highScoreSound.e();
							}
						}));
						best.a(Game.getInstance().activity.getString(R.string.newhigh));
					} else
						best.a(Game.getInstance().activity.getString(
								R.string.highscore)
								+ " " + Integer.parseInt(bestScore));

					levelscore.T();
				}

				levelscore.a(Game.getInstance().activity.getString(R.string.score) + "\t\t\t"
						+ "\n" + counter);
			}
		}));

		Game game = Game.getInstance();
		org.a.f.e.e engine1 = game.vertexBufferObjectManager;
		
		org.a.c.e.b_2 replay = new org.a.c.e.b_2(centerX - 200 , -20, 
				game.replayButtonRegion, engine1) {
			private boolean pressed = false;

			@Override
			public boolean a(org.a.e.b.a_2 event, float localX,
					float localY) {
				super.a(event, localX, localY);

				// A release only acts if the press started on this button, which the pressed flag
				// records.
				if (event.f()) {
					if (Game.getInstance().clickSound != null) {
						Game.getInstance().clickSound.e();
					}
					pressed = true;
				} else if (event.g()) {
					// Both a press and the finished flag are needed, so a tap during the first 2.5
					// s does nothing.
					if (pressed && scene.finished) {

						game.camera.a(0.0F, 0.0F, 1200.0F, 704.0F);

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
		org.a.c.e.b_2 select = new org.a.c.e.b_2(centerX, -20, 
				game.levelSelectButtonRegion, engine1) {
			private boolean pressed = false;

			@Override
			public boolean a(org.a.e.b.a_2 event, float localX,
					float localY) {
				super.a(event, localX, localY);

				if (event.f()) {
					if (Game.getInstance().clickSound != null) {
						Game.getInstance().clickSound.e();
					}
					pressed = true;
				} else if (event.g()) {
					if (pressed && scene.finished) {
						game.camera.a((org.a.b.a.a.a_2) null);
						game.camera.a(0.0F, 0.0F, 1200.0F, 704.0F);
						game.camera.a((org.a.c.c.d) null);
						game.camera.a(600.0F, 240.0F);
						// Returns the menu to the group of 20 that holds this level.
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
				game.nextLevelButtonRegion, engine1) {
			private boolean pressed = false;

			@Override
			public boolean a(org.a.e.b.a_2 event, float localX,
					float localY) {
				super.a(event, localX, localY);

				if (event.f()) {
					if (Game.getInstance().clickSound != null) {
						Game.getInstance().clickSound.e();
					}
					pressed = true;
				} else if (event.g()) {
					if (pressed && scene.finished) {

						game.camera.a(0.0F, 0.0F, 1200.0F, 704.0F);

						game.camera.a((org.a.c.c.d) null);
						game.camera.a(600.0F, 352.0F);

						Game.getInstance().reset();
						level.disposeLevel();
						Game.getInstance().levelRunning = false;
						ScreenManager.getInstance().startLevel(game.engine, levelNumber + 1);
					}
				}

				return true;
			}
		};
		
		float pos_x1 = centerX - 60;
		float pos_x2 = centerX + 60;
		float sc = 0.6F;
		
		boolean touch = Game.getInstance().touchscreen;
		
		org.a.c.e.b_2 achievements_button = new org.a.c.e.b_2(pos_x1, 520, 
				game.achievementsButtonRegion, engine1) {
			private boolean pressed = false;

			@Override
			public boolean a(org.a.e.b.a_2 event, float localX,
					float localY) {
				super.a(event, localX, localY);

				if (event.f()) {
					if (Game.getInstance().clickSound != null) {
						Game.getInstance().clickSound.e();
					}
					pressed = true;
				} else if (event.g()) {
					if (pressed) {
						// Not connected: the tap starts a connection, and the player has to tap
						// again to open the screen.
						if (Game.getInstance().googleApiClient.isConnected()) {
							// The request code comes back to the activity's onActivityResult.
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
		
	
		org.a.c.e.b_2 records_button = new org.a.c.e.b_2(pos_x2, 520, 
				game.leaderboardsButtonRegion, engine1) {
			private boolean pressed = false;

			@Override
			public boolean a(org.a.e.b.a_2 event, float localX,
					float localY) {
				super.a(event, localX, localY);

				if (event.f()) {
					if (Game.getInstance().clickSound != null) {
						Game.getInstance().clickSound.e();
					}
					pressed = true;
				} else if (event.g()) {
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
		c(select);
		c(next);
		
		achievements_button.h(sc);
		records_button.h(sc);
	
		c(achievements_button);
		c(records_button);

		level.e(replay);
		level.e(select);
		level.e(next);
		
		level.e(achievements_button);
		level.e(records_button);

		camera.a((org.a.b.a.a.a_2) null);
		camera.a((org.a.c.c.d) null);
		b(camera.m(), camera.n()+80);

		level.e(star1);
		level.c(this);
		
		// The rating flag is kept in the same "levels" preferences as the scores.
		boolean rated = prefs.getBoolean("gameRated", false);
		
		if (!rated) {
			boolean touchscreen = Game.getInstance().touchscreen;
			// "Later" only sets an in-memory flag, so the prompt returns after the game restarts.
			// "OK" and "Never" store gameRated and stop it for good.
			if (!Game.getInstance().ratePostponed) {
				// The dialog is built on the Android UI thread because finishLevel is not called
				// from it.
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

						alertDialogBuilder.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										prefs.edit()
												.putBoolean("gameRated", true)
												.commit();
										// Opens this package's store page through a market: URI.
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
