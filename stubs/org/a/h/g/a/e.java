// Stand-in for one of AndEngine's ease functions (obfuscated as org.a.h.g.a.e): sine ease-in-out.
package org.a.h.g.a;

public class e implements IEaseFunction {
    private static final e INSTANCE = new e();

    private e() {
    }

    public static e a() {
        return INSTANCE;
    }

    @Override
    public float a(final float elapsed, final float duration) {
        final float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
        return (float) (0.5 - 0.5 * Math.cos(Math.PI * t));
    }
}
