/*
 * A platform enemy that, once activated and not stunned, waits on a timer built with 0.5 and then
 * registers an update handler. Each update, that handler passes H() - 10 to c(...) until landed,
 * then resyncs the body. The drop is committed once H() is below the level player's H() while the
 * player's vertical velocity is zero or upward. A second 0.5 timer then starts a 4.0 entry from
 * G() to G() - 2000, whose callbacks resync the body and play thudSound. The landed flag is shared
 * by these nested handlers.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.dalnera.level2.Level;

public abstract class DroppingPlatform extends Enemy {

	public Level level;
	/**
	 * Set once the player check passes; after that the handler stops calling c(...) and the check
	 * can never fire again, so the delayed drop is scheduled at most once per instance.
	 */
	boolean landed = false;
	
	public DroppingPlatform(float x, float y, org.a.f.c.c.c region,
			org.a.f.e.e bufferManager, int health, org.a.d.a.a.d physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.a.b.a.a_2 camera, Level level) {
		super(x, y, region, bufferManager, health, physicsWorld, bodyType, fixtureDef, camera);
		this.level = level;
	}

	@Override
	public final void createBody(org.a.d.a.a.d physicsWorld,
			FixtureDef fixtureDef) 
	{
		body = android.support.v4.app.b.a(physicsWorld,
				G(), H(), I() / 2 * 3.5f/ 5f, BodyDef.BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new org.a.d.a.a.b(this, this.body, true, true));
	}

	@Override
	public final void onActivate()
	{
		long[] newDelays = {120, 120, 120, 120, 120, 120, 0};
		a(newDelays);
		// The stun check here is made only once, at activation; later steps repeat it before going
		// further.
		if(!isStunned())
		{
			a(new org.a.b.b.a.b(0.5f, new org.a.b.b.a.a_2() {

				@Override
				public final void a(org.a.b.b.a.b timerHandler) {
					DroppingPlatform.this.a(new org.a.b.b.c() {

						@Override
						public final void b_() {}

						@Override
						public final void a_(float secondsElapsed) {
							// Move downwards
							if(!landed)
								DroppingPlatform.this.c(DroppingPlatform.this.H() - 10);
							// Runs every update, landed or not, so the body keeps following G()
							// and H() divided by 32, e.g. 640 and 320 give 20 and 10.
							DroppingPlatform.this.body.setTransform(
									DroppingPlatform.this.G() / 32f, 
									DroppingPlatform.this.H() / 32f, 0);
							// Check if below player
							if(DroppingPlatform.this.H() < DroppingPlatform.this.level.player.H()
									&& DroppingPlatform.this.level.player.getBody().getLinearVelocity().y >= 0
									&& !landed)
								{
									
									if(!isStunned())
									{
										DroppingPlatform.this.a(new org.a.b.b.a.b(0.5f, new org.a.b.b.a.a_2(){

											@Override
											public final void a(org.a.b.b.a.b timerHandler) {
												// Stun is checked again after the second wait, so a
												// stun during it cancels the drop even though landed
												// is already true.
												if(!isStunned())
												{
													DroppingPlatform.this.a(new org.a.c.a.k(
															4.0f, DroppingPlatform.this.G(), DroppingPlatform.this.G() - 2000, 
																new org.a.h.g.g.a_2()
																{
																	@Override
																	public final void a(org.a.h.g.g modifier, Object item) {
																		// Update Step
																		DroppingPlatform.this.body.setTransform(
																				DroppingPlatform.this.G() / 32f, 
																				DroppingPlatform.this.H() / 32f, 0);
																	}

																	@Override
																	public final void b(org.a.h.g.g modifier, Object item) {
																		if(com.dalnera.screens.Game.getInstance().thudSound != null)
																			com.dalnera.screens.Game.getInstance().thudSound.e();
																	}
																}
														));
												}
										}}));
									}
									// Set even when the stun check above failed, so a stunned
									// platform gives up its drop for good.
									landed = true;
								}
						}
					});
				}
				}));
			}
		}
	
	@Override
	protected final void a(float secondsElapsed)
	{
		super.a(secondsElapsed);
		body.setTransform(G() / 32f, H() / 32f, 0);
	}

	@Override
	public final void onHit() {
		super.onHit();
		// takeHit(1) comes first; then every fixture becomes a sensor and the body dynamic, so it
		// stops blocking other bodies while it bounces or falls.
		takeHit(1);
		// Disable body
		for(int i = 0; i < body.getFixtureList().size; i++)
			body.getFixtureList().get(i).setSensor(true);
		body.setType(BodyDef.BodyType.DynamicBody);
		// Switch properties
		if(hitDirection != 0)
		{
			bounceOff(hitDirection);
		}
		else
		{
			fallThrough();
		}
	}
}
