// Stand-in for one of AndEngine's ease functions (obfuscated as org.a.h.g.a.c): cubic ease-out.
package org.a.h.g.a;

public class c implements IEaseFunction {
    private static final c INSTANCE = new c();

    private c() {
    }

    public static c a() {
        return INSTANCE;
    }

    @Override
    public float a(final float elapsed, final float duration) {
        final float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
        return 1 - (1 - t) * (1 - t) * (1 - t);
    }
}
