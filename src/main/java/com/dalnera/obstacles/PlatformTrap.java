/*
 * Ground obstacle with a main and a hidden static body. startSequence() raises and activates the
 * hidden body while the sprite goes up 20 and back. Its listener later restores the hidden body to
 * restY and switches the main body back on.
 */
package com.dalnera.obstacles;

import android.support.v4.app.b;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.a.c.a.p;

public abstract class PlatformTrap extends Obstacle {

	public Body mainBody;
	public Body hiddenBody;
	public float restY;
	
	
	
	public PlatformTrap(float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager, org.a.d.a.a.d world, FixtureDef fixture) {
		super(x, y, texture, bufferManager);
		d(true);
		
		a(new long[] { 110, 110, 110, 110, 1000, 0 });
		
		mainBody = b.a(world, this, BodyDef.BodyType.StaticBody, fixture);
		mainBody.setUserData("ground");
		
		hiddenBody = b.a(world, this, BodyDef.BodyType.StaticBody, fixture);
		hiddenBody.setUserData("ground");
		
		hiddenBody.setActive(false);
		// Read once from mainBody, and every sequence returns the hidden body to this height.
		restY = mainBody.getPosition().y;
		
	}
	
	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		onTick();
	}
	
	public abstract void onTick();
	
	
	// Raises the hidden body and bounces the sprite; the listener on the return move restores both bodies.
	public final void startSequence() {
		// Captured from H() on every call, unlike DropTrap's stored start, so a call made
		// mid-bounce uses that moment's value as its base.
		final float startY = H();
		
		hiddenBody.setActive(true);
		
		org.a.h.g.g.a_2 sequenceListener = new org.a.h.g.g.a_2() {
			@Override
			public void a(org.a.h.g.g modifier, Object item) {
				((org.a.c.c.d)item).e(true);
				
				PlatformTrap.this.hiddenBody.setTransform(PlatformTrap.this.hiddenBody.getPosition().x, PlatformTrap.this.restY, 0f);
				
				PlatformTrap.this.hiddenBody.setActive(false);
			}

			@Override
			public void b(org.a.h.g.g modifier, Object item) {
				PlatformTrap.this.aa();
				PlatformTrap.this.mainBody.setActive(true);
				PlatformTrap.this.c(true);
				PlatformTrap.this.i(5);
			}
			
		};
		
		// The offset is relative: two calls before the listener runs lift a hidden y of 4 to
		// 4.46875, then 4.9375, and the listener's absolute restY undoes both.
		hiddenBody.setTransform(hiddenBody.getPosition().x, hiddenBody.getPosition().y+0.46875f, 0f);
		
		// Only the return step, from startY + 20 back to startY, carries the listener, so the
		// bodies are restored after the full bounce.
		a(new p(
				new org.a.c.a.l(0.1f, startY, startY + 20),
				new org.a.c.a.l(0.1f, startY + 20,startY, sequenceListener)
		));
		
	}
	

}
