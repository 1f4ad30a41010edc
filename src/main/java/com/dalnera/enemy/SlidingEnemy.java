/*
 * An enemy with a static circle body that slides on a tween while the player is away. After
 * activation it calls a(150L) and waits a random delay under 0.5 seconds. It then starts a timer
 * whose callback checks the player's distance and runs a rise, pause and return tween from startY.
 * While not stunned, the body follows the tweened H() each frame. A hit stops the body and adds a
 * short modifier.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.level2.Level;
import com.dalnera.screens.Game;

/**
 * Each slide tween runs from startY to 105 beyond it and back, e.g. 200 to 305 and back to 200.
 */
public abstract class SlidingEnemy extends Enemy {
	/**
	 * Read only inside the timer callback, for the player's G().
	 */
	Level level;
	private org.a.c.a.p tween = null;
	/**
	 * The constructor's y. Every tween starts and ends here, whatever position the sprite has when
	 * it starts.
	 */
	private float startY;

	public SlidingEnemy(float x, float y, org.a.f.c.c.c textureRegion,
			org.a.f.e.e bufferManager, int health, org.a.d.a.a.d physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.a.b.a.a_2 camera, Level level) {
		super(x, y, textureRegion, bufferManager, health, physicsWorld, bodyType, fixtureDef,
				camera);
		this.h(0.9f);
		this.startY = y;
		this.level = level;
	}

	@Override
	public final void createBody(org.a.d.a.a.d physicsWorld, FixtureDef fixtureDef) {
		// The radius is I() times 3/10, for example 19.2 for an I() of 64.
		this.body = android.support.v4.app.b.a(physicsWorld, this.G(), this.H(),
				this.I() * 3.0F / 10.0F, BodyDef.BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new org.a.d.a.a.b(this, this.body, false, false));
	}

	@Override
	public final void onActivate() {
		this.a(150L);
		// Halving nextFloat gives a delay from 0 up to 0.5, so enemies activated together start
		// their slides at different times.
		this.a(new org.a.b.b.a.b(Game.getInstance().random.nextFloat() / 2.0F, new org.a.b.b.a.a_2() {
			@Override
			public final void a(org.a.b.b.a.b timerHandler) {
				SlidingEnemy.this
						.a(new org.a.b.b.a.b(1.5F, true, new org.a.b.b.a.a_2() {
							@Override
							public final void a(org.a.b.b.a.b timerHandler) {
								// Slides up and back down while the player is not close
								if (Math.abs(level.player
										.G()
										- G()) > 86.0F) {
									U();
									tween = new org.a.c.a.p(
											new org.a.c.a.l(
													1.0F,
													startY,
													startY + 105.0F),
											new org.a.c.a.c(2.0F),
											new org.a.c.a.l(
													1.0F,
													startY + 105.0F,
													startY));
									SlidingEnemy.this.a(tween);
									// Called on the timer's own handler, and only after a tween
									// has been started.
									timerHandler.b(6.0F);
								}

							}
						}));
			}
		}));
	}

	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		if (!this.isStunned()) {
			// Keeps the body's x and takes y from H()/32, so the tween moves the body. Once
			// stunned, physics moves it instead.
			this.body.setTransform(new Vector2(
					this.body.getPosition().x,
					this.H() / 32), 0f);
		}
	}

	@Override
	public final void onHit() {
		super.onHit();

		this.takeHit(1);
		// The body leaves the simulation before the modifier built with 0.2, 1 and 0 is added.
		this.h(0);
		this.body.setActive(false);
		this.U();
		this.T();
		this.a(new org.a.c.a.a_2(0.2f, 1f, 0f));
	}

	@Override
	public final void bounceOff(int direction) {
		super.bounceOff(direction);
		// When the enemy is disabled, the base bounceOff already calls onHit, so onHit runs
		// twice in that case.
		this.onHit();
	}
}
