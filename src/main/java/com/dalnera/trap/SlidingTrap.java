/*
 * A trap sprite that, on construction, passes a(...) a p of two 0.3 l entries, from H() up 80 and
 * back. When the second entry's listener a(...) fires, it calls e(true) and then c(false) on the
 * item it receives.
 */
package com.dalnera.trap;

import org.a.c.a.l;
import org.a.c.a.p;
import org.a.h.g.g;

public final class SlidingTrap extends org.a.c.e.a_2 {
	
	public SlidingTrap(float positionX, float positionY, org.a.f.c.c.c region, org.a.f.e.e bufferManager)
	{
		super(positionX, positionY, region, bufferManager);
		
		long[] newDelays = {40, 40, 40, 40, 0, 0, 0, 0};
		a(newDelays);
		d(true);
		a(new p(
				new l(0.3f, H(), H() + 80, org.a.h.g.a.b.a()),
				new l(0.3f, H() + 80, H(),
					new g.a_2()
					{
						@Override
						public final void a(g modifier,	Object item) {
							// The item is cast to org.a.c.c.d without a check, so any other type
							// throws ClassCastException.
							final org.a.c.c.d entity = ((org.a.c.c.d)item);
							entity.e(true);
							entity.c(false);
						}
						@Override
						public final void b(g modifier, Object item) {
							// Do nothing
						}
					}
				, org.a.h.g.a.a_2.a())));
	}
}
