package com.dalnera.obstacles;

import android.support.v4.app.b;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.screens.Game;

import java.util.Random;

public abstract class MovingHazard extends org.a.c.e.a_2 {

	private int direction; // 0 horizontal, 1 vertical, 2 no movement
	private org.a.b.a.a_2 camera;
	private BodyDef.BodyType bodyType;
	private boolean moving;
	private int phase; // 1 moving forward, -1 moving back
	private float startX;
	private float startY;
	private float rangeLength;
	public Body body;
	private Player player;
	public float speed;
	
	public MovingHazard(float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager, org.a.d.a.a.d world,
			BodyDef.BodyType bType, FixtureDef fixture,	org.a.b.a.a_2 camera, int direction, Player player, float distanceInTiles, int levelNumber) {
		super(x, y, texture, bufferManager);
		
		this.direction = direction;
		this.camera = camera;
		this.bodyType = bType;
		// Variant rule: forced gives 3, every tenth level gives 4, otherwise levelNumber/20, so level 45
		// gives 2. Level 0 or below sets no variant here.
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
		moving = false;
		phase = 1;
		aa();
		
		startX = x;
		// startY takes the y argument, and the vertical return checks H() against it.
		startY = y;
		
		body = b.a(world, this, bType, fixture); 
		d(true);
		world.a(new org.a.d.a.a.b(this, body));
		body.setUserData("ground");

		this.player = player;
		// 32 per tile, so 3 tiles give a range of 96.
		rangeLength = 32f * distanceInTiles;
		
	}
	
	@Override
	protected void a(float secondsElapsed) {
		super.a(secondsElapsed);
		
		// Starts only after the game has started and while G() minus the camera's m() lies
		// strictly between -600 and 704. Because moving stays true, this runs once.
		if(Game.getInstance().level.started && !moving && (G() - camera.m() < 704f && G() - camera.m() > -600f)) {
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
					public void a_(float secondsElapsed) {
						if (direction == 1) {
							
							// At the top while rising, the body stops once, guarded by pending,
							// and a player standing on it loses its vertical speed. After 0.02 both
							// move down at speed. phase becomes -1 at once, so only one timer is
							// queued.
							if(H() >= startY + rangeLength && phase == 1) {
								
								if(pending) {
									body.setLinearVelocity(0, 0);
									if(player.a(MovingHazard.this))
										player.getBody().setLinearVelocity(player.getBody().getLinearVelocity().x, 0);
									
									pending = false;
								}
								
								a(new org.a.b.b.a.b(0.02f, new org.a.b.b.a.a_2() {
									
									@Override
									public void a(org.a.b.b.a.b timerHandler) {
										MovingHazard.this.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, -MovingHazard.this.speed));
										if(player.a(MovingHazard.this))
											MovingHazard.this.player.getBody().setLinearVelocity(MovingHazard.this.player.getBody().getLinearVelocity().x, -MovingHazard.this.speed);
									}
								}));
								
								phase = -1;
							} else if (H() < startY && phase == -1) {
								// Re-arms the one-time stop for the next top.
								pending = true;
								body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, speed));
								phase = 1;
							}

						} else {
							
							// Direction 0 travels between startX and startX + rangeLength,
							// reversing at each end.
							if(G() < startX && phase == -1) {
								body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speed, 0));
								phase = 1;
							} else if(G() >= startX + rangeLength && phase == 1) {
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
