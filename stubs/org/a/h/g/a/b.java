// Stand-in for one of AndEngine's ease functions (obfuscated as org.a.h.g.a.b): quadratic ease-out.
package org.a.h.g.a;

public class b implements IEaseFunction {
    private static final b INSTANCE = new b();

    private b() {
    }

    public static b a() {
        return INSTANCE;
    }

    @Override
    public float a(final float elapsed, final float duration) {
        final float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
        return t * (2 - t);
    }
}
