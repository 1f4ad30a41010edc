package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.screens.Game;

import java.util.Random;

/**
 * Enemy whose static body follows its sprite while it moves between H() and H() + toMove. At
 * health 1 it turns dynamic.
 */
public abstract class DroppingBlock extends com.dalnera.enemy.Enemy {

	private org.a.c.b.a_2 shadow;
	private short collisionMask;
	private short collisionCategory;

	/**
	 * 
	 * @param pX
	 *            position x
	 * @param pY
	 *            position y
	 * @param textureRegion
	 *            texture region
	 * @param pVertexBufferObjectManager
	 *            vbo manager
	 * @param health
	 *            health
	 * @param physicsWorld
	 *            physics world
	 * @param bodyType
	 *            type of the body(dynamic, static, kinetic)
	 * @param fixtureDef
	 *            fixure def
	 * @param collisionMask
	 *            collision mask
	 * @param collisionCategory
	 *            collision category
	 * @param camera
	 *            camera
	 * @param darkShadow
	 *            determine if shadow is dark or not
	 */
	public DroppingBlock(float pX, float pY,
			org.a.f.c.c.c textureRegion,
			org.a.f.e.e pVertexBufferObjectManager, int health, org.a.d.a.a.d physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef,
			short collisionMask, short collisionCategory,
			org.a.b.a.a_2 camera, boolean darkShadow) {
		super(pX, pY, textureRegion, pVertexBufferObjectManager, health, physicsWorld, bodyType, fixtureDef, camera);
		this.collisionMask = collisionMask;
		this.collisionCategory = collisionCategory;
		shadow = new org.a.c.b.a_2(
				I() / 2, K() * 0.85f, I() / 2, 700 + K(),
				2.0f, pVertexBufferObjectManager);
		if (darkShadow) {
			shadow.b(0.7647059f, 0.7647059f, 0.7647059f);
		} else {
			shadow.a(org.a.h.a.b.a_2.b_3);
		}
		c(shadow);

	}

	/**
	 * 
	 * @param physicsWorld
	 *            physics world
	 * @param fixtureDef
	 *            fixture def
	 */
	@Override
	public final void createBody(final org.a.d.a.a.d physicsWorld,
			FixtureDef fixtureDef) {
		final float width = I() * 0.7f
				/ 32.0f;
		// With I() and K() of 64, width = 1.4 and height = 0.96. The box then spans ±0.98 in x,
		// from -0.6048 at the bottom to 0.768 at the top.
		final float height = K() * 0.48f
				/ 32.0f;
		final float topY = height * 4.0f / 5.0f;
		final float bottomY = -height * 3.5f / 5.0f;
		final float leftX = -width * 3.5f / 5.0f;
		final float rightX = width * 3.5f / 5.0f;
		/* Create the enemy body. */
		body = android.support.v4.app.b.a(physicsWorld, this,
				new Vector2[] {
						new Vector2(rightX, bottomY * 4.5f / 5),
						new Vector2(rightX, topY),
						new Vector2(leftX, topY),
						new Vector2(leftX, bottomY * 4.5f / 5) }, BodyDef.BodyType.StaticBody,
						fixtureDef);
		physicsWorld.a(new org.a.d.a.a.b(this,
				body, true, true));
	}
	
	public final org.a.c.b.a_2 getShadow(){
		return shadow;
	}

	@Override
	public final void onActivate() {
		a(new long[] { 150, 150, 0 });
		int toMove;
		Random rand = new Random();
		// nextInt throws IllegalArgumentException unless max is positive, so H() must stay below
		// 664.
		int max = (int) (Game.getInstance().cameraHeight - H()) - 40;
		toMove = rand.nextInt(max);
		int min = 240;
		if (toMove < min){
			toMove = min;
		}
		// This keeps H() + K() / 2 + toMove at most 704 and can override the 240 minimum. With H()
		// 450 and K() 64, max is 214, toMove is raised to 240, then capped at 222.
		if ((H() + K() / 2 + toMove) > Game.getInstance().cameraHeight) {
			toMove = (int) (Game.getInstance().cameraHeight
					- H() - K()
					/ 2);
		}

		// Each leg lasts between 1.5 and 2.5 seconds, and both legs use the same time.
		float time = rand.nextFloat() + 1.5f;
		a(new org.a.c.a.i(
				new org.a.c.a.p(new org.a.c.a.l(time, H(), H() + toMove),
						new org.a.c.a.l(time, H() + toMove, H()))));

	}

	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		// While stunned, the body is not moved to the sprite's position.
		if (!isStunned()) {
			body.setTransform(G()
					/ 32.0f,
					H()
							/ 32.0f,
					0);
		}
	}

	@Override
	public final void onHit() {
		super.onHit();
		takeHit(1);
		if (health == 1) {
			Filter filter = body.getFixtureList().get(0).getFilterData();
			filter.maskBits = collisionMask;
			filter.categoryBits = collisionCategory;
			for (int i = 0; i < body.getFixtureList().size; i++) {
				body.getFixtureList().get(i).setFilterData(filter);
			}
			shadow.c(false);
			shadow.a(0.0f, 0.0f, 0.0f, 0.0f);
			shadow.U();
			shadow.T();
			U();
			// The body is placed at the sprite's position before it turns dynamic, so it starts
			// from where it is drawn.
			body.setTransform(G()
					/ 32.0f,
					H()
							/ 32.0f,
					0.0f);
			body.setType(BodyDef.BodyType.DynamicBody);
			// Cleared so that a later onHit at health 0 reaches fallThrough() unless hitDirection changes again.
			hitDirection = 0;
		} else if (health <= 0) {
			if (hitDirection != 0) {
				bounceOff(hitDirection);
			} else {
				fallThrough();
			}
		}
	}

	@Override
	public final void bounceOff(int direction) {
		super.bounceOff(direction);
		shadow.j(0.0f);
	}
}
