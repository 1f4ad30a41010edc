package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class RollingSpike extends Enemy {

	private float rollSpeed = 3.5f;
	public RollingSpike(float x, float y, org.a.f.c.c.c tileSet,
			org.a.f.e.e scene, int bummInstance, org.a.d.a.a.d bodyHandler,
			BodyDef.BodyType type, FixtureDef fixture, org.a.b.a.a_2 inputMotion) {
		super(x, y, tileSet, scene, bummInstance, bodyHandler, type, fixture, inputMotion);
		h(0.85f);
		g(true);
		speed = rollSpeed;
	}

	@Override
	public final void createBody(org.a.d.a.a.d bodyHandler,
			FixtureDef fixture) {
		// 0.48 of I() in physics units, e.g. an I() of 64 gives 0.96.
		float w = I() * 0.48f / 32f;
		float h = K() * 0.48f / 32f;
		// Listed counter-clockwise from bottom right: base at -0.7 h, sides up to 0, peak at 0.6
		// h.
		com.badlogic.gdx.math.Vector2[] triangle = {
				new com.badlogic.gdx.math.Vector2(w * 3f / 5f, -h * 3.5f / 5f), // bottom right
				new com.badlogic.gdx.math.Vector2(w * 3f / 5f, 0), // mid
				new com.badlogic.gdx.math.Vector2(0, h * 3f / 5f), // peak
				new com.badlogic.gdx.math.Vector2(-w * 3f / 5f, 0), // mid
				new com.badlogic.gdx.math.Vector2(-w * 3f / 5f, -h * 3.5f / 5f), // bottom left
		};

		// The body
		body = android.support.v4.app.b.a(bodyHandler, this, triangle,
				BodyDef.BodyType.StaticBody, fixture);
		bodyHandler.a(new org.a.d.a.a.b(this, body));

		// Circle
		CircleShape rimHeel = new CircleShape();
		rimHeel.setRadius(0.50f);
		// A circle of radius 0.5 sits 0.26 below the body origin.
		rimHeel.setPosition(new com.badlogic.gdx.math.Vector2(0, -0.26f));
		// The caller's FixtureDef is changed here and keeps this shape and isSensor false after
		// return.
		fixture.shape = rimHeel;
		fixture.isSensor = false;
		body.createFixture(fixture);

		// Box2D copies the shape into the fixture, so it can be disposed right after
		// createFixture.
		rimHeel.dispose();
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
