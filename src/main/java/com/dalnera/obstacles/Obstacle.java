package com.dalnera.obstacles;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Adds the public variant, body and lane fields and respawn(), which retires the sprite, to the
 * base.
 */
public class Obstacle extends org.a.c.e.a_2 {

	public int variant;
	public Body body;
	public int lane;
	
	public Obstacle(float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager) {
		super(x, y, texture, bufferManager);
		
	}
	
	public final void respawn() {
		c(false);
		U();
		T();
		e(true);
	}
	
	

}
