package com.dalnera.obstacles;

import android.support.v4.app.b;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.screens.Game;

import java.util.Random;

public abstract class MovingHazard extends org.a.c.e.a_2 {

	private int direction; // 0 horizontal, 1 vertical, 2 no movement
	private org.a.b.a.a_2 player;
	private BodyDef.BodyType bodyType;
	private boolean moving;
	private int phase; // 1 moving forward, -1 moving back
	private float rangeStart;
	private float rangeEnd;
	private float rangeLength;
	public Body body;
	private Player mover;
	public float speed;
	
	public MovingHazard(float x, float y, org.a.f.c.c.c texture, org.a.f.e.e layer, org.a.d.a.a.d world,
			BodyDef.BodyType bType, FixtureDef fixture,	org.a.b.a.a_2 trigger, int direction, Player footing, float distanceInTiles, int level) {
		super(x, y, texture, layer);
		
		this.direction = direction;
		this.player = trigger;
		this.bodyType = bType;
		// Variant rule: forced gives 3, every tenth level gives 4, otherwise level/20, so level 45
		// gives 2. Level 0 or below sets no variant here.
		if(level>0) {
			if(Game.getInstance().level.variantForced)
				i(3);
			else {
				if(level%10==0)
					i(4);
				else
					i(level/20);
					
			}
		}
		moving = false;
		phase = 1;
		aa();
		
		rangeStart = x;
		// rangeEnd takes the y argument, and the vertical return checks H() against it.
		rangeEnd = y;
		
		body = b.a(world, this, bType, fixture); 
		d(true);
		world.a(new org.a.d.a.a.b(this, body));
		body.setUserData("ground");

		mover = footing;
		// 32 per tile, so 3 tiles give a range of 96.
		rangeLength = 32f * distanceInTiles;
		
	}
	
	@Override
	protected void a(float s) {
		super.a(s);
		
		// Starts only after the game has started and while G() minus the trigger's m() lies
		// strictly between -600 and 704. Because moving stays true, this runs once.
		if(Game.getInstance().level.started && !moving && (G() - player.m() < 704f && G() - player.m() > -600f)) {
			moving = true;
			body.setType(bodyType);
			if(Game.getInstance().level.variantForced)
				i(3);
			
			if(direction != 2) {
				// Random speed in [6, 8).
				speed = new Random().nextFloat() * 2 + 6;
				if(direction == 1) {
					
					body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, speed));
				}
				else if(direction == 0) {
					
					body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speed, 0));
				}
			
				a(new org.a.b.b.c() {
					
					private boolean pending = true;
					
					@Override
					public void b_() {
						
					}
					
					@Override
					public void a_(float paramFloat) {
						if (direction == 1) {
							
							// At the top while rising, the body stops once, guarded by pending,
							// and a mover standing on it loses its vertical speed. After 0.02 both
							// move down at speed. phase becomes -1 at once, so only one timer is
							// queued.
							if(H() >= rangeEnd + rangeLength && phase == 1) {
								
								if(pending) {
									body.setLinearVelocity(0, 0);
									if(mover.a(MovingHazard.this))
										mover.getBody().setLinearVelocity(mover.getBody().getLinearVelocity().x, 0);
									
									pending = false;
								}
								
								final MovingHazard hazard = MovingHazard.this;
								
								a(new org.a.b.b.a.b(0.02f, new org.a.b.b.a.a_2() {
									
									@Override
									public void a(org.a.b.b.a.b handler) {
										hazard.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, -hazard.speed));
										if(mover.a(hazard))
											hazard.mover.getBody().setLinearVelocity(hazard.mover.getBody().getLinearVelocity().x, -hazard.speed);
									}
								}));
								
								phase = -1;
							} else if (H() < rangeEnd && phase == -1) {
								// Re-arms the one-time stop for the next top.
								pending = true;
								body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, speed));
								phase = 1;
							}

						} else {
							
							// Direction 0 travels between rangeStart and rangeStart + rangeLength,
							// reversing at each end.
							if(G() < rangeStart && phase == -1) {
								body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speed, 0));
								phase = 1;
							} else if(G() >= rangeStart + rangeLength && phase == 1) {
								body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-speed, 0));
								phase = -1;
							} 
							
						}
					}
				});
			}
		}
		
		this.onTick();
	}
	
	public abstract void onTick();
	
	/**
	 * Puts the body back on the sprite's place, upright.
	 */
	public final void resetPosition() {
		body.setTransform(G() / 32f, H() / 32f, 0);
	}
	
}
