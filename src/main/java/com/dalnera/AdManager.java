package com.dalnera;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnera.screens.Game;

/**
 * Rewarded video ads. A finished video pays coins into the store balance.
 */
public final class AdManager {
	/** Coins paid for one watched video, as the store's "100 coins" entry offers. */
	private static final int VIDEO_REWARD = 100;

	private static final ads.RewardedVideo rewardedVideo = new ads.RewardedVideo();

	private AdManager() {
	}

	/**
	 * Plays a rewarded video; when it has been watched the reward is added to the saved coins and
	 * the open store shows the new balance.
	 */
	public static void showRewardedVideo(final boolean preload) {
		rewardedVideo.show(new ads.RewardedVideo.Listener() {

			@Override
			public void onRewarded() {
				final Game game = Game.getInstance();
				final SharedPreferences prefs = game.activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
				prefs.edit().putInt("coinsCollectedGP", prefs.getInt("coinsCollectedGP", 0) + VIDEO_REWARD).commit();
				game.engine.a(new Runnable() {

					@Override
					public void run() {
						if (game.storeScene != null)
							game.storeScene.reloadCoins();
					}
				});
			}
		});
	}
}
