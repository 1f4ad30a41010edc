package com.dalnera.level2;

import org.a.c.f.b_2;

/**
 * Only a() acts, giving the points text a 0.3f, 1.0f, 0.0f modifier. The LandingHandler argument is not
 * stored.
 */
final class ScaleCallback implements org.a.h.g.g.a_2 {
    private b_2 pointsText;

    ScaleCallback(LandingHandler landingHandler, b_2 pointsText) {
        this.pointsText = pointsText;
    }

    @Override
    public final void a(org.a.h.g.g modifier, Object item) {
        pointsText.a(new org.a.c.a.a_2(0.3f, 1.0f, 0.0f));
    }

    @Override
    public final void b(org.a.h.g.g modifier, Object item) {
    }
}
