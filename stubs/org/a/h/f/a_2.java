// Stand-in for AndEngine's MathUtils (obfuscated as org.a.h.f.a_2).
package org.a.h.f;

public final class a_2 {
    private a_2() {
    }

    /** Degrees to radians. */
    public static float b(final float degrees) {
        return (float) Math.toRadians(degrees);
    }
}
