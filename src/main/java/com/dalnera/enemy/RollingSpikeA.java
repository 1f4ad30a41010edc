package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Enemy that rolls along x on a static polygon body plus a circle fixture. Each onHit call costs
 * health, pauses it for 4 seconds, or alternates between stopping and kick.
 */
public abstract class RollingSpikeA extends com.dalnera.enemy.Enemy {

	private float speedX;
	private float initialSpeed;
	private short collisionMask;
	private short collisionCategory;

	/**
	 * 
	 * @param pX
	 *            position x
	 * @param pY
	 *            position y
	 * @param textureRegion
	 *            texture region
	 * @param pVertexBufferObjectManager
	 *            vbo manager
	 * @param health
	 *            health
	 * @param physicsWorld
	 *            physics world
	 * @param bodyType
	 *            the type of the body
	 * @param fixtureDef
	 *            fixture def
	 * @param collisionMask
	 *            collision mask
	 * @param collisionCategory
	 *            collision category
	 * @param camera
	 *            camera
	 */
	public RollingSpikeA(final float pX, final float pY,
			final org.a.f.c.c.c textureRegion,
			final org.a.f.e.e pVertexBufferObjectManager,
			final int health, final org.a.d.a.a.d physicsWorld,
			final BodyDef.BodyType bodyType,
			final FixtureDef fixtureDef, final short collisionMask,
			final short collisionCategory, final org.a.b.a.a_2 camera) {
		super(pX, pY, textureRegion, pVertexBufferObjectManager, health, physicsWorld, bodyType, fixtureDef, camera);

		// A negative speedX moves toward negative x, and speed keeps the magnitude, so -3 gives
		// speed 3.
		initialSpeed = -3.0f;
		speedX = initialSpeed;
		this.collisionMask = collisionMask;
		this.collisionCategory = collisionCategory;
		speed = -speedX;
		reversed = true;
	}

	/**
	 * 
	 * @param physicsWorld
	 *            physics world
	 * @param fixtureDef
	 *            fixture def
	 */
	@Override
	public final void createBody(final org.a.d.a.a.d physicsWorld,
			final FixtureDef fixtureDef) {
		// The same 32 divisor is applied to G() and H() before setTransform. With I() of 64,
		// width = 64 * 0.48 / 32 = 0.96.
		final float width = I() * 0.48f
				/ 32.0f;
		final float height = K() * 0.48f
				/ 32.0f;
		// The outline is off centre: the top is at 0.6 height and the bottom at -0.76 height, while
		// the left edge is at -0.9 width and the right at 0.8 width.
		final float topY = height * 3.0f / 5.0f;
		final float bottomY = -height * 3.8f / 5.0f;
		final float leftX = -width * 4.5f / 5.0f;
		final float rightX = width * 4.0f / 5.0f;
		// Vertices run counter-clockwise from the bottom right, with the apex at (0, topY) and the
		// shoulders at 0.6 of topY.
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
		circ.setPosition(new Vector2(0.0f, -0.34f));
		// This overwrites shape and isSensor on the caller's fixtureDef, so after createBody it
		// holds the circle.
		fixtureDef.shape = circ;
		fixtureDef.isSensor = false;
		body.createFixture(fixtureDef);
		// createFixture copies the shape, so disposing it here frees its native memory without
		// affecting the fixture.
		circ.dispose();

	}

	@Override
	public final void onActivate() {
		body.setActive(true);
		body.setLinearVelocity(new Vector2(speedX, 0.0f));
		a(new long[] { 200, 200, 200, 200 });
	}

	@Override
	public final void onHit() {
		super.onHit();
		if (health > 1) {
			takeHit(1);
		}
		if (health == 1 && hitDirection == 0) {
			if (ag() != ah() - 1) {
				setPaused(true);
				// The current x speed is saved so onActivate restarts at it after the pause. The y
				// speed is kept, so falling continues.
				speedX = body.getLinearVelocity().x;
				body.setLinearVelocity(0.0f, body.getLinearVelocity().y);
				aa();
				i(ah() - 1);
				// After 4 seconds health goes back up by one and the spike resumes, unless it is
				// stunned by then.
				a(new org.a.b.b.a.b(
						4.00f, new org.a.b.b.a.a_2() {

							@Override
							public void a(
									final org.a.b.b.a.b timerHandler) {
								if (!RollingSpikeA.this.isStunned()) {
									RollingSpikeA.this.health++;
									RollingSpikeA.this.onActivate();
									RollingSpikeA.this.setPaused(false);
								}

							}
						}));
			} else {

				// Visits to this branch alternate: kick sets kicked, and the next visit
				// stops the body and clears it.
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
		// Filter changes apply only through setFilterData, so the loop writes the filter back to
		// every fixture, the first included. The polygon and the circle then share the
		// constructor's mask and category.
		Filter filter = body.getFixtureList().get(0).getFilterData();
		filter.maskBits = collisionMask;
		filter.categoryBits = collisionCategory;
		for (int i = 0; i < body.getFixtureList().size; i++) {
			body.getFixtureList().get(i).setFilterData(filter);
		}
		kicked = true;

	}
}
