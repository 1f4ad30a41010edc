/*
 * An enemy that starts disabled and arms itself after a 0.1 second timer. On activation it adds a
 * 1.5 second modifier built from H() and H() minus 800. Its dive ends in one of three ways, and
 * each calls takeHit(1) then fallThrough: the modifier finishing, the armed body's vertical
 * velocity reading zero during update, or onHit. While not stunned, each update moves the static
 * body to the sprite's G() and H() divided by 32.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class DivingEnemy extends Enemy {
	/**
	 * Gates the stop check in the update. A new body is at rest, so without this flag the
	 * zero-velocity test would pass from the very first frame.
	 */
	private boolean armed;

	public DivingEnemy(float x, float y,
			org.a.f.c.c.c region, org.a.f.e.e bufferManager,
			int health, org.a.d.a.a.d physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.a.b.a.a_2 camera) {
		super(x, y, region, bufferManager, health, physicsWorld, bodyType,
				fixtureDef, camera);
		this.armed = false;
		this.a(new org.a.b.b.a.b(0.1F, new org.a.b.b.a.a_2() {
			@Override
			public final void a(org.a.b.b.a.b timerHandler) {
				DivingEnemy.this.armed = true;
			}
		}));
		// While disabled, bounceOff calls onHit instead of knocking the enemy back and scoring.
		this.enabled = false;
	}

	@Override
	public final void createBody(org.a.d.a.a.d physicsWorld, FixtureDef fixtureDef) {
		// The third argument is I() halved and scaled by four fifths, so an I() of 64 gives 25.6.
		this.body = android.support.v4.app.b.a(physicsWorld, this.G(), this.H(),
				this.I() / 2.0f * 4.0F / 5.0F,
				BodyDef.BodyType.StaticBody, fixtureDef);
		// Bullet mode gives this fast-moving body Box2D's continuous collision detection.
		this.body.setBullet(true);
	}

	@Override
	public final void onActivate() {
		this.U();
		this.T();
		this.a(new org.a.c.a.l(1.5F, this.H(), this.H() - 800.0f,
				new org.a.h.g.g.a_2() {
					@Override
					public final void a(org.a.h.g.g modifier,
							Object item) {
						DivingEnemy.this.takeHit(1);
						DivingEnemy.this.fallThrough();
					}

					@Override
					public final void b(org.a.h.g.g modifier,
							Object item) {
					}
				}));
	}

	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		if (!this.isStunned()) {
			// Skipped once stunned, so bounceOff's impulse can move the body instead of the sprite
			// position pinning it.
			this.body.setTransform(this.G() / 32.0f,
					this.H() / 32.0f, 0.0f);
		}

		// Once the dive has come to a stop, the enemy drops out
		if (this.armed
				&& this.body.getLinearVelocity().y == 0.0f) {
			this.takeHit(1);
			this.fallThrough();
		}

	}

	@Override
	public final void onHit() {
		super.onHit();
		this.takeHit(1);
		this.fallThrough();
	}
}
