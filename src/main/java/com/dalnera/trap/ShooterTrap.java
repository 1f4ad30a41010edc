package com.dalnera.trap;

import org.a.c.a.i;
import org.a.c.a.l;
import org.a.c.a.o;
import org.a.c.a.p;
import org.a.h.g.g;

public abstract class ShooterTrap extends org.a.c.e.a_2 {

	@Override
	protected final void a(float par1) {
		super.a(par1);
		// Unlike DelayedTrap, onTick runs on every call with no trigger.
		onTick();
	}

	public ShooterTrap(float positionX, float positionY, org.a.f.c.c.c animation, org.a.f.e.e scene)
	{
		super(positionX, positionY, animation, scene);
		// Tile frames
		long[] tileFrames = {150, 150, 150, 600};
		a(tileFrames);
		d(true);
		h(0.2f);
		a(new o(0.2f, 0.2f, 0.8f));
		
		final ShooterTrap trap = this;
		// After the rise of 90, the bob of 10 up and back, 0.8 each way, starts from trap.H() as
		// read in the callback.
		a(new l(1.0f, H(), H() + 90,
				new g.a_2(){
					@Override
					public final void a(g par1,	Object par2) {
						
						trap.a(new i(
								new p(
										new l(0.8f, trap.H(), trap.H() + 10),
										new l(0.8f, trap.H() + 10, trap.H()))));
						}
	
					@Override
					public final void b(g par1, Object par2) {}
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
