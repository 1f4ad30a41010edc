package com.dalnera.trap;

import org.a.c.a.i;
import org.a.c.a.l;
import org.a.c.a.p;
import org.a.h.g.g;

public abstract class TriggerTrap extends org.a.c.e.a_2 {

	@Override
	protected final void b(org.a.f.d.d spriteBatch, org.a.b.a.b currentFrame) {
		super.b(spriteBatch, currentFrame);
		
		spriteBatch.d();
	}
	
	@Override
	protected final void a(float par1) {
		super.a(par1);
		onTick();
	}
	
	public TriggerTrap(float positionX, float positionY, org.a.f.c.c.c animation, org.a.f.e.e scene)
	{
		super(positionX, positionY, animation, scene);
		
		a(150L);
		d(true);

		 // Shift up
		final TriggerTrap trap = this;
		// The bob is built from trap.H() as read when the rise finishes, so it is centred on that
		// value: 7 up and back, 0.5 each way.
		a(new l(1.0f, H(), H() + 80,
			new g.a_2()
			{
					@Override
					public final void a(final g par1, final Object par2) {
						trap.a(new i(
								new p(
									new l(0.5f, trap.H(), trap.H() + 7),
									new l(0.5f, trap.H() + 7, trap.H()))));
					}
					@Override
					public final void b(g par1, Object par2) {}
			}));

		// After 10 seconds
		a(new org.a.b.b.a.b(10f, new org.a.b.b.a.a_2() {

			@Override
			public final void a(org.a.b.b.a.b par1) {
				trap.c(false);
				trap.e(true);
			}
			
		}));
	}

	public final void respawn()
	{
		U();
		c(false);
		U();
		T();
		e(true);
	}
	
	public abstract void onTick();
}
