/*
 * The base class for physics-driven enemies, which tracks a Box2D body alongside the sprite. Each
 * frame, a() either activates the enemy (by camera range or player distance), or, once active,
 * freezes it, turns it around, keeps its speed or handles its stun, then calls onActiveUpdate.
 * Collision outcomes go through checkContacts, which calls onHit. Subclasses decide whether a hit
 * leads to bounceOff, fallThrough or their own handling, and takeHit counts the kill.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.level.SettingsData;
import com.dalnera.level2.Level;
import com.dalnera.obstacles.Bullet;
import com.dalnera.obstacles.Player;
import com.dalnera.screens.Game;

public abstract class Enemy extends org.a.c.e.a_2 {
	public Body body;

	/**
	 * Holds H() from the previous frame for the rise check in a().
	 */
	private float previousY;
	/**
	 * Holds the last nonzero x velocity, so a blocked enemy knows which way it was heading.
	 */
	private float lastVelocityX;

	/**
	 * The minimum horizontal speed that a() enforces in the facing direction; zero turns off
	 * turning around.
	 */
	public float speed;
	public int health;
	public boolean reversed;
	/**
	 * Zero for a stomp from above; -1 or 1 for a bullet, depending on which side it came from.
	 */
	public int hitDirection;
	public boolean jumping;
	public boolean immune;

	/**
	 * Set by bounceOff and consumed once in the stunned branch of a(), which rotates the body to
	 * flippedAngle.
	 */
	private boolean needsReset;
	private boolean active;
	private boolean stunned;
	private boolean paused;
	public boolean enabled;

	public int phase;
	public boolean kicked;
	public boolean waitsForPlayer;

	private Level level;

	private org.a.b.a.a_2 camera;
	private BodyDef.BodyType bodyType;

	public float activationRange;

	public static float kickSpeed;
	public boolean playsStompSound;
	public boolean canStandOn;
	/**
	 * The player's feet level recorded on the last frame without contact, used to tell a stomp
	 * from a side touch.
	 */
	private float feetBefore;
	private float flippedAngle;

	public Enemy(float x, float y, org.a.f.c.c.c textureRegion, org.a.f.e.e bufferManager, int health,
			org.a.d.a.a.d physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.a.b.a.a_2 camera) {
		super(x, y, textureRegion, bufferManager);
		this.level = Game.getInstance().level;
		this.health = health;

		this.camera = camera;

		this.bodyType = bodyType;
		this.active = false;

		this.stunned = false;
		this.paused = false;
		this.hitDirection = 0;
		this.reversed = false;
		this.kicked = false;
		this.phase = 0;
		// kickSpeed is static, so every new enemy resets it to -19 for all enemies.
		kickSpeed = -19f;
		this.needsReset = false;
		this.flippedAngle = org.a.h.f.a_2.b(180.0f);
		this.jumping = false;
		this.immune = false;
		this.waitsForPlayer = false;
		this.activationRange = 704.0F;
		this.enabled = true;
		this.playsStompSound = true;
		this.canStandOn = true;
		// createBody runs inside this constructor, before any subclass field initializer or
		// constructor code, so it must not depend on them.
		this.createBody(physicsWorld, fixtureDef);
		this.d(true);
		if (this.body != null) {
			this.body.setUserData(new SettingsData("enemy", this));
			// The body stays out of the simulation until a() activates the enemy.
			this.body.setActive(false);
			this.body.setFixedRotation(true);
		}

		this.previousY = this.H();
	}

	public abstract void createBody(org.a.d.a.a.d physicsWorld, FixtureDef fixtureDef);

	public abstract void onActivate();

	public abstract void onActiveUpdate();

	public final boolean isActive() {
		return this.active;
	}

	public final void deactivate() {
		this.active = false;
	}

	@Override
	protected void a(float secondsElapsed) {
		super.a(secondsElapsed);
		// Activates when the camera comes within range, or, for enemies waiting
		// for the player, when the player comes close
		if (this.waitsForPlayer || this.active || this.G() - this.camera.m() >= this.activationRange
				|| this.G() - this.camera.m() <= -600.0F) {
			// For example, a waiting enemy at G() 500 activates when the player's G() is between
			// 372 and 628, exclusive.
			if (!this.stunned && this.waitsForPlayer && !this.active
					&& Math.abs(this.G() - Game.getInstance().level.player.G()) < 128.0F) {
				this.active = true;
				this.body.setType(this.bodyType);
				this.body.setActive(true);
				this.onActivate();
			} else if (this.active) {
				if (!this.paused && !this.stunned) {
					// A kicked enemy freezes beyond 1300 on either side. Any other enemy
					// freezes only when more than 1300 behind the player.
					if (Math.abs(this.G() - Game.getInstance().level.player.G()) > 1300.0F && this.kicked) {
						this.freeze();
					} else if (!this.kicked && this.G() - Game.getInstance().level.player.G() < -1300.0F) {
						this.freeze();
					} else {
						// Blocked horizontally: turn around
						if (this.speed != 0.0F && this.body.getLinearVelocity().x == 0.0F
								&& this.lastVelocityX != 0.0F) {
							// The bump sound needs a kicked enemy and a false a(camera), the same
							// test that gates the kill sound in bounceOff.
							if (this.kicked && !Enemy.this.a(Enemy.this.camera)
									&& Game.getInstance().bumpSound != null) {
								Game.getInstance().bumpSound.e();
							}

							this.body.setLinearVelocity(
									-this.speed * this.lastVelocityX / Math.abs(this.lastVelocityX),
									this.body.getLinearVelocity().y);
						}

						// Only dynamic bodies qualify. If H() grew by more than 2 since the last
						// frame (300 to 303, say) while the vertical velocity is not positive and
						// the enemy is not jumping, it is knocked off with direction -1.
						if (this.body.getType() != BodyDef.BodyType.KinematicBody
								&& this.body.getType() != BodyDef.BodyType.StaticBody && this.H() > this.previousY + 2.0F
								&& this.body.getLinearVelocity().y <= 0.0F && !this.jumping) {
							this.bounceOff(-1);
						}

						if (this.body.getLinearVelocity().x > 0.0F) {
							this.g(true);
						} else {
							this.g(false);
						}

						// Keeps at least speed in the direction ac() reports. With speed 3.5 and
						// ac() false, an x velocity of -2 becomes -3.5, while -5 is left as it is.
						if (!this.ac() && this.body.getLinearVelocity().x > -this.speed) {
							this.body.setLinearVelocity(-this.speed, this.body.getLinearVelocity().y);
						} else if (this.ac() && this.body.getLinearVelocity().x < this.speed) {
							this.body.setLinearVelocity(this.speed, this.body.getLinearVelocity().y);
						}

						// Scaling by 1.1 every frame compounds while falling: -10 becomes -11,
						// then -12.1.
						if (this.kicked && this.body.getLinearVelocity().y < 0.0F) {
							this.body.setLinearVelocity(this.body.getLinearVelocity().x,
									this.body.getLinearVelocity().y * 1.1F);
						}
					}
				} else if (this.stunned) {
					if (this.needsReset) {
						this.body.setTransform(this.body.getPosition(), this.flippedAngle);
						this.needsReset = false;
					}

					if (this.body.getLinearVelocity().y < 0.0F) {
						this.body.setLinearVelocity(this.body.getLinearVelocity().x,
								this.body.getLinearVelocity().y * 1.1F);
					}
				}

				// Runs every frame the enemy is active, including paused, stunned and just-frozen
				// frames.
				this.onActiveUpdate();
			}
		} else {
			// Reached only for an enemy that is neither waiting nor active and whose G() minus
			// camera.m() lies between -600 and 704, exclusive. For example, G() 1000 with m() 400
			// gives 600, so it activates.
			this.active = true;
			this.body.setType(this.bodyType);
			this.body.setActive(true);
			this.onActivate();
		}

		// Zero velocities are ignored, so a blocked frame keeps the previous direction for the
		// turn-around test.
		if (this.body != null && this.body.getLinearVelocity().x != 0.0F) {
			this.lastVelocityX = this.body.getLinearVelocity().x;
		}

		// Runs every frame, whether or not the enemy is active.
		this.onAfterUpdate();
		// previousY is refreshed every frame, so the rise check compares against the previous frame.
		this.previousY = this.H();
	}

	public final void activate() {
		this.active = true;
	}

	public final void stun() {
		this.stunned = true;
	}

	// Changes the collision filter so the enemy falls out of the level, then fades it out
	public final void fallThrough() {
		this.body.setLinearVelocity(0.0F, 0.0F);
		this.aa();
		this.i(this.ah() - 1);
		Fixture fixture = this.body.getFixtureList().get(0);
		Filter filter = fixture.getFilterData();
		// Every fixture gets mask 139 and category 512. The Filter object from the first fixture
		// is reused for all of them.
		filter.maskBits = 139;
		filter.categoryBits = 512;

		for (int index = 0; index < this.body.getFixtureList().size; ++index) {
			this.body.getFixtureList().get(index).setFilterData(filter);
		}

		// Two seconds later, a modifier built with 1, 1 and 0 is added. When its a() callback
		// runs, the body leaves the simulation and c(false) and e(true) are called.
		this.a(new org.a.b.b.a.b(2.0F, new org.a.b.b.a.a_2() {
			@Override
			public final void a(org.a.b.b.a.b timerHandler) {
				Enemy.this.a(new org.a.c.a.a_2(1.0F, 1.0F, 0.0F, new org.a.h.g.g.a_2() {
					@Override
					public final void a(org.a.h.g.g modifier, Object item) {
						Enemy.this.body.setActive(false);
						Enemy.this.c(false);
						Enemy.this.e(true);
					}

					@Override
					public final void b(org.a.h.g.g modifier, Object item) {
					}
				}));
			}
		}));
	}

	/**
	 * Sets stunned, so checkContacts returns early and a() no longer moves the enemy.
	 */
	private void freeze() {
		this.stunned = true;
		this.body.setLinearVelocity(0.0F, 0.0F);
		this.aa();
		this.c(false);
		this.e(true);
		this.body.setActive(false);
	}

	/**
	 * When enabled, this kills the enemy outright: health drops to 0, the enemy is stunned, and
	 * the body becomes dynamic sensor fixtures that collide with nothing. It is then launched with
	 * an impulse of (4, 10) for a direction of zero or less, or (-4, 10) for a positive one. When
	 * disabled, it only calls onHit.
	 */
	public void bounceOff(int direction) {
		if (this.enabled) {
			if (!this.a(this.camera) && Game.getInstance().killSound != null) {
				Game.getInstance().killSound.e();
			}

			// Makes the next stunned frame in a() rotate the body by flippedAngle.
			this.needsReset = true;
			this.health = 0;
			this.stunned = true;
			this.body.setActive(true);
			this.body.setType(BodyDef.BodyType.DynamicBody);
			this.body.setLinearVelocity(0.0F, 0.0F);
			this.U();
			this.T();
			this.aa();
			if (this.reversed) {
				this.i(this.ah() - 1);
			} else {
				this.i(0);
			}

			for (int index = 0; index < this.body.getFixtureList().size; ++index) {
				this.body.getFixtureList().get(index).setSensor(true);
			}

			if (direction <= 0) {
				this.body.applyLinearImpulse(new Vector2(4.0F, 10.0F), this.body.getWorldCenter(), true);
			} else if (direction > 0) {
				this.body.applyLinearImpulse(new Vector2(-4.0F, 10.0F), this.body.getWorldCenter(), true);
			}

			// Adds 100 on every enabled call, on top of any score added by the caller.
			Game.getInstance().level.addScore(100);
		} else {
			this.onHit();
		}

	}

	public void onAfterUpdate() {
	}

	public void kick() {
	}

	public void onHit() {
		// Plays only for stomps (hitDirection 0) on enabled enemies that have playsStompSound set.
		if (this.hitDirection == 0 && this.playsStompSound && this.enabled && Game.getInstance().stompSound != null) {
			Game.getInstance().stompSound.e();
		}
	}

	/**
	 * Run from onActiveUpdate. A bullet hits the enemy from the side it flies from (hitDirection -1 or 1)
	 * and is spent. A player falling onto an enemy it can stand on stomps it (hitDirection 0) and bounces
	 * up; any other touch of the player hurts the player, unless it blinks or has the star.
	 */
	public final void checkContacts(final Level level) {
		// Stunned enemies, or a level that is not started or has its timer stopped, skip all
		// checks.
		if (this.stunned || !level.started || level.timerStopped) {
			return;
		}
		for (final Bullet bullet : level.bullets) {
			if (bullet.isReady() && bullet.body.isActive() && this.a(bullet)) {
				// A bullet with a positive speed gives -1. For example, HoppingEnemy's
				// bounceOff(-1) then pushes the enemy with an impulse of (4, 10). Only the first
				// bullet found is handled, and the player check is skipped for that frame.
				this.hitDirection = bullet.speed > 0.0F ? -1 : 1;
				this.onHit();
				bullet.spend();
				return;
			}
		}
		final Player player = level.player;
		if (level.enemyContact && !player.dead && this.a(player)) {
			// Judged by the feet before the bodies met: one step of a fall sinks them below the top.
			if (this.canStandOn && this.feetBefore > this.H()) {
				// Counts only while the player is falling. A player whose feet were above this
				// enemy but who is rising gets neither a stomp nor a hurt.
				if (player.getBody().getLinearVelocity().y < 0.0F) {
					this.hitDirection = 0;
					this.onHit();
					level.addScore(100);
					// Sets the player's vertical velocity to 12 as the bounce, keeping its
					// horizontal velocity.
					player.getBody().setLinearVelocity(player.getBody().getLinearVelocity().x, 12.0F);
				}
			} else if (!player.isInputLocked() && !player.hasStarPower()) {
				level.playerHit = true;
			}
		} else {
			// Updated only without contact, so during contact it keeps the pre-contact value. For
			// example, a player at H() 200 with K() 64 gives 168.
			this.feetBefore = player.H() - player.K() / 2.0F;
		}
	}

	public final boolean isStunned() {
		return this.stunned;
	}

	public final boolean isPaused() {
		return this.paused;
	}

	public final void setPaused(boolean paused) {
		this.paused = paused;
	}

	/**
	 * Decreases health by one. Only the step that reaches zero counts a kill and stuns, and at
	 * zero nothing happens, so each enemy is counted once.
	 */
	public final void takeHit(int damage) {
		if (this.health > 0) {
			--this.health;
			if (this.health <= 0) {
				this.level.enemiesKilled += 1;
				this.stunned = true;
			}

		}
	}
}
