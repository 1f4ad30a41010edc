/*
 * Ground obstacle with two static bodies built from the same fixture: a main one and a hidden one
 * that starts inactive. triggerDrop(false) briefly lifts the hidden body during a two-step
 * modifier and then returns it. triggerDrop(true) lifts it and, when its single modifier ends,
 * drops it back and deactivates the main body 0.2 seconds later.
 */
package com.dalnera.obstacles;

import android.support.v4.app.b;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.a.c.a.p;

public abstract class DropTrap extends Obstacle {
	
	public int worldIndex;
	/**
	 * -999 marks unset: the first triggerDrop() call stores H() here and every later call reuses
	 * it, so a call made mid-bounce still bounces around the first base rather than a raised one.
	 */
	private float startY = -999;
	
	public Body mainBody;
	public Body hiddenBody;
	public float restY;
	
	public DropTrap(float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager, org.a.d.a.a.d world, FixtureDef fixture) {
		super(x, y, texture, bufferManager);
		d(true);
		
		
		mainBody = b.a(world, this, BodyDef.BodyType.StaticBody, fixture);
		mainBody.setUserData("ground");
		
		hiddenBody = b.a(world, this, BodyDef.BodyType.StaticBody, fixture);
		hiddenBody.setUserData("ground");
		
		hiddenBody.setActive(false);
		restY = mainBody.getPosition().y;
	}
	
	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		onTick();
	}
	
	public abstract void onTick();
	
	
	
	public final void triggerDrop(boolean startSink) {
		
		if(startY == -999) 
			startY = H();
		
		if(!startSink) {
			
			hiddenBody.setActive(true);
			// The offset is relative, so two calls before the listener runs stack: a hidden y of 4
			// becomes 4.3125, then 4.625, and the listener resets it to restY absolutely.
			hiddenBody.setTransform(hiddenBody.getPosition().x, hiddenBody.getPosition().y+0.3125f, 0f);
			
			a(new p(
					new org.a.c.a.l(0.1f, startY, startY + 20),
					new org.a.c.a.l(0.1f, startY + 20,startY, new org.a.h.g.g.a_2() {
						@Override
						public void a(org.a.h.g.g modifier, Object item) {
							DropTrap.this.hiddenBody.setTransform(DropTrap.this.hiddenBody.getPosition().x, DropTrap.this.restY, 0f);
							DropTrap.this.hiddenBody.setActive(false);
							
						}
		
						@Override
						public void b(org.a.h.g.g modifier, Object item) {
														
						}
						
					})
			));
			
			
			return;
		}
		
		c(false);
		hiddenBody.setActive(true);
		
		hiddenBody.setTransform(hiddenBody.getPosition().x, hiddenBody.getPosition().y+0.46875f, 0f);

		a(new org.a.c.a.c(
				0.1f,
				new org.a.h.g.g.a_2() {
					
					@Override
					public void a(org.a.h.g.g modifier, Object item) {			
						DropTrap.this.hiddenBody.setTransform(DropTrap.this.hiddenBody.getPosition().x, DropTrap.this.restY, 0f);
						DropTrap.this.a(new org.a.b.b.a.b(
								0.2f,
								new org.a.b.b.a.a_2() {

									@Override
									public void a(org.a.b.b.a.b timerHandler) {
										// Runs 0.2 seconds after the hidden body is reset, so the
										// main body keeps colliding until that delay has passed.
										DropTrap.this.mainBody.setActive(false);
									}

								}));

						DropTrap.this.hiddenBody.setActive(false);
					}
		
					@Override
					public void b(org.a.h.g.g modifier, Object item) {
													
					}
					
				}
			));

		
	}

}
