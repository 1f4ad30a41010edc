/*
 * A trap sprite that, during construction, sets four frame delays and starts an l entry from H()
 * to H() + 48 over 0.6. Only after that entry's listener a(...) runs and sets triggered does each
 * update call the abstract onTick. respawn calls c(false), U(), T() and e(true) in that order.
 */
package com.dalnera.trap;

import org.a.c.a.l;
import org.a.c.a.o;
import org.a.h.g.g;

public abstract class DelayedTrap extends org.a.c.e.a_2 {

	public DelayedTrap(final float positionX, final float positionY,org.a.f.c.c.c region, org.a.f.e.e bufferManager)
	{
		super(positionX, positionY, region, bufferManager);
		
		long[] tileFrames = {150, 150, 150, 600};
		a(tileFrames);
		h(0.2f);
		a(new o(0.2f, 0.2f, 1f));

		// Set the trap trigger
		a(new l(0.6f, H(), H() + 48, 
			new g.a_2()
			{
				@Override
				public final void a(g modifier, Object item) {
					triggered = true;
				}

				@Override
				public final void b(g modifier, Object item) {}
			}));
	}

	/**
	 * Declared after the constructor, but field initializers run right after super(...), so it is
	 * false before the listener can set it.
	 */
	private boolean triggered = false;
	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);

		if(triggered)
		{
			onTick();
		}
	}

	public final void respawn()
	{
		c(false);
		U();
		T();
		e(true);
	}

	public abstract void onTick();
}
