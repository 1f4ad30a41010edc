/*
 * Builds a sound settings scene on a layer that covers the whole camera, with two slider tracks
 * and knobs for sound effects and music, their labels, and a back button. The knob positions come
 * from the "sound" SharedPreferences keys "sound_effects" and "sound_music". Each stored value is
 * mapped onto a 400-unit span centred on centerX. While a press is active, a move event shifts the
 * knob and passes its 0..1 ratio to the engine. Any other event saves that ratio. The back button
 * gives returnScene to the parent through a Runnable on the engine.
 */
package com.dalnera.level;

import android.content.SharedPreferences;

import com.dalnera.screens.Game;

import org.a.c.e.b_2;

public final class SoundSettingsScene extends org.a.c.c.e {

	private SharedPreferences prefs;
	private org.a.c.b.b rootLayer;
	int minX;	
	int maxX;
	private float centerX;
	private b_2 musicSlider;
	private b_2 sfxSlider;
	private float baseY = 400;
	private org.a.c.f.b_2 musicLabel;
	private org.a.c.f.b_2 sfxLabel;
	org.a.c.c.b.a_2 returnScene;


	public SoundSettingsScene(org.a.f.e.e bufferManager, final org.a.c.c.e parent, org.a.c.c.b.a_2 menuLayer) {
		// centerX is still 0 at this point, so these give -200 and 200. They are set again after
		// centerX is known.
		minX = (int) (centerX - 200);
		maxX = (int) (centerX + 200);

		a(false);		
		this.returnScene = menuLayer;

		// Mode 0 is Context.MODE_PRIVATE.
		prefs = Game.getInstance().activity.getSharedPreferences("sound", 0);
		
		b(true);

		final float cameraWidth = Game.getInstance().cameraWidth;
		final float cameraHeight = Game.getInstance().cameraHeight;
		// For example, a camera width of 800 gives centerX 400.
		centerX = cameraWidth / 2;
		rootLayer = new org.a.c.b.b(0, 0, cameraWidth, cameraHeight, bufferManager);
		rootLayer.a(org.a.h.a.b.a_2.b_3);
		rootLayer.j(0.5f);

		c(rootLayer);

		org.a.c.e.d sfxTrack = new org.a.c.e.d(centerX, baseY + 280f, Game.getInstance().sliderBackgroundRegion, bufferManager);
		org.a.c.e.d musicTrack = new org.a.c.e.d(centerX, baseY + 115f, Game.getInstance().sliderBackgroundRegion, bufferManager);
		
		rootLayer.c(sfxTrack);
		rootLayer.c(musicTrack);

		final Game game = Game.getInstance();
		b_2 backButton = new b_2(centerX , baseY - 130f, game.backButtonRegion, game.vertexBufferObjectManager){

			@Override
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {

				super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
				// An event matching g() queues the scene change. One matching f() plays clickSound
				// only if it is non-null. The handler returns true in every case.
				if(touchEvent.g() )
				{
					game.engine.a(new Runnable() {

						public void run() {
							parent.a(returnScene);
						}
					});
					return true;
				}else if(touchEvent.f()){
					if(Game.getInstance().clickSound != null)

						Game.getInstance().clickSound.e();
				}
				return true;	
			}
		};


		// With centerX 400 this gives minX 200 and maxX 600, so the span matches the divisor of
		// 400.
		minX = (int)(centerX - 200);
		maxX = (int)(centerX + 200);

		// Slider knobs move between minX and maxX; their offset from minX divided by 400 is the volume (0..1)
		sfxSlider = new b_2( (centerX - 200) + 400 * prefs.getFloat("sound_effects", 1), 280f + baseY , Game.getInstance().sliderKnobRegion ,Game.getInstance().vertexBufferObjectManager){
			// This flag is set by an f() event and cleared by any event that matches neither f()
			// nor h(), so moves only count after a press.
			private boolean press = false;
			@Override
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				if (touchEvent.f())
					press = true;
				else if (touchEvent.h()) {
					if (press && (G()  >= minX && G() <= maxX) ) {
						// The touch value less 300 is clamped to [minX, maxX]. For example, 800
						// gives 500, and with minX 200 the ratio is (500-200)/400 = 0.75.
						if(touchEvent.b() - 300 < minX)
							b(minX);
						else if(touchEvent.b() - 300 > maxX)
							b(maxX);
						else
							b(touchEvent.b() - 300);
						
						Game.getInstance().engine.h().a( (G() - minX) / 400);
					}
					
				} else {
					press = false;
					// The ratio is written synchronously with commit, under the same key that sets
					// the knob's starting position.
					prefs.edit().putFloat("sound_effects", (G() - minX) / 400).commit();
				}

				return super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
			}
		};

		// The same handling as sfxSlider, but it uses the "sound_music" key and engine.i().
		musicSlider = new b_2( ((centerX - 200) + 400 * prefs.getFloat("sound_music", 1)), 115 + baseY , Game.getInstance().sliderKnobRegion ,Game.getInstance().vertexBufferObjectManager){
			private boolean press = false;
			@Override
			public boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
				if (touchEvent.f())
					press = true;
				else if (touchEvent.h()) {
					if (press && (G()  >= minX && G() <= maxX) ) {
						
						if(touchEvent.b() - 300 < minX)
							b(minX);
						else if(touchEvent.b() - 300 > maxX)
							b(maxX);
						else
							b(touchEvent.b() - 300);
						Game.getInstance().engine.i().a( (G() - minX) / 400);
					}
					
				} else {
					press = false;
					prefs.edit().putFloat("sound_music", (G() - minX) / 400).commit();
				}

				return super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
			}
		};



		rootLayer.c(sfxSlider);
		rootLayer.c(musicSlider);
		
		e(sfxSlider);
		e(musicSlider);
		rootLayer.c(backButton);		
		e(backButton);
		org.a.b.a.b camera = Game.getInstance().camera;

		this.returnScene = menuLayer;
		// This places the knobs again. If nothing is stored for music, the knob goes to 0.3 of the
		// span here, overriding the default of 1 used in the constructor call.
		musicSlider.b(  (centerX - 200) +  prefs.getFloat("sound_music",0.3f) * 400 );
		sfxSlider.b(  (centerX - 200) + prefs.getFloat("sound_effects", 1f) * 400 );

		parent.b(true);
		// The casts pick which camera.a overload receives null.
		camera.a((org.a.b.a.a.a_2) null);
		camera.a((org.a.c.c.d) null);

		// Each label sits 160 units left of centre and about 56 units above its track.
		musicLabel = new org.a.c.f.b_2(centerX - 160, baseY + 172f, Game.getInstance().font, "MFX", new org.a.c.f.c(org.a.h.a.a.a_2.LEFT), Game.getInstance().vertexBufferObjectManager);
		musicLabel.h( 0.55f);
		rootLayer.c(musicLabel);

		sfxLabel  = new org.a.c.f.b_2(centerX - 160, baseY + 336f, Game.getInstance().font, "SFX", new org.a.c.f.c(org.a.h.a.a.a_2.LEFT), Game.getInstance().vertexBufferObjectManager);
		sfxLabel.h( 0.55f);
		rootLayer.c(sfxLabel);

		b(camera.m(),camera.n() + 20);
	}
}
