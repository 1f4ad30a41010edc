/*
 * Shows a coin count and, after a delay, moves two full-width panels apart, then hands control
 * back to another scene. startCountdown must be called after construction, because it sets the
 * return scene and music that the final listener uses. The whole sequence takes 2.5 seconds: a
 * 1.5-second timer, then a 1.0-second move.
 */
package com.dalnera.level2;

import com.PJMasks.PJmasksrunadventure.R;
import com.dalnera.screens.Game;

import org.a.c.a.l;
import org.a.c.f.b_2;

public final class CountdownScene extends org.a.c.c.e {

	org.a.c.b.b topPanel;
	org.a.c.b.b bottomPanel;
	private b_2 countdownText;
	org.a.a.a.a_2 music;
	org.a.c.c.e returnScene;

	/**
	 * 
	 * @param game
	 *            game instance
	 * @param bufferManager
	 *            vbo manager
	 */
	public CountdownScene(final Game game, final org.a.f.e.e bufferManager) {
		a(false);
		final org.a.c.b.b blackBG = new org.a.c.b.b(600, 350,
				game.cameraWidth, 800, bufferManager);
		blackBG.a(org.a.h.a.b.a_2.a);
		blackBG.j(0.3f);
		c(blackBG);
		topPanel = new org.a.c.b.b(600, 604, game.cameraWidth,
				200, bufferManager);
		topPanel.a(org.a.h.a.b.a_2.b_3);
		bottomPanel = new org.a.c.b.b(600, 100, game.cameraWidth,
				200, bufferManager);
		bottomPanel.a(org.a.h.a.b.a_2.b_3);
		c(topPanel);
		c(bottomPanel);
		countdownText = new b_2(600,
				352, game.font,
				game.activity
						.getString(R.string.count_down_scene_text)
						+ " 99999999", new org.a.c.f.c(
						org.a.h.a.a.a_2.CENTER),
				bufferManager);
		c(countdownText);
	}

	public final void startCountdown(final org.a.c.c.e returnScene,
			org.a.a.a.a_2 levelMusic, final int coins) {
		this.returnScene = returnScene;
		music = levelMusic;
		countdownText.a(Game.getInstance().activity
				.getString(R.string.count_down_scene_text) + " " + coins);
		// Passes 604 and 100, the same values the constructor gives the panels as their y.
		topPanel.c(604.0f);
		bottomPanel.c(100.0f);
		a(new org.a.b.b.a.b(
				1.5f, new org.a.b.b.a.a_2() {

					@Override
					public void a(
							final org.a.b.b.a.b timerHandler) {
						topPanel.a(new l(1.0f,
								topPanel.H(), topPanel.H()
										+ topPanel.K()));
						// Only the bottom panel's modifier carries a listener, so the hand-off
						// runs when that move ends. The top panel goes from H() to H() + K() and
						// the bottom from H() to H() - K() over the same second.
						bottomPanel.a(new l(1.0f,
								bottomPanel.H(),
								bottomPanel.H() - bottomPanel.K(),
								new org.a.h.g.g.a_2() {

									@Override
									public void a(
											final org.a.h.g.g modifier,
											final Object item) {
										// music may be null, but returnScene is used
										// unchecked and must be set.
										if (music != null) {
											music.a(0);
											music.e();
										}
										returnScene.q();
										Game.getInstance().level.started = true;
										Game.getInstance().engine.o()
												.c(0);
									}

									@Override
									public void b(
											final org.a.h.g.g modifier,
											final Object item) {
									}
								}));
					}
				}));
	}
}
