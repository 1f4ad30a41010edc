/*
 * A spiked enemy whose body joins a five-point polygon with a circle fixture set below its centre.
 * When activated it gets an x velocity of -rollSpeed. The constructor also copies rollSpeed into
 * the inherited speed field. On hit, takeHit(1) runs on both branches before bounceOff or
 * fallThrough.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class RollingSpike extends Enemy {

	/**
	 * Read both for the inherited speed in the constructor and for the launch velocity, so
	 * changing it here changes both.
	 */
	private float rollSpeed = 3.5f;
	public RollingSpike(float x, float y, org.a.f.c.c.c region,
			org.a.f.e.e bufferManager, int health, org.a.d.a.a.d physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.a.b.a.a_2 camera) {
		super(x, y, region, bufferManager, health, physicsWorld, bodyType, fixtureDef, camera);
		h(0.85f);
		g(true);
		speed = rollSpeed;
	}

	@Override
	public final void createBody(org.a.d.a.a.d physicsWorld,
			FixtureDef fixtureDef) {
		// With I() = 64, width is 64 * 0.48 / 32 = 0.96, so the polygon's sides sit at plus and
		// minus 0.576.
		float width = I() * 0.48f / 32f;
		float height = K() * 0.48f / 32f;
		// Listed counter-clockwise from bottom right: base at -0.7 height, sides up to 0, peak at
		// 0.6 height.
		com.badlogic.gdx.math.Vector2[] vertices = {
				new com.badlogic.gdx.math.Vector2(width * 3f / 5f, -height * 3.5f / 5f), // bottom right
				new com.badlogic.gdx.math.Vector2(width * 3f / 5f, 0), // mid
				new com.badlogic.gdx.math.Vector2(0, height * 3f / 5f), // peak
				new com.badlogic.gdx.math.Vector2(-width * 3f / 5f, 0), // mid
				new com.badlogic.gdx.math.Vector2(-width * 3f / 5f, -height * 3.5f / 5f), // bottom left
		};

		// The body
		body = android.support.v4.app.b.a(physicsWorld, this, vertices,
				BodyDef.BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new org.a.d.a.a.b(this, body));

		// Circle
		CircleShape circle = new CircleShape();
		// With K() = 64 the polygon base sits at -0.672, while this circle, centred at -0.26 with
		// radius 0.5, reaches down to -0.76, below it.
		circle.setRadius(0.50f);
		circle.setPosition(new com.badlogic.gdx.math.Vector2(0, -0.26f));
		// The caller's fixtureDef is changed in place, so its shape and isSensor still hold these
		// circle values after this method returns.
		fixtureDef.shape = circle;
		fixtureDef.isSensor = false;
		body.createFixture(fixtureDef);

		// createFixture copies the shape into the fixture, so this CircleShape can be disposed
		// once the fixture exists.
		circle.dispose();
	}

	@Override
	public final void onActivate() 
	{
		// Roll left
		body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-rollSpeed, 0));
		long[] newDelays = {60, 60, 60, 60, 60, 60, 60, 60, 0};
		a(newDelays);
	}
	
	@Override
	public final void onHit() 
	{
		super.onHit();
		// Switch properties
		if(hitDirection != 0)
		{
			takeHit(1);
			bounceOff(hitDirection);
		}
		else
		{
			takeHit(1);
			fallThrough();
		}
	}
}
