/*
 * Base for projectile sprites on a Box2D dynamic body that starts inactive. Each update runs the
 * subclass's onTick and then pulls a falling body down harder. spend() deactivates the body and
 * plays a short animation whose listener clears and then restores the ready flag.
 */
package com.dalnera.obstacles;

import android.support.v4.app.b;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class Bullet extends org.a.c.e.a_2 {

	public float speed;
	private boolean ready = true;
	public Body body;
	
	public Bullet(float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager, org.a.d.a.a.d world, FixtureDef fixture) {
		super(x, y, texture, bufferManager);
		d(true);
		c(false);
		
		// Dynamic body with "bullet" user data. It starts inactive, and spend() deactivates it
		// again.
		body = b.a(world, this, BodyDef.BodyType.DynamicBody, fixture); 
		body.setUserData("bullet");
		
		body.setActive(false);
		
		world.a(new org.a.d.a.a.b(this, body, true, false));
		
	}
	
	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		onTick();
		
		// Speeds up the fall once the bullet moves downwards
		if(body.getLinearVelocity().y<0) {
			// Adds 1.5 downward per tick while falling, so a y velocity of -2 reads -3.5 after one
			// tick and -5 after two, and x is kept.
			body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y - 1.5f);
		}
	}
	
	public abstract void onTick();

	public static void reset() {
		
	}
	
	public final void spend() {
		
		body.setActive(false);
		U();
		
		// Frame durations are 0, 100, 100, 100, and isReady() reports false between the listener's
		// a() and b().
		a(new long[]{0, 100, 100, 100}, new org.a.c.e.a_2.a_3() {

			@Override
			public void a(int frameIndex) {
				
			}

			@Override
			public void a() {
				Bullet.this.ready = false;
				Bullet.this.h(2);
			}

			@Override
			public void b() {
				Bullet.this.aa(); 
				Bullet.this.i(0);
				Bullet.this.c(false);
				Bullet.this.h(1);
				Bullet.this.ready = true;
			}

			@Override
			public void c() {
				
			}
			
		});
	}

	public final boolean isReady() {
		return ready;
	}
	
	public final void markReady() {
		ready = true;
	}

}
