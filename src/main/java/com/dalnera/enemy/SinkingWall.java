/*
 * A wall enemy with a 1200 activation range and no stomp sound. Once activated, it passes G() - 10
 * to b(...) from a timer built with 0.03 and true. Each update it resyncs its body, calls the
 * abstract onActiveUpdate, and calls U(), T() and e(true) once G() is below camera.m() and
 * a(camera) holds. onHit and bounceOff share one ending: U(), T(), takeHit(1), an l entry from H()
 * to H() - 800 over 1.5, then fallThrough.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SinkingWall extends Enemy {

	/**
	 * Kept for the check in the update; the superclass is also handed the same camera.
	 */
	private org.a.b.a.a_2 camera;
	
	public SinkingWall(float x, float y, org.a.f.c.c.c region,
			org.a.f.e.e bufferManager, int health, org.a.d.a.a.d physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.a.b.a.a_2 camera) {
		super(x, y, region, bufferManager, health, physicsWorld, bodyType, fixtureDef, camera);
		this.camera = camera;
		activationRange = 1200;
		playsStompSound = false;
	}

	@Override
	public final void onActivate() {
		a(new org.a.c.a.i(
				new org.a.c.a.n(0.1f, -30)));
		a(new org.a.b.b.a.b(0.03f, true, new org.a.b.b.a.a_2() {
			
			@Override
			public final void a(org.a.b.b.a.b timerHandler) {
				SinkingWall.this.b(SinkingWall.this.G() - 10);
			}
		}));
	}

	@Override
	public final void createBody(org.a.d.a.a.d physicsWorld,
			FixtureDef fixtureDef) 
	{
		// The fourth argument is I() / 2 * 4.5 / 5, e.g. 64 gives 28.8.
		body = android.support.v4.app.b.a(physicsWorld,
				G(), H(), I() / 2 * 4.5f / 5f, BodyDef.BodyType.StaticBody, fixtureDef);
	}
	@Override
	protected final void a(float secondsElapsed)
	{
		// After the base update, the body x comes from G() less half of I(), e.g. G() 640 and I()
		// 64 give 608 / 32 = 19.
		super.a(secondsElapsed);
		// Update onActive
		body.setTransform((G() - (I() / 2)) / 32f, H() / 32f, 0);
		// Called on every update, right after the body resync, whatever the activation state.
		onActiveUpdate();
		// Kill actor once off screen
		if(G() < camera.m() && a(camera))
		{
			U();
			T();
			e(true);
		}
	}

	@Override
	public abstract void onActiveUpdate();

	@Override
	public final void onHit() {
		super.onHit();
		// Switch properties
		if(hitDirection != 0)
		{
			// A nonzero hitDirection picks crushSound and zero picks slamSound; either is skipped
			// when null.
			if(com.dalnera.screens.Game.getInstance().crushSound != null)
				com.dalnera.screens.Game.getInstance().crushSound.e();
		}
		else
		{
			if(com.dalnera.screens.Game.getInstance().slamSound != null)
				com.dalnera.screens.Game.getInstance().slamSound.e();
		}
		U();
		T();
		takeHit(1);
		// Fall back down
		a(new org.a.c.a.l(1.5f, H(), H() - 800));
		fallThrough();
	}

	@Override
	public final void bounceOff(int direction) {
		// The superclass bounce runs first, then the same drop as onHit.
		super.bounceOff(direction);
		// Same steps as the end of onHit, but no sound plays on this path.
		U();
		T();
		takeHit(1);
		// Fall back down
		a(new org.a.c.a.l(1.5f, H(), H() - 800));
		fallThrough();
	}
}
