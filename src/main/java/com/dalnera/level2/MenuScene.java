/*
 * Builds the main menu scene: a full-screen background sprite, a menu layer with three items
 * (play, settings, quit) and ten minion sprites, each given two looping modifiers with random
 * timing. initScene also fills in missing sound settings in the "sound" preference file and passes
 * the stored volumes to the engine through i() and h(). It counts menu builds in two preference
 * files, shows the cookie dialog, calls e() on the shared menu music when needed and puts a new
 * CountdownScene on the Game singleton. Item clicks come back through a(menuItem), because the
 * scene passes itself to the layer as its a_3 and implements that interface.
 */
package com.dalnera.level2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;

import com.dalnera.screen.CookieConsentDialog;

import java.util.Random;

import org.a.c.a.n;
import org.a.c.a.o;
import org.a.c.a.p;

public final class MenuScene extends com.dalnera.screen.BaseScene implements org.a.c.c.b.a_2.a_3{
	/* Variables */
	private org.a.c.c.b.a_2 menuLayer;
	/**
	 * Opened in initScene on the "sound" preference file, which holds the menu-build counter and
	 * the two volume values.
	 */
	private SharedPreferences prefs;
	private org.a.a.a.a_2 menuMusic;
	
	@Override
	public final void initScene() {
		b(true);

		/* Create the background sprite */
		final org.a.c.e.d background = new org.a.c.e.d(600, 352, this.game.cameraWidth, this.game.cameraHeight, this.game.menuBackgroundRegion, this.bufferManager) {
			@Override
			protected final void b(org.a.f.d.d glState, org.a.b.a.b camera) {
				super.b(glState, camera);
				glState.d();
			}
		};
		// The background is placed at 600, 352, which is half of the 1200 x 704 size given to it.
		this.c(background);

		this.menuLayer = new  org.a.c.c.b.a_2(this.camera);
		org.a.c.c.b.b.b playItem = new  org.a.c.c.b.b.b(0, this.game.playButtonRegion, this.bufferManager);
		org.a.c.c.b.b.a_2 playButton = new  org.a.c.c.b.b.a.b(playItem, 1.1f, 1.0f);
		org.a.c.c.b.b.b settingsItem = new  org.a.c.c.b.b.b(3, this.game.settingsButtonRegion, this.bufferManager);
		org.a.c.c.b.b.a_2 settingsButton = new  org.a.c.c.b.b.a.b(settingsItem, 1.1f, 1.0f);

		org.a.c.c.b.b.b quitItem = new  org.a.c.c.b.b.b(2, this.game.quitButtonRegion, this.bufferManager);
		org.a.c.c.b.b.a_2 quitButton = new  org.a.c.c.b.b.a.b(quitItem, 1.1f, 1.0f);


		this.menuLayer.a(playButton);
		this.menuLayer.a(settingsButton);
		this.menuLayer.a(quitButton);
		this.menuLayer.c();
		this.menuLayer.a(false);

		// Play sits at x 600, the horizontal middle of the 1200-wide area. Quit is 280 to its left
		// and settings 280 to its right, all on y 130.
		playButton.b(600, 130);
		settingsButton.b(880, 130);
		quitButton.b(320, 130);

		this.menuLayer.a((org.a.c.c.b.a_2.a_3)this);

		// These are ten fixed positions. posY must have at least as many entries as posX, because
		// the loop bound is posX.length.
		float[] posX = new float[] { 410, 314, 450, 530, 670, 750, 890, 640, 320, 790};
		float[] posY = new float[] { 530, 370, 430, 370, 460, 370, 470, 360, 460, 450};

		for(int i = 0; i < posX.length; i++)
		{

			final org.a.c.e.a_2 minion = new org.a.c.e.a_2(posX[i], posY[i], this.game.minionRegion, this.bufferManager);
			minion.h(0.0f);
			this.c(minion);
			// The start delay below is (nextInt(2)+1) times (nextFloat()+1). The first factor is 1
			// or 2 and the second lies in [1, 2), so the value runs from 1 to just under 4; for
			// example, 2 and 1.5 give 3, which puts the minions out of step with each other.
			Random rnd = new Random();

			// animate minion: random start delay, then endless pulsing
			final org.a.c.a.h<org.a.h.g.f> startDelay = new org.a.c.a.c<org.a.h.g.f>((rnd.nextInt(2)+1) * (rnd.nextFloat()+1));


			final org.a.c.a.h<org.a.h.g.f> scaleUp = new o<org.a.h.g.f>(0.6f, 0, 0.35f);
			final org.a.c.a.h<org.a.h.g.f> scaleDown = new o<org.a.h.g.f>(0.6f, 0.35f,0f, new org.a.h.g.g.a_2() {

				@Override
				public final void a(final org.a.h.g.g modifier, final Object item) { }

				@Override
				public final void b(final org.a.h.g.g modifier, final Object item) { }
			});

			final org.a.c.a.h<org.a.h.g.f> pulse = new p<org.a.h.g.f>(startDelay, scaleUp, scaleDown);
			final org.a.c.a.h<org.a.h.g.f> pulseLoop = new org.a.c.a.i<org.a.h.g.f>(pulse);

			final org.a.c.a.h<org.a.h.g.f> spin = new n<org.a.h.g.f>(0.06f, (rnd.nextInt(2)+1 *rnd.nextFloat()+1));
			minion.a(new org.a.c.a.i<org.a.h.g.f>(spin));

			minion.a(pulseLoop);
		}


		this.a(menuLayer);
		this.camera.a((org.a.c.c.d) null);


		prefs = com.dalnera.screens.Game.getInstance().activity.getSharedPreferences("sound",Activity.MODE_PRIVATE);

		// The counter under "firstStart" rises by one on every initScene call, so it reads 1 after
		// the first build on a fresh install.
		int times = prefs.getInt("firstStart", 0) +1;
		prefs.edit().putInt("firstStart", times).commit();

		// The -100 default marks a missing value. Any negative result, whether absent or stored,
		// is replaced, so a first run stores 0.2 for music and 1 for effects, while a stored 0.5
		// is kept as it is.
		if(prefs.getFloat("sound_music", -100f) < 0)
		{
			prefs.edit().putFloat("sound_music", 0.2f).commit();
		}

		if(prefs.getFloat("sound_effects", -100f) < 0)
		{
			prefs.edit().putFloat("sound_effects", 1f).commit();
		}

		com.dalnera.screens.Game.getInstance().engine.i().a(prefs.getFloat("sound_music", 1f));
		com.dalnera.screens.Game.getInstance().engine.h().a(prefs.getFloat("sound_effects", 1f));

		// Cookie message
		new CookieConsentDialog(this.game.activity);

		menuMusic = com.dalnera.screens.Game.getInstance().menuMusic;
		// e() is skipped when there is no menu music or when k() already returns true.
		if(menuMusic != null && !menuMusic.k())
		{
			menuMusic.e();
		}

		// A new CountdownScene replaces the one held by the Game singleton each time the menu is
		// built.
		com.dalnera.screens.Game.getInstance().countdownScene = new CountdownScene(this.game, this.bufferManager);

		SharedPreferences playGamesPrefs = com.dalnera.screens.Game.getInstance().activity.getSharedPreferences("play_games", Activity.MODE_PRIVATE);
		// Counts menu builds again, separately, under "timesPlayedGP" in the "play_games" file.
		playGamesPrefs.edit().putInt("timesPlayedGP", playGamesPrefs.getInt("timesPlayedGP", 0) + 1).commit();
	}

	@Override
	public final void onBackKeyPressed() {
		// prepareExit must run first, because System.exit(0) ends the process and nothing after it
		// runs.
		this.game.activity.prepareExit();
		System.exit(0);
	}
	
	@Override
	public final void disposeScene() {
	}

	@Override
	public final int getSceneId() {
		return com.dalnera.screens.ScreenManager.Phase.second;
	}

	/**
	 * Case values match the first constructor arguments of the items made in initScene: 0 for
	 * play, 3 for settings and 2 for quit. clickSound.e() is called first whenever clickSound is
	 * not null; true marks a handled value and any other value returns false.
	 */
	@Override
	public final boolean a(final org.a.c.c.b.b.a_2 menuItem) {
		if(this.game.clickSound!= null)
			this.game.clickSound.e();
		switch(menuItem.b()) {
			case 0:
				com.dalnera.screens.Game.getInstance().preparePlay();
				com.dalnera.screens.ScreenManager.getInstance().showLevelSelect(engine);

				return true;
			case 1:

				return true;
			case 2: /* Quit-Button. */
				System.exit(0);
				return true;
			case 3:
				this.a(new com.dalnera.level.SoundSettingsScene(this.bufferManager, this, this.menuLayer));
				return true;
			case 4:
				this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
				return true;
			case 6:
				this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Games")));
				return true;
			default:
				return false;
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key, so no key event is consumed here.
		return false;
	}
}
