package com.dalnera.trap;

import org.a.c.a.i;
import org.a.c.a.l;
import org.a.c.a.p;
import org.a.h.g.g;

public abstract class TriggerTrap extends org.a.c.e.a_2 {

	@Override
	protected final void b(org.a.f.d.d glState, org.a.b.a.b camera) {
		super.b(glState, camera);
		
		glState.d();
	}
	
	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		onTick();
	}
	
	public TriggerTrap(float positionX, float positionY, org.a.f.c.c.c region, org.a.f.e.e bufferManager)
	{
		super(positionX, positionY, region, bufferManager);
		
		a(150L);
		d(true);

		 // Shift up
		// The bob is built from H() as read when the rise finishes, so it is centred on that value:
		// 7 up and back, 0.5 each way.
		a(new l(1.0f, H(), H() + 80,
			new g.a_2()
			{
					@Override
					public final void a(final g modifier, final Object item) {
						TriggerTrap.this.a(new i(
								new p(
									new l(0.5f, TriggerTrap.this.H(), TriggerTrap.this.H() + 7),
									new l(0.5f, TriggerTrap.this.H() + 7, TriggerTrap.this.H()))));
					}
					@Override
					public final void b(g modifier, Object item) {}
			}));

		// After 10 seconds
		a(new org.a.b.b.a.b(10f, new org.a.b.b.a.a_2() {

			@Override
			public final void a(org.a.b.b.a.b timerHandler) {
				TriggerTrap.this.c(false);
				TriggerTrap.this.e(true);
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
