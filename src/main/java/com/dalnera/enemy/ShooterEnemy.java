package com.dalnera.enemy;

import java.util.Random;

public abstract class ShooterEnemy extends org.a.c.e.d {
	private org.a.b.a.a_2 camera;
	private boolean randomDirection;
	private boolean triggered = false;

	public ShooterEnemy(float region, float control,
			org.a.f.c.c.b atlas, org.a.f.e.e checksums, org.a.b.a.a_2 camera,
			boolean randomDirection) {
		super(region, control, atlas, checksums);
		this.d(true);
		this.randomDirection = randomDirection;
		this.camera = camera;
		this.c(control - this.K() / 2.0F);
	}

	@Override
	protected final void a(float delta) {
		super.a(delta);
		// This fires once, on the first frame the gap G() minus the target's m() drops under 704.
		// After that, triggered stays true.
		if (!this.triggered
				&& this.G() - this.camera.m() < 704.0f) {
			triggered = true;
			this.e(1.0f);
			Random rand = new Random();

			new StringBuilder().append(rand.nextInt(2));

			int direction;
			if (this.randomDirection
					&& rand.nextInt(2) == 1) {
				direction = -1;
			} else {
				direction = 1;
			}
			if (this.randomDirection) {
				// The random offset is 12 + nextInt(8), which is 12 to 19, on either side. The
				// fixed offset below is always +11.
				float targetX = (float) (this.M() + direction
						* (12 + rand.nextInt(8)));
				org.a.c.a.n modifier = new org.a.c.a.n(0.2f, targetX);
				this.a(new org.a.c.a.i(modifier));
			} else {
				org.a.c.a.n modifier = new org.a.c.a.n(
						0.2f,
						(float) (this.M() + direction * 11));
				this.a(new org.a.c.a.i(modifier));
			}
		}
		// onTick runs on every frame, before and after the trigger.
		onTick();
	}

	public abstract void onTick();
}
