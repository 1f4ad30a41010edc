/*
 * A static platform enemy that, when activated, sets three 120 delays and passes a(...) an i
 * wrapping a p of two 1.8 l entries, from H() to H() + 200 and back. Each update resyncs the body
 * unless stunned. On hit it becomes a sensor dynamic body and then either bounces off or falls
 * through.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class LiftPlatform extends Enemy {

	public LiftPlatform(float x, float y, org.a.f.c.c.c region,
			org.a.f.e.e bufferManager, int health, org.a.d.a.a.d physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.a.b.a.a_2 camera) {
		super(x, y, region, bufferManager, health, physicsWorld, bodyType, fixtureDef, camera);
	}

	@Override
	public final void createBody(org.a.d.a.a.d physicsWorld,
			FixtureDef fixtureDef) {
		body = android.support.v4.app.b.a(physicsWorld,
				G(), H(), I() / 2 * 4f / 5f, BodyDef.BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new org.a.d.a.a.b(this, this.body, true, true));
	}
	
	@Override
	protected final void a(float secondsElapsed)
	{
		super.a(secondsElapsed);
		// While stunned the body stays where it was and is not moved to G() / 32 and H() / 32.
		if(!isStunned())
			body.setTransform(G() / 32f, H() / 32f, 0);
	}

	@Override
	public final void onActivate() {
		long[] newDelays = {120, 120, 120};
		a(newDelays);
		a(new org.a.c.a.i(
				new org.a.c.a.p(
						new org.a.c.a.l(1.8f, H(), H() + 200),
						new org.a.c.a.l(1.8f, H() + 200, H())
					)));
	}

	@Override
	public final void onHit() {
		super.onHit();
		U();
		takeHit(1);
		// Disable body
		for(int i = 0; i < body.getFixtureList().size; i++)
			body.getFixtureList().get(i).setSensor(true);
		// Keeps the body's current x but takes y from H() / 32 before the type turns dynamic.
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
