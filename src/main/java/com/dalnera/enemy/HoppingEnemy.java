/*
 * A walking enemy with speed 3.5 and a five-point polygon body, starting with g(true). On
 * activation it moves in negative x and starts a looping frame sequence. A bullet hit (nonzero
 * hitDirection) knocks it off through bounceOff, and a stomp drops it through fallThrough.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class HoppingEnemy extends Enemy {
	/**
	 * The initializer runs after Enemy's constructor, so it is still unset when createBody is
	 * called. The constructor copies it into speed afterwards.
	 */
	private float moveSpeed = 3.5F;

	public HoppingEnemy(float x, float y,
			org.a.f.c.c.c region, org.a.f.e.e bufferManager,
			int health, org.a.d.a.a.d physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.a.b.a.a_2 camera) {
		super(x, y, region, bufferManager, health, physicsWorld, bodyType,
				fixtureDef, camera);
		this.g(true);
		this.speed = moveSpeed;
	}

	@Override
	public final void createBody(org.a.d.a.a.d physicsWorld, FixtureDef fixtureDef) {
		// For an I() and K() of 64: width and height are 0.96, the sides are at ±0.576, the bottom
		// at -0.672 and the top point at 0.576.
		float width = this.I() * 0.48f / 32.0F;
		float height = this.K() * 0.48f / 32.0F;
		float bottom = -height * 3.5F / 5.0F;
		float left = -width * 3.0F / 5.0F;
		float right = width * 3.0F / 5.0F;
		this.body = android.support.v4.app.b
				.a(physicsWorld, this,
						new Vector2[] {
								new Vector2(right, bottom),
								new Vector2(right, 0.0F),
								new Vector2(0.0F, height * 3.0F / 5.0F),
								new Vector2(left, 0.0F),
								new Vector2(left, bottom) },
						BodyDef.BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new org.a.d.a.a.b(this, this.body));
	}

	@Override
	public final void onActivate() {
		this.body.setLinearVelocity(new Vector2(-this.moveSpeed, 0.0f));
		// Five frame durations, the last one zero.
		this.a(new long[] { 100L, 100L, 100L, 100L, 0L });
	}

	@Override
	public final void onHit() {
		super.onHit();
		// takeHit runs first in both branches. A positive hitDirection makes bounceOff push the body
		// left, and zero or negative pushes it right.
		if (this.hitDirection != 0) {
			this.takeHit(1);
			this.bounceOff(this.hitDirection);
		} else {
			this.takeHit(1);
			this.fallThrough();
		}
	}
}
