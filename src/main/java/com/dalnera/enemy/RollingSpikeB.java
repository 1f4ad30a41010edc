/*
 * An abstract enemy that rolls sideways on a static polygon plus a circle fixture, moved only by
 * setting its linear velocity. speedX carries that velocity between onHit, onActivate and kick.
 * onHit uses health and hitDirection to choose between a 4-second pause, the kick and stop
 * alternation, and a bounce. Only kick writes the stored collision bits to the fixtures.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Same behaviour as RollingSpikeA, except: it starts at speed -4, calls h(1.1f) in the
 * constructor, its body reaches down to -height, and its circle sits only 0.1 below the origin.
 */
public abstract class RollingSpikeB extends com.dalnera.enemy.Enemy {

	/**
	 * Horizontal velocity in body units. onActivate reapplies it, so the body resumes with
	 * whatever value the pause or stop branch last stored.
	 */
	private float speedX;
	private float initialSpeed;
	private short collisionMask;
	private short collisionCategory;

	public RollingSpikeB(float pX, float pY,
			org.a.f.c.c.c textureRegion,
			org.a.f.e.e pVertexBufferObjectManager, int health, org.a.d.a.a.d physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef,
			short collisionMask, short collisionCategory,
			org.a.b.a.a_2 camera) {
		super(pX, pY, textureRegion, pVertexBufferObjectManager, health, physicsWorld, bodyType, fixtureDef, camera);
		initialSpeed = -4.0f;
		speedX = initialSpeed;
		h(1.1f);
		this.collisionMask = collisionMask;
		this.collisionCategory = collisionCategory;
		// speed holds the same magnitude as speedX with the opposite sign, so -4 becomes 4 here.
		speed = -speedX;
		reversed = true;
	}

	@Override
	public final void createBody(final org.a.d.a.a.d physicsWorld,
			final FixtureDef fixtureDef) {
		// With I() of 64, width = 64 * 0.48 / 32 = 0.96 and the right edge sits at 0.8 * width =
		// 0.768.
		final float width = I() * 0.48f
				/ 32.0f;
		final float height = K() * 0.48f
				/ 32.0f;
		// With K() of 64, height = 0.96, so topY = 0.6528, the shoulders sit at 0.39168, bottomY =
		// -0.96 and leftX = -0.864.
		final float topY = height * 3.4f / 5.0f;
		final float bottomY = -height;
		final float leftX = -width * 4.5f / 5.0f;
		final float rightX = width * 4.0f / 5.0f;
		body = android.support.v4.app.b.a(physicsWorld, this,
				new Vector2[] {
						new Vector2(rightX, bottomY),
						new Vector2(rightX, topY * 3 / 5),
						new Vector2(0.0f, topY),
						new Vector2(leftX, topY * 3 / 5),
						new Vector2(leftX, bottomY) }, BodyDef.BodyType.StaticBody,
				fixtureDef);
		physicsWorld.a(new org.a.d.a.a.b(this,
				body));
		CircleShape circ = new CircleShape();
		circ.setRadius(0.5f);
		circ.setPosition(new Vector2(0.0f, -0.1f));
		// The caller's fixture def is reused here, and after this call it is left holding the
		// circle shape with isSensor false.
		fixtureDef.shape = circ;
		fixtureDef.isSensor = false;
		body.createFixture(fixtureDef);
		circ.dispose();

	}

	@Override
	public final void onActivate() {
		body.setActive(true);
		body.setLinearVelocity(new Vector2(speedX, 0.0f));
		a(new long[] { 200, 200, 200 });
	}

	@Override
	public final void onHit() {
		super.onHit();
		if (health > 1) {
			takeHit(1);
		}
		if (health == 1 && hitDirection == 0) {
			// Pause path: the current x velocity is saved into speedX and only x is zeroed, so
			// vertical motion is kept. After 4 seconds, unless the enemy is stunned, health rises
			// by one (1 becomes 2) and onActivate resumes at the saved speed.
			if (ag() != ah() - 1) {
				setPaused(true);
				speedX = body.getLinearVelocity().x;
				body.setLinearVelocity(0.0f, body.getLinearVelocity().y);
				aa();
				i(ah() - 1);
				a(new org.a.b.b.a.b(
						4.00f, new org.a.b.b.a.a_2() {

							@Override
							public void a(
									final org.a.b.b.a.b timerHandler) {
								if (!RollingSpikeB.this.isStunned()) {
									RollingSpikeB.this.health++;
									RollingSpikeB.this.onActivate();
									RollingSpikeB.this.setPaused(false);
								}

							}
						}));
			} else {

				// Visits alternate: kick sets kicked, and the next visit stops the body
				// and clears it.
				if (!kicked) {
					kick();
				} else {
					speedX = 0.0f;
					speed = speedX;
					body.setActive(false);
					body.setLinearVelocity(new Vector2(
							speedX, 0.0f));
					kicked = false;
					body.setActive(true);
				}
			}
		} else {
			// Reached when health is not 1 or hitDirection is set. With health above 1 and no
			// direction, nothing more happens in this call.
			if (hitDirection != 0) {
				takeHit(1);
				bounceOff(hitDirection);
			}
		}
	}

	@Override
	public final void kick() {
		super.kick();
		T();
		setPaused(false);
		body.setActive(true);
		speedX = phase * kickSpeed;
		speed = -kickSpeed;
		body.setLinearVelocity(new Vector2(speedX, 0.0f));
		Filter filter = body.getFixtureList().get(0).getFilterData();
		filter.maskBits = collisionMask;
		filter.categoryBits = collisionCategory;
		for (int i = 0; i < body.getFixtureList().size; i++) {
			body.getFixtureList().get(i).setFilterData(filter);
		}
		kicked = true;

	}
}
