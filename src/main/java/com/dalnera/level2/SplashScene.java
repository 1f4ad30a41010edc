package com.dalnera.level2;

import android.view.KeyEvent;

import org.a.c.a.o;

public final class SplashScene extends com.dalnera.screen.BaseScene {
	/* Variables */
	private org.a.c.e.d title;

	@Override
	public final void initScene() {

		// Same 600, 352 position as the MenuScene background.
		this.title = new org.a.c.e.d(600, 352, game.splashRegion, this.bufferManager) {
			@Override
			protected final void b(org.a.f.d.d glState, org.a.b.a.b camera) {
				super.b(glState, camera);
				glState.d();
			}
		};

		this.title.h(0.0f);

		// Inside the timer callback "this" is the handler, so the title is reached through
		// SplashScene.this.
		this.a(new org.a.b.b.a.b(0.2F, new org.a.b.b.a.a_2() {
			@Override public final void a(org.a.b.b.a.b timerHandler) {
				SplashScene.this.title.a(new o<org.a.h.g.f>(1.8f, 0, 1.1f, org.a.h.g.a.c.a()));
			}
		}));
		
		/* Add them all to the scene. */
		this.c(this.title);
	}

	@Override
	public final void onBackKeyPressed() {

	}
	
	@Override
	public final void disposeScene() {
		// The title is handled before the scene that holds it.
		this.title.Q();
		this.title.Y();
		this.Q();
		this.Y();
	}
	
	@Override
	public final int getSceneId() {
		return com.dalnera.screens.ScreenManager.Phase.first;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
