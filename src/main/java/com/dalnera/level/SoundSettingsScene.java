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


	public SoundSettingsScene(org.a.f.e.e game, final org.a.c.c.e parent, org.a.c.c.b.a_2 buildScene) {
		minX = (int) (centerX - 200);
		maxX = (int) (centerX + 200);

		a(false);		
		this.returnScene = buildScene;

		prefs = Game.getInstance().activity.getSharedPreferences("sound", 0);
		
		b(true);

		final float cameraWidth = Game.getInstance().cameraWidth;
		final float cameraHeight = Game.getInstance().cameraHeight;
		centerX = cameraWidth / 2;
		rootLayer = new org.a.c.b.b(0, 0, cameraWidth, cameraHeight, game);
		rootLayer.a(org.a.h.a.b.a_2.b_3);
		rootLayer.j(0.5f);

		c(rootLayer);

		org.a.c.e.d background = new org.a.c.e.d(centerX, baseY + 280f, Game.getInstance().sliderBackgroundRegion, game);
		org.a.c.e.d background2 = new org.a.c.e.d(centerX, baseY + 115f, Game.getInstance().sliderBackgroundRegion, game);
		
		rootLayer.c(background);
		rootLayer.c(background2);

		final Game t = Game.getInstance();
		b_2 bBack = new b_2(centerX , baseY - 130f, t.backButtonRegion, t.vertexBufferObjectManager){

			@Override
			public boolean a(org.a.e.b.a_2 event, float X, float Y) {

				super.a(event, X, Y);
				if(event.g() )
				{
					// The scene switch is handed to the engine as a Runnable instead of happening
					// inside the touch handler.
					t.engine.a(new Runnable() {

						public void run() {
							parent.a((org.a.c.c.e) returnScene);
						}
					});
					return true;
				}else if(event.f()){
					if(Game.getInstance().clickSound != null)

						Game.getInstance().clickSound.e();
				}
				return true;	
			}
		};


		// centerX gets its value only once the camera width is read, so the slider bounds are
		// taken from this point on.
		minX = (int)(centerX - 200);
		maxX = (int)(centerX + 200);

		// Slider knobs move between minX and maxX; their offset from minX divided by 400 is the volume (0..1)
		sfxSlider = new b_2( (centerX - 200) + 400 * prefs.getFloat("sound_effects", 1), 280f + baseY , Game.getInstance().sliderKnobRegion ,Game.getInstance().vertexBufferObjectManager){
			private boolean press = false;
			@Override
			public boolean a(org.a.e.b.a_2 event, float X, float Y) {
				// A drag moves the knob only if it began with a press on this knob.
				if (event.f())
					press = true;
				else if (event.h()) {
					if (press && (G()  >= minX && G() <= maxX) ) {
						// Clamping keeps the stored volume within 0..1.
						if(event.b() - 300 < minX)
							b(minX);
						else if(event.b() - 300 > maxX)
							b(maxX);
						else
							b((float) (event.b() - 300));
						
						// The volume changes live while dragging but is saved only when the touch
						// ends.
						Game.getInstance().engine.h().a( (G() - minX) / 400);
					}
					
				} else {
					press = false;
					// commit() writes synchronously, so the value is stored before the scene can
					// be left.
					prefs.edit().putFloat("sound_effects", (G() - minX) / 400).commit();
				}

				return super.a(event, X, Y);
			}
		};

		musicSlider = new b_2( ((centerX - 200) + 400 * prefs.getFloat("sound_music", 1)), 115 + baseY , Game.getInstance().sliderKnobRegion ,Game.getInstance().vertexBufferObjectManager){
			private boolean press = false;
			@Override
			public boolean a(org.a.e.b.a_2 event, float X, float Y) {
				if (event.f())
					press = true;
				else if (event.h()) {
					if (press && (G()  >= minX && G() <= maxX) ) {
						
						if(event.b() - 300 < minX)
							b(minX);
						else if(event.b() - 300 > maxX)
							b(maxX);
						else
							b((float) (event.b() - 300));
						Game.getInstance().engine.i().a( (G() - minX) / 400);
					}
					
				} else {
					press = false;
					prefs.edit().putFloat("sound_music", (G() - minX) / 400).commit();
				}

				return super.a(event, X, Y);
			}
		};



		rootLayer.c(sfxSlider);
		rootLayer.c(musicSlider);
		
		e(sfxSlider);
		e(musicSlider);
		rootLayer.c(bBack);		
		e(bBack);
		org.a.b.a.b hud = Game.getInstance().camera;

		this.returnScene = buildScene;
		// The knobs are placed again from the stored volumes. With no stored value, the music knob
		// sits at 30% of its track.
		musicSlider.b(  (centerX - 200) +  prefs.getFloat("sound_music",0.3f) * 400 );
		sfxSlider.b(  (centerX - 200) + prefs.getFloat("sound_effects", 1f) * 400 );

		parent.b(true);
		hud.a((org.a.b.a.a.a_2) null);
		hud.a((org.a.c.c.d) null);

		musicLabel = new org.a.c.f.b_2(centerX - 160, baseY + 172f, Game.getInstance().font, "MFX", new org.a.c.f.c(org.a.h.a.a.a_2.LEFT), Game.getInstance().vertexBufferObjectManager);
		musicLabel.h( 0.55f);
		rootLayer.c(musicLabel);

		sfxLabel  = new org.a.c.f.b_2(centerX - 160, baseY + 336f, Game.getInstance().font, "SFX", new org.a.c.f.c(org.a.h.a.a.a_2.LEFT), Game.getInstance().vertexBufferObjectManager);
		sfxLabel.h( 0.55f);
		rootLayer.c(sfxLabel);

		b(hud.m(),hud.n() + 20);
	}
}
