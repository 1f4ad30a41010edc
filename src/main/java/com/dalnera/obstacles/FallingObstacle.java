package com.dalnera.obstacles;

import android.support.v4.app.b;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.screens.Game;

public abstract class FallingObstacle extends org.a.c.e.a_2 {

	private org.a.b.a.a_2 camera;
	private BodyDef.BodyType bodyType;
	private boolean triggered;
	public Body body;

	public FallingObstacle(float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager,
			org.a.d.a.a.d world, BodyDef.BodyType bType, FixtureDef fixture, org.a.b.a.a_2 camera, int wall, Player player, float scale) {
		super(x, y, texture, bufferManager);
				
		this.camera = camera;
		this.bodyType = bType;
		triggered = false;
		aa();
		i(0);
		
		body = b.a(world, this, bType, fixture); 
		d(true);
		world.a(new org.a.d.a.a.b(this, body));
		body.setUserData("ground");
		
	}
	
	@Override
	protected void a(float secondsElapsed) {
		super.a(secondsElapsed);
		
		// One-shot trigger, kept from repeating by triggered. Once the game has started and G()
		// minus the camera's m() lies strictly between -600 and 704, the body switches to the
		// given type and gets a y velocity of -6.
		if(Game.getInstance().level.started && !triggered && (G() - camera.m() < 704f && G() - camera.m() > -600f)) {
			triggered = true;
			body.setType(bodyType);
			if(Game.getInstance().level.variantForced)
			i(3);
			
		
			body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, -6));


		}
	}
	
}
