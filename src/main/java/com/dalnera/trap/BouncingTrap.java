package com.dalnera.trap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.a.c.a.l;
import org.a.h.g.g;

public abstract class BouncingTrap extends org.a.c.e.d {

	private Body body;
	private float velocityX;
	private float speed = 5.0f;
	private boolean launched = false;
	boolean canTurn = true;
	private float startX;
	private float lastY;

	public BouncingTrap(float positionX, float positionY, org.a.f.c.c.b region,
			org.a.f.e.e bufferManager, final org.a.d.a.a.d physicsWorld, final FixtureDef fixtureDef)
	{
		super(positionX, positionY, region, bufferManager);
		h(0.8f);

		a(new l(0.7f, H(), H() + 40,
				new g.a_2()
				{
					@Override
					public final void a(g modifier,	Object item) {
						
						BouncingTrap.this.f(3);
						
						com.dalnera.screens.Game.getInstance().level.onTrapLaunched();
						// launched gates onTick. body stays null until this callback runs, so the
						// physics block in a is skipped before launch.
						BouncingTrap.this.launched = true;
						// Spawn body
						BouncingTrap.this.body = android.support.v4.app.b.a(physicsWorld, 
								BouncingTrap.this.G(), BouncingTrap.this.H(), 18f, 
								BodyDef.BodyType.DynamicBody, fixtureDef);
						BouncingTrap.this.body.setFixedRotation(true);
						physicsWorld.a(new org.a.d.a.a.b(BouncingTrap.this, BouncingTrap.this.body));
						BouncingTrap.this.body.setActive(true);
						// The first push is speed, 5, along the first axis.
						BouncingTrap.this.body.setLinearVelocity(speed, 0);
					}

					@Override
					public final void b(g modifier,	Object item) {
						// Do nothing
					}
				}
		));

		startX = G();
		lastY = H();
	}

	@Override
	protected final void a(float secondsElapsed) {
		
		super.a(secondsElapsed);
		if(launched)
			onTick();
		
		if(body != null)
		{
			// Only when H() has grown by more than 3 since the previous call.
			if(H() > lastY + 3)
			{
				// True for the first half of each 64-unit span measured from startX, e.g. an
				// offset of 70 gives 6. A negative offset gives a negative remainder, which also
				// passes. The first half turns it left, the second half right.
				if(((G() + I() / 2f) - startX) % 64 < 32)
				{
					if(canTurn)
						body.setLinearVelocity(-speed, 9);
				}
				else if(canTurn)
					body.setLinearVelocity(speed, 9);
				// Turning stays blocked until the 1-unit timer below sets canTurn again.
				canTurn = false;
				a(new org.a.b.b.a.b(1, new org.a.b.b.a.a_2() {
					
					@Override
					public final void a(org.a.b.b.a.b timerHandler) {
						BouncingTrap.this.canTurn = true;
					}
				}));
			}
			// Fix low speed
			if(velocityX > 0 && velocityX < speed)
			{
				velocityX = speed;
				body.setLinearVelocity(velocityX, body.getLinearVelocity().y);
			}
			else if(velocityX < 0 && velocityX > -speed)
			{
				velocityX = -speed;
				body.setLinearVelocity(velocityX, body.getLinearVelocity().y);
			}

			// Bounce back if stuck
			if(body.getLinearVelocity().x == 0 && velocityX != 0)
			{
				body.setLinearVelocity(-speed * velocityX / Math.abs(velocityX), body.getLinearVelocity().y);
			}

			// Keep track of speed
			if(body.getLinearVelocity().x != 0)
			{
				velocityX = body.getLinearVelocity().x;
			}
		}

		// Must come after the check so the next call compares against this call's H().
		lastY = H();
	}

	public final void respawn()
	{
		c(false);
		body.setActive(false);
		U();
		T();
		e(true);
	}

	public abstract void onTick();
}
