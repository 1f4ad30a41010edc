/*
 * A sprite that reacts once to the camera and then calls onTick every frame. On the first frame
 * that G() minus camera.m() is under 704, it calls e(1.0f) and adds a modifier built with 0.2 and
 * an angle offset from M(). With randomDirection set, the offset is 12 to 19 with a random sign.
 * Without it, the offset is always plus 11.
 */
package com.dalnera.enemy;

import java.util.Random;

public abstract class ShooterEnemy extends org.a.c.e.d {
	private org.a.b.a.a_2 camera;
	private boolean randomDirection;
	/**
	 * Set on the first trigger and never cleared.
	 */
	private boolean triggered = false;

	public ShooterEnemy(float x, float y,
			org.a.f.c.c.b region, org.a.f.e.e bufferManager, org.a.b.a.a_2 camera,
			boolean randomDirection) {
		super(x, y, region, bufferManager);
		this.d(true);
		this.randomDirection = randomDirection;
		this.camera = camera;
		// Shifts the sprite by half of K() from the constructor's y.
		this.c(y - this.K() / 2.0F);
	}

	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		// This fires once, on the first frame the gap G() minus the camera's m() drops under 704.
		// After that, triggered stays true.
		if (!this.triggered
				&& this.G() - this.camera.m() < 704.0f) {
			triggered = true;
			this.e(1.0f);
			Random rand = new Random();

			new StringBuilder().append(rand.nextInt(2));

			int direction;
			// The draw here is separate from the one above. Without randomDirection, direction is
			// always 1.
			if (this.randomDirection
					&& rand.nextInt(2) == 1) {
				direction = -1;
			} else {
				direction = 1;
			}
			if (this.randomDirection) {
				// nextInt(8) gives 0 to 7, so the offset is 12 to 19. For example, M() 90 with
				// direction -1 and a draw of 3 gives 75.
				float angle = this.M() + direction
						* (12 + rand.nextInt(8));
				org.a.c.a.n modifier = new org.a.c.a.n(0.2f, angle);
				this.a(new org.a.c.a.i(modifier));
			} else {
				org.a.c.a.n modifier = new org.a.c.a.n(
						0.2f,
						this.M() + direction * 11);
				this.a(new org.a.c.a.i(modifier));
			}
		}
		// Runs every frame, before and after the trigger.
		onTick();
	}

	public abstract void onTick();
}
