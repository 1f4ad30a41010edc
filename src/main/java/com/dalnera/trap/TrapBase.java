/*
 * A base trap sprite that holds the game's level, calls the abstract onTick on every update, and
 * calls glState.d() after super.b(glState, camera). respawn raises the level's trapCount, notifies
 * the level, then calls U(), c(false) and e(true).
 */
package com.dalnera.trap;

import com.dalnera.level2.Level;

public abstract class TrapBase extends org.a.c.e.a_2 {

	private Level level;
	
	@Override
	protected final void b(org.a.f.d.d glState, org.a.b.a.b camera)
	{
		super.b(glState, camera);

		glState.d();
	}
	
	public TrapBase(float positionX, float positionY, org.a.f.c.c.c region, org.a.f.e.e bufferManager) {
		super(positionX, positionY, region, bufferManager);
		d(true);
		
		long[] newDelays = {200,200,200,200,0,0,0,0};
		a(newDelays);
		// Read once here, so respawn keeps updating this level even if Game's level is later
		// replaced.
		level = com.dalnera.screens.Game.getInstance().level;
	}
	
	public final void respawn()
	{
		// trapCount is raised before onTrapCollected runs, so the refresh already counts this trap.
		level.trapCount++;
		level.onTrapCollected();
		U();
		c(false);
		e(true);
	}

	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		onTick();
	}
	
	public abstract void onTick();
}
