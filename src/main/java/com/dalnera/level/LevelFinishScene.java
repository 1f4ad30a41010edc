/*
 * Ends a level: records the level's best score and stars, updates running Play Games totals, sends
 * scores and achievement steps when the client is connected, then fills in the result panel. The
 * constructor only builds the full-screen background, so finishLevel must be called before the
 * panel has any text or buttons. finishLevel writes two SharedPreferences files: "levels" holds
 * the per-world score strings and "play_games" holds cumulative counters. The button handlers work
 * through the shared Game singleton, resetting its camera and levelRunning flag and handing
 * control to ScreenManager to replay the level or open level selection.
 */
package com.dalnera.level;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.PJMasks.PJmasksrunadventure.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.dalnera.GameActivity;
import com.dalnera.level2.Level;
import com.dalnera.screens.Game;
import com.dalnera.screens.ScreenManager;

import org.a.c.b.b;
import org.a.c.f.b_2;

public final class LevelFinishScene extends b {
	private Activity activity;
	private String bestScore="0";
	GoogleApiClient apiClient;
	/**
	 * Set true at the start of finishLevel; the replay and level-select handlers check it before
	 * they act.
	 */
	boolean levelFinished=false;
	/**
	 * Half the camera width, computed once in the constructor and used as the x centre for the
	 * texts and buttons placed in finishLevel.
	 */
	private float halfWidth;
	/**
	 * apiClient and activity are captured here from Game. Scores are sent through this captured
	 * client, while the achievements and leaderboards buttons check Game's current client at touch
	 * time.
	 */
	public LevelFinishScene(org.a.f.e.e bufferManager) {
		super(0, 0, Game.getInstance().cameraWidth, Game.getInstance().cameraHeight, bufferManager);
		this.a(org.a.h.a.b.a_2.d);
		apiClient=Game.getInstance().googleApiClient;
		activity=Game.getInstance().activity;
		float width = Game.getInstance().cameraWidth;
		float height = Game.getInstance().cameraHeight;
		halfWidth= width/2;
		// Second rectangle the same size as the camera, centred by halving this object's I() and
		// K().
		b dimmer = new b(I()/2, K()/2, width, height, bufferManager);
		dimmer.a(org.a.h.a.b.a_2.b_3);
		dimmer.j(0.5f);
		c(dimmer);
		j(0f);


	}

	/**
	 * Works in three steps: it saves scores and totals, sends Play Games updates if connected,
	 * then builds the panel and passes it to level. levelNumber is 1-based, and maxScore is the
	 * reference for the star thresholds.
	 */
	public void finishLevel(final Level level, org.a.b.a.b camera, final int levelNumber,int score,final int maxScore,int collectedCoins,int killedEnemies,int blocksDestroyed,int hiddenBlocksFound) {
		levelFinished=true;
		Game.getInstance().levelCompleted=true;
		bestScore = "0";
		// Scores are stored per world of 20 levels as "score,stars;" entries.
		SharedPreferences levelsPrefs = Game.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		// World key and slot both come from the 1-based level number: level 23 reads "points1" and
		// uses slot (23-1)%20 = 2.
		String pointsPref = levelsPrefs.getString("points" + (levelNumber - 1) / 20, "");
		// An unsaved world gives "", which splits to one empty element, so the new-entry tests
		// also check whether element 0 is empty.
		String[] pointsPrefSplit = pointsPref.split(";");
		SharedPreferences playGamesPrefs = Game.getInstance().activity.getSharedPreferences("play_games",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = playGamesPrefs.edit();
		int finishedLevelsGP=0;
		int totalScoreGP=0;
		int killedEnemiesGP=0;
		int destroyedBlocksGP=0;
		int hiddenBlocksGP=0;
		// Each counter is read, has this run's value added, and is written back under the same
		// key.
		totalScoreGP = playGamesPrefs.getInt("totalScoreGP",0);
		totalScoreGP+=score;
		killedEnemiesGP = playGamesPrefs.getInt("enemiesKilledGP",0);
		killedEnemiesGP+=killedEnemies;
		destroyedBlocksGP = playGamesPrefs.getInt("blocksDestroyedGP",0);
		destroyedBlocksGP+=blocksDestroyed;
		hiddenBlocksGP=playGamesPrefs.getInt("hiddenBlocksGP",0);
		hiddenBlocksGP+=hiddenBlocksFound;
		// Only worlds 0 to 3 are counted, with this level's entry when it is saved for the first
		// time below.
		for(int i=0;i<4;i++)
		{
			String savedPoints = levelsPrefs.getString("points"+i, "");
			if(!savedPoints.equals("")){
				finishedLevelsGP+=savedPoints.split(";").length;
			}
		}
		// Counts the level as new when the world has fewer entries than slot+1, or has none. Level
		// 23 with "500,3;400,2;" splits into 2 entries, which is less than 3, so it is new.
		if(!(pointsPrefSplit.length>=(((levelNumber-1)%20)+1))||(pointsPrefSplit[0].equals("")))
			finishedLevelsGP++;
		editor.putInt("levelsFinishedGP", finishedLevelsGP);
		editor.putInt("totalScoreGP", totalScoreGP);
		// Coins are saved as this call's collectedCoins value, replacing the stored one rather than adding
		// to it.
		editor.putInt("coinsCollectedGP", collectedCoins);
		editor.putInt("enemiesKilledGP", killedEnemiesGP);
		editor.putInt("blocksDestroyedGP", destroyedBlocksGP);
		editor.putInt("hiddenBlocksGP", hiddenBlocksGP);
		// commit writes synchronously, and it happens before any network call, so totals are kept
		// even when the client is not connected.
		editor.commit();
		if(apiClient!=null&&apiClient.isConnected())
		{
			Games.Leaderboards.submitScore(apiClient,  activity.getString(R.string.leaderboard_total_score), totalScoreGP);
			Games.Leaderboards.submitScore(apiClient,  activity.getString(R.string.leaderboard_collected_coins), collectedCoins);
			Games.Leaderboards.submitScore(apiClient,  activity.getString(R.string.leaderboard_destroyed_blocks), destroyedBlocksGP);
			Games.Leaderboards.submitScore(apiClient,  activity.getString(R.string.leaderboard_killed_enemies), killedEnemiesGP);
			Games.Leaderboards.submitScore(apiClient,  activity.getString(R.string.leaderboard_finished_levels), finishedLevelsGP);
			Games.Leaderboards.submitScore(apiClient,  activity.getString(R.string.leaderboard_hidden_blocks_found), hiddenBlocksGP);
			
			// Zero counts are skipped, and each tier of an achievement family gets the same number
			// of steps.
			if(collectedCoins>0)
			{	
				Games.Achievements.increment(apiClient,  activity.getString(R.string.achievement_100_coins_collected),collectedCoins);
				Games.Achievements.increment(apiClient,  activity.getString(R.string.achievement_1000_coins_collected),collectedCoins);
				Games.Achievements.increment(apiClient,  activity.getString(R.string.achievement_10000_coins_collected),collectedCoins);
			}
			if(killedEnemies>0)
			{
				Games.Achievements.increment(apiClient,  activity.getString(R.string.achievement_10_enemies_killed),killedEnemies);
				Games.Achievements.increment(apiClient,  activity.getString(R.string.achievement_100_enemies_killed),killedEnemies);	
				Games.Achievements.increment(apiClient,  activity.getString(R.string.achievement_1000_enemies_killed),killedEnemies);
				Games.Achievements.increment(apiClient,  activity.getString(R.string.achievement_5000_enemies_killed),killedEnemies);		

			}
			if(hiddenBlocksFound>0)
			{
				Games.Achievements.increment(apiClient,  activity.getString(R.string.achievement_5_hidden_blocks_found),hiddenBlocksFound);
				Games.Achievements.increment(apiClient,  activity.getString(R.string.achievement_10_hidden_blocks_found),hiddenBlocksFound);
				Games.Achievements.increment(apiClient,  activity.getString(R.string.achievement_25_hidden_blocks_found),hiddenBlocksFound);
				Games.Achievements.increment(apiClient,  activity.getString(R.string.achievement_50_hidden_blocks_found),hiddenBlocksFound);
				Games.Achievements.increment(apiClient,  activity.getString(R.string.achievement_100_hidden_blocks_found),hiddenBlocksFound);
			}
		}	if(!(pointsPrefSplit.length>=(((levelNumber-1)%20)+1))||(pointsPrefSplit[0].equals("")))
		{
			// With maxScore 1000, a score of 700 passes 600 but not 800, giving "2"; a score below
			// 600 gives "1".
			String stars = (score >= maxScore * 6.0f / 10.0f)
					? ((score >= maxScore * 8.0f / 10.0f) ? "3"
							: "2")
					: "1";

			// Appended at the end, so the entry sits at this level's slot only when each earlier
			// level of the world already has an entry.
			pointsPref += score + "," + stars + ";";


		} else {
			// Takes the score part of "score,stars". Integer.valueOf throws NumberFormatException
			// if that part is not a number.
			bestScore =  pointsPrefSplit[(levelNumber - 1) % 20].split(",")[0];
			// An equal or lower score keeps the old entry and stars, and pointsPref is saved
			// unchanged.
			if (score > Integer.valueOf(bestScore)) {

				// On a replacement, 3 stars need 80% as on a first finish.
				String stars = (score >= maxScore * 6.0f / 10.0f)
						? ((score >= maxScore * 8.0f / 10.0f) ? "3"
								: "2")
						: "1";
				pointsPrefSplit[(levelNumber - 1) % 20] = score + ","
						+ stars;
				// Rebuilt with a ";" after every entry, which matches the form of appended
				// entries.
				pointsPref="";
				for (String entry : pointsPrefSplit)
				{pointsPref += entry + ";";
				}

			}
		}
		// Written back on every call, even when nothing changed.
		levelsPrefs.edit().putString("points" + (levelNumber - 1) / 20, pointsPref).commit();
		b_2 titleText = new b_2(halfWidth, 400,
				Game.getInstance().font, Game.getInstance().activity.getString(R.string.game_finished_title), new org.a.c.f.c(org.a.h.a.a.a_2.CENTER),
				Game.getInstance().vertexBufferObjectManager);
		titleText.h(0.75f);
		c(titleText);

		b_2 messageText = new b_2(halfWidth, 220,
				Game.getInstance().font, Game.getInstance().activity.getString(R.string.game_finished), new org.a.c.f.c(org.a.h.a.a.a_2.CENTER),
				Game.getInstance().vertexBufferObjectManager);
		messageText.h(0.6f);
		c(messageText);

		final Game gameMain = Game.getInstance();
		// Replay stays at -20 like the other buttons. touched is set by the first branch, and the
		// second branch acts only after that and once levelFinished is set. Unlike the next-level
		// and level-select handlers, it does not call Game.reset().
		org.a.c.e.b_2 replayButton = new org.a.c.e.b_2(halfWidth-200, -20,
				gameMain.replayButtonRegion, gameMain.vertexBufferObjectManager){

			private boolean touched;

			@Override
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
				if (touchEvent.f()) {
					touched = true;
					if(Game.getInstance().clickSound!=null)
						Game.getInstance().clickSound.e();
				} else if (touchEvent.g() && touched&&levelFinished){

					gameMain.camera.a(0.0f, 0.0f, gameMain.cameraWidth,
							gameMain.cameraHeight);
					gameMain.camera.a((org.a.c.c.d) null);
					// Same values as the next-level handler; the level-select handler uses 240
					// instead of 352.
					gameMain.camera.a(600f, 352f);
					level.disposeLevel();
					Game.getInstance().levelRunning=false;
					ScreenManager.getInstance().enterLevel(gameMain.engine, levelNumber);

				}
				return true;
			}

			{
				touched =false;
			}
		};

		// Sets pendingWorld from the level number, so finishing level 23 selects world (23-1)/20 =
		// 1.
		org.a.c.e.b_2 levelSelectButton = new org.a.c.e.b_2(halfWidth, -20,
				gameMain.levelSelectButtonRegion, gameMain.vertexBufferObjectManager){

			private boolean touched;
			@Override
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent,touchAreaLocalX, touchAreaLocalY);
				if (touchEvent.f()) {
					touched = true;
					if(Game.getInstance().clickSound!=null)
						Game.getInstance().clickSound.e();
				} else if (touchEvent.g() && touched&&levelFinished){


					gameMain.camera.a((org.a.b.a.a.a_2) null);
					gameMain.camera.a(0.0f, 0.0f, gameMain.cameraWidth,
							gameMain.cameraHeight);
					gameMain.camera.a((org.a.c.c.d) null);
					gameMain.camera.a(600f, 240f);
					Game.getInstance().pendingWorld=(levelNumber -1)/20;
					// Game.reset() runs before level.disposeLevel() here.
					Game.reset();
					level.disposeLevel();
					Game.getInstance().levelRunning=false;
					ScreenManager.getInstance().showLevelSelect(gameMain.engine);
				}

				return true;
			}
			{				
				touched=false;
			}
		};




		new org.a.c.e.b_2(halfWidth+200, -20,
				gameMain.nextLevelButtonRegion, gameMain.vertexBufferObjectManager){
			private boolean touched;

			@Override
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
				if (touchEvent.f()) {
					touched = true;
					if(Game.getInstance().clickSound!=null)
						Game.getInstance().clickSound.e();
				} else if (touchEvent.g() && touched&&levelFinished){

					gameMain.camera.a(0.0f, 0.0f, gameMain.cameraWidth,
							gameMain.cameraHeight);
					gameMain.camera.a((org.a.c.c.d) null);
					gameMain.camera.a(600f, 352f);
					Game.reset();
					level.disposeLevel();
					Game.getInstance().levelRunning=false;
					ScreenManager.getInstance().startLevel(gameMain.engine, (levelNumber +1));

				}
				return true;
			}
			{
				touched=false;
			}
		};







        // Achievements and leaderboards sit 120 apart, centred on halfWidth, at y 520.
        float achievementsX = halfWidth -60;
		float leaderboardsX = halfWidth+60;
		org.a.c.e.b_2 achievementsButton = new org.a.c.e.b_2(achievementsX, 520, gameMain.achievementsButtonRegion, gameMain.vertexBufferObjectManager){
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY)
			{
				super.a(touchEvent,touchAreaLocalX,touchAreaLocalY);


				if(touchEvent.f()){
					if(Game.getInstance().clickSound!=null)
						Game.getInstance().clickSound.e();
					touched = true;
				}
				else if(touchEvent.g()&&touched)
				{
					// When not connected, it only starts connecting; the user must press again to
					// open the achievements screen. It does not check levelFinished.
					if(Game.getInstance().googleApiClient.isConnected())
					{
						GameActivity gameActivity = Game.getInstance().activity;
						int requestCode=1234567;
						gameActivity.startActivityForResult(Games.Achievements.getAchievementsIntent(LevelFinishScene.this.apiClient), requestCode);
					}
					else
					{

						Game.getInstance().googleApiClient.connect();
					}
				}
				return true;
			}
			private boolean touched=false;
		};
		org.a.c.e.b_2 leaderboardsButton = new org.a.c.e.b_2(leaderboardsX, 520, gameMain.leaderboardsButtonRegion, gameMain.vertexBufferObjectManager){
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY)
			{
				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
				if(touchEvent.f()){	
					if(Game.getInstance().clickSound!=null)
						Game.getInstance().clickSound.e();
					touched = true;
					}
				else if(touchEvent.g()&&touched)
				{
					// Same flow as achievements: connect if needed, otherwise open all
					// leaderboards with request code 123456.
					if(Game.getInstance().googleApiClient.isConnected())
					{
						GameActivity gameActivity = Game.getInstance().activity;
						int requestCode = 123456;
						gameActivity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(Game.getInstance().googleApiClient), requestCode);
					}
					else
					{
						Game.getInstance().googleApiClient.connect();}
				}
				return true;
			}
			private boolean touched=false;
		};

		c(replayButton);
		c(levelSelectButton);
		achievementsButton.h(0.6f);
		leaderboardsButton.h(0.6f);
		c(achievementsButton);
		c(leaderboardsButton);
		level.e(replayButton);
		level.e(levelSelectButton);
		level.e(achievementsButton);
		level.e(leaderboardsButton);


		camera.a((org.a.b.a.a.a_2) null);
		camera.a((org.a.c.c.d) null);
		b(camera.m(), camera.n()+80);

		level.c(this);


	}
}
