package com.dalnera.trap;

import org.a.c.a.i;
import org.a.c.a.l;
import org.a.c.a.o;
import org.a.c.a.p;
import org.a.h.g.g;

public abstract class ShooterTrap extends org.a.c.e.a_2 {

	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		// Unlike DelayedTrap, onTick runs on every call with no trigger.
		onTick();
	}

	public ShooterTrap(float positionX, float positionY, org.a.f.c.c.c region, org.a.f.e.e bufferManager)
	{
		super(positionX, positionY, region, bufferManager);
		// Tile frames
		long[] tileFrames = {150, 150, 150, 600};
		a(tileFrames);
		d(true);
		h(0.2f);
		a(new o(0.2f, 0.2f, 0.8f));
		
		// After the rise of 90, the bob of 10 up and back, 0.8 each way, starts from H() as read in
		// the callback.
		a(new l(1.0f, H(), H() + 90,
				new g.a_2(){
					@Override
					public final void a(g modifier,	Object item) {
						
						ShooterTrap.this.a(new i(
								new p(
										new l(0.8f, ShooterTrap.this.H(), ShooterTrap.this.H() + 10),
										new l(0.8f, ShooterTrap.this.H() + 10, ShooterTrap.this.H()))));
						}
	
					@Override
					public final void b(g modifier, Object item) {}
				}));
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
