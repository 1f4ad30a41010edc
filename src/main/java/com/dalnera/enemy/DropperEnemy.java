/*
 * An enemy that waits for the player and then drops. The base update activates it only when the
 * player is within 128 of its G(). onActivate makes the body dynamic and pushes it downward. When
 * its vertical velocity reaches zero, it turns into static "ground" using the filter bits given to
 * the constructor. onHit stuns it, plays a short animation and takes the body out of the
 * simulation.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.screens.Game;

public abstract class DropperEnemy extends Enemy {
	/**
	 * Written, with categoryBits, into every fixture once the enemy has landed.
	 */
	private short maskBits;
	private short categoryBits;

	public DropperEnemy(float x, float y,
			org.a.f.c.c.c region, org.a.f.e.e bufferManager,
			int health, org.a.d.a.a.d physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.a.b.a.a_2 camera,
			short maskBits, short categoryBits) {
		super(x, y, region, bufferManager, health, physicsWorld, bodyType,
				fixtureDef, camera);
		this.maskBits = maskBits;
		this.categoryBits = categoryBits;
		// Skips camera-range activation in Enemy's update, so only the player's distance can
		// activate this enemy.
		this.waitsForPlayer = true;
		this.i(1);
		this.enabled = false;
	}

	@Override
	public final void createBody(org.a.d.a.a.d physicsWorld, FixtureDef fixtureDef) {
		this.body = android.support.v4.app.b.a(physicsWorld, this.G(), this.H(), 124.0F, 128.0F,
				BodyDef.BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new org.a.d.a.a.b(this, this.body));
	}

	@Override
	public final void onActivate() {
		this.body.setType(BodyDef.BodyType.DynamicBody);
		// The impulse is 20 along negative y, applied at the body's centre of mass.
		this.body.applyLinearImpulse(
				new Vector2(0.0F, -20.0F), new Vector2(this.body.getWorldCenter()), true);
	}

	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		// After landing, the enemy becomes static ground
		if (this.isActive() && !this.isStunned()
				&& this.body.getLinearVelocity().y == 0.0F) {
			if (Game.getInstance().landSound != null) {
				Game.getInstance().landSound.e();
			}

			this.body.setType(BodyDef.BodyType.StaticBody);
			// The Filter is read from the first fixture and edited, then written back to every
			// fixture through setFilterData in the loop below.
			Fixture fixture = this.body.getFixtureList().get(0);
			Filter filter = fixture.getFilterData();
			filter.maskBits = this.maskBits;
			filter.categoryBits = this.categoryBits;
			this.i(0);
			// Replaces the SettingsData that Enemy's constructor stored, so the body no longer
			// carries the enemy's user data.
			this.body.setUserData("ground");

			for (int index = 0; index < this.body.getFixtureList().size; ++index) {
				this.body.getFixtureList().get(index).setFilterData(filter);
			}

			this.U();
			this.T();
			this.e(true);
		}
	}

	@Override
	public final void onHit() {
		super.onHit();
		if (Game.getInstance().killSound != null) {
			Game.getInstance().killSound.e();
		}

		this.stun();
		this.body.setLinearVelocity(0.0F, 0.0F);
		this.aa();
		// Six frame durations, the first two zero. When the listener's c() runs, it calls c(false)
		// and e(true), the same pair that freeze and fallThrough use.
		this.a(new long[] { 0L, 0L, 100L, 100L, 100L, 100L },
				false, new org.a.c.e.a_2.a_3() {
					@Override
					public final void a() {
					}

					@Override
					public final void b() {
					}

					@Override
					public final void a(int frameIndex) {
					}

					@Override
					public final void c() {
						DropperEnemy.this.c(false);
						DropperEnemy.this.e(true);
					}
				});
		// Taken out of the simulation at once, while the animation is still playing.
		this.body.setActive(false);
	}
}
