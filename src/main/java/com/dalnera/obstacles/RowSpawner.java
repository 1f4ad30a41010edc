/*
 * Builds five kinematic falling obstacles and recycles them: one whose H() drops below -50 is
 * moved spacing above the current last and becomes last, so the set repeats. last is one field per
 * spawner, so a second spawn() call redirects the first set too.
 */
package com.dalnera.obstacles;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.screens.Game;

public final class RowSpawner {
	

	float spacing = 250;
	
	FallingObstacle last;
	
	private int count = 5;

	public final FallingObstacle[] spawn(org.a.d.b.d object, final org.a.f.c.c.c texture, final org.a.f.e.e bufferManager, final org.a.d.a.a.d world, FixtureDef fixture, final org.a.b.a.a_2 camera, final Player player, final int levelNumber) {
		
		FallingObstacle[] table = new FallingObstacle[count];
		
		for(int i=0; i< count ; i++) {
			 // Start y is spacing * i + 50, giving 50, 300, 550, 800 and 1050.
			 FallingObstacle obstacle = new FallingObstacle(object.a() + object.c()/2, spacing * i + 50, texture, bufferManager, world, BodyDef.BodyType.KinematicBody, fixture, camera, 1, player, 1f) {
			 	
				// Moves an obstacle that left the bottom above the last one of the row
				@Override
				protected final void a(float secondsElapsed) {
					super.a(secondsElapsed);
					
					if(H() < -50) {
						this.body.setTransform(this.body.getPosition().x, last.body.getPosition().y + spacing/32f , 0f);
						last = this;
					}
				}
				 
			};
			table[i] = obstacle;
			
			if(levelNumber>0) {
				if(Game.getInstance().level.variantForced)
					obstacle.i(3);
				else {
					if(levelNumber%10==0)
						obstacle.i(4);
					else
						obstacle.i(levelNumber/20);
				}
			}
		}
		// Must be set before the first update, because the recycling step reads last.body.
		last = table[table.length - 1];
		
		return table;

	}

}
