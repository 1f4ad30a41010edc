/*
 * A sprite that acts once the level is running and G() minus camera.m() falls below 1200. It then
 * calls a(100L) and, after a random delay, adds one chain of modifiers: one built with 1.3, H()
 * and 600 whose listener calls d(180) and d(0), one back from 600 to H(), and one built with 1.0.
 * Subclasses supply fire(), which runs every frame.
 */
package com.dalnera.enemy;

import com.dalnera.screens.Game;

public abstract class LaserTurret extends org.a.c.e.a_2 {
	private org.a.b.a.a_2 camera;
	/**
	 * Keeps the trigger to a single time per turret.
	 */
	private boolean fired;

	public LaserTurret(float x, float y, org.a.f.c.c.c region,
			org.a.f.e.e bufferManager, org.a.b.a.a_2 camera) {
		super(x, y, region, bufferManager);
		this.d(true);
		this.h(1.1F);
		this.camera = camera;
		// Shifts the sprite by 150 from the constructor's y.
		this.c(y - 150.0F);
		this.fired = false;
	}

	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		if (Game.getInstance().level.running) {
			if (!this.fired && this.G() - this.camera.m() < 1200.0F) {
				this.a(100L);
				this.fired = true;
				// nextFloat gives a delay from 0 up to, but not including, 1.
				float delay = Game.getInstance().random.nextFloat();
				this.a(new org.a.b.b.a.b(delay, new org.a.b.b.a.a_2() {
					@Override
					public final void a(org.a.b.b.a.b timerHandler) {
						LaserTurret.this.a(new org.a.c.a.i(new org.a.c.a.p(new org.a.c.a.l(
								1.3F, LaserTurret.this.H(), 600.0F,
								new org.a.h.g.g.a_2() {
									@Override
									public final void a(
											org.a.h.g.g modifier,
											Object item) {
										LaserTurret.this
												.d(180.0f);
									}

									@Override
									public final void b(
											org.a.h.g.g modifier,
											Object item) {
										LaserTurret.this
												.d(0.0f);
									}
								}), new org.a.c.a.l(
								1.3F, 600.0F,
								LaserTurret.this.H()),
								new org.a.c.a.c(1.0F))));
					}
				}));
			}
		}

		// Called every frame, even before the trigger and while the level is not running.
		this.fire();
	}

	public abstract void fire();
}
