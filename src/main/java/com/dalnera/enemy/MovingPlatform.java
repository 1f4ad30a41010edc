/*
 * A platform enemy that, once activated, sets its body's x velocity to a random negative
 * launchSpeed. A per-update handler then flips that velocity to positive once G() reaches startX -
 * 600 or less, and back to negative once G() is at or above startX. On hit the body stops
 * blocking, turns dynamic, and either bounces off or falls through.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class MovingPlatform extends Enemy {
	
	/**
	 * Only ever set true, in onActivate; nothing here clears it.
	 */
	public boolean moving = false;
	private float startX; 
	
	public MovingPlatform(float x, float y, org.a.f.c.c.c region,
			org.a.f.e.e bufferManager, int health, org.a.d.a.a.d physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.a.b.a.a_2 camera) {
		super(x, y, region, bufferManager, health, physicsWorld, bodyType, fixtureDef, camera);
		// Fixed here from the constructor x; it is the right bound, and the left bound is 600
		// less.
		startX = x;
	}

	@Override
	public final void createBody(org.a.d.a.a.d physicsWorld,
			FixtureDef fixtureDef) {
		body = android.support.v4.app.b.a(physicsWorld,
				G(), H(), I() / 2 * 3f / 5f, BodyDef.BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new org.a.d.a.a.b(this, this.body, true, true));
	}
	@Override
	public final void onActivate() {
		moving = true;
		// nextFloat is in [0, 1), so launchSpeed lies in (-6, -4]; e.g. 0.5 gives -(4 + 1) = -5.
		// Being final, it is captured by the handler below.
		final float launchSpeed = -(4 + (new Random()).nextFloat() * 2);
		body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(launchSpeed, 0));
		long[] newDelays = {100, 100, 100, 100};
		a(newDelays);
		a(new org.a.b.b.c() {

			@Override
			public final void b_() {}

			@Override
			public final void a_(float secondsElapsed) {
				// Reached the left end: turn back
				if(MovingPlatform.this.G() <= MovingPlatform.this.startX - 600)
				{
					// With startX = 1000 this fires once G() is 400 or less; negating the negative
					// launchSpeed gives a positive x velocity.
					MovingPlatform.this.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-launchSpeed, 0));
				}
				// Back at the start: turn back
				else if(MovingPlatform.this.G() >= MovingPlatform.this.startX)
				{
					// Tested only when the left bound is not reached; at G() >= startX, as on the
					// first update, the negative launchSpeed is set again.
					MovingPlatform.this.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(launchSpeed, 0));
				}
			}
		});
	}
	
	@Override
	public final void onHit() {
		super.onHit();
		takeHit(1);
		// Disable body
		for(int i = 0; i < body.getFixtureList().size; i++)
			body.getFixtureList().get(i).setSensor(true);
		body.setTransform(body.getPosition().x, H() / 32f, 0);
		body.setType(BodyDef.BodyType.DynamicBody);
		// Switch properties
		if(hitDirection != 0)
		{
			bounceOff(hitDirection);
		}
		else
		{
			fallThrough();
		}
	}
}
