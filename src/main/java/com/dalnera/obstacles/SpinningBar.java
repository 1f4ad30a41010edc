package com.dalnera.obstacles;

import android.support.v4.app.b;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.dalnera.screens.Game;

public abstract class SpinningBar extends org.a.c.e.a_2 {
	
	/**
	 * Half of gap is subtracted in b(G() - 65) at the end of the constructor.
	 */
	private float gap = 130;
	private Body pivot;

	
	public SpinningBar(final float x, final float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager,
			org.a.d.a.a.d world, BodyDef.BodyType bType, FixtureDef fixture, org.a.b.a.a_2 camera, int wall, Player player, float scale, int levelNumber) {
		super(x, y, texture, bufferManager);
		
		f(1.4f);
		

		aa();
		
		// Pick the sprite variant from the level
		if(levelNumber>0) {
			if(Game.getInstance().level.variantForced)
				i(3);
			else {
				if(levelNumber%10==0)
					i(4);
				else
					i(levelNumber/20);
					
			}
		}
		
		pivot = b.a(world, this, bType, fixture); 
		world.a(new org.a.d.a.a.b(this, pivot, true, true));
		
		// Create an invisible static anchor for the bar
		// A 5 by 5 anchor placed at half of I() and K(). Its static body serves as the joint's
		// fixed side.
		org.a.c.b.b hinge = new org.a.c.b.b(I()/2, K()/2, 5f, 5f, g().g());
		hinge.c(false);

		c(hinge);
		
		// The connector that swings left right on the actor
		
		org.a.c.e.d pipe = new org.a.c.e.d(I() / 2, K()/2, Game.getInstance().pipeRegion, bufferManager);
		c(pipe);
		pipe.f(0.61f);
		pipe.g(0.9f);
		
		Body hingeBody = b.a(world, hinge, BodyDef.BodyType.StaticBody, b.a(0, 0, 0));
		d(true);
		pivot.setUserData("ground");

		//a bar that swings left right
		
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		// Hinged at the static body's world center. The limit keeps pivot between -30 and 30
		// degrees, about ±0.524 radians.
		revoluteJointDef.initialize(hingeBody, pivot, hingeBody.getWorldCenter());
		revoluteJointDef.enableLimit = true;
        
        revoluteJointDef.lowerAngle = (float) Math.toRadians(-30);
        revoluteJointDef.upperAngle = (float) Math.toRadians(30);

        world.a(revoluteJointDef);

        b(G() - (this.gap / 2));
		
        pivot.setType(bType);
        
        if(Game.getInstance().level.variantForced)
			i(3);

	}
	
	


	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		onTick();
	}
	
	public abstract void onTick();

	/**
	 * Puts the bar's centre back on its hinge; the tilt is kept.
	 */
	public final void resetPosition() {
		pivot.setTransform(pivot.getJointList().get(0).joint.getAnchorA(), pivot.getAngle());
	}
}
