// Stand-in for one of AndEngine's ease functions (obfuscated as org.a.h.g.a.a_2): quadratic ease-in.
package org.a.h.g.a;

public class a_2 implements IEaseFunction {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    @Override
    public float a(final float elapsed, final float duration) {
        final float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
        return t * t;
    }
}
