package com.dalnera.level2;

import org.a.c.f.b_2;

/**
 * Only a() acts, giving the sprite a 0.3f, 1.0f, 0.0f modifier. The LandingHandler argument is not
 * stored.
 */
final class ScaleCallback implements org.a.h.g.g.a_2 {
    private b_2 pointsText;

    ScaleCallback(LandingHandler scaleHandler, b_2 sprite) {
        this.pointsText = sprite;
    }

    @Override
    public final void a(org.a.h.g.g gVar, Object obj) {
        pointsText.a(new org.a.c.a.a_2(0.3f, 1.0f, 0.0f));
    }

    @Override
    public final void b(org.a.h.g.g gVar, Object obj) {
    }
}
