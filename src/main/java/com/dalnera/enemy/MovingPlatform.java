package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class MovingPlatform extends Enemy {
	
	public boolean moving = false;
	private float startX; 
	
	public MovingPlatform(float x, float y, org.a.f.c.c.c tileSet,
			org.a.f.e.e scene, int bummInstance, org.a.d.a.a.d bodyHandler,
			BodyDef.BodyType type, FixtureDef fixture, org.a.b.a.a_2 inputMotion) {
		super(x, y, tileSet, scene, bummInstance, bodyHandler, type, fixture, inputMotion);
		startX = x;
	}

	@Override
	public final void createBody(org.a.d.a.a.d bodyHandler,
			FixtureDef fixture) {
		body = android.support.v4.app.b.a(bodyHandler,
				G(), H(), I() / 2 * 3f / 5f, BodyDef.BodyType.StaticBody, fixture);
		bodyHandler.a(new org.a.d.a.a.b(this, this.body, true, true));
	}
	@Override
	public final void onActivate() {
		moving = true;
		// nextFloat lies in [0, 1), so launchSpeed lies in (-6, -4], e.g. 0.5 gives -5.
		final float launchSpeed = -(4 + (new Random()).nextFloat() * 2);
		body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(launchSpeed, 0));
		long[] newDelays = {100, 100, 100, 100};
		a(newDelays);
		final MovingPlatform platform = this;
		a(new org.a.b.b.c() {

			@Override
			public final void b_() {}

			@Override
			public final void a_(float par1) {
				// Reached the left end: turn back
				if(platform.G() <= platform.startX - 600)
				{
					platform.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-launchSpeed, 0));
				}
				// Back at the start: turn back
				else if(platform.G() >= platform.startX)
				{
					platform.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(launchSpeed, 0));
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
		// Only the second coordinate is reset, from H()/32. The first keeps the body's current
		// value.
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
