// Stand-in for AndEngine's Color (obfuscated as org.a.h.a.b.a_2).
package org.a.h.a.b;

/**
 * An RGBA colour, components 0..1.
 */
public class a_2 {
    public static final a_2 a = new a_2(1, 1, 1, 1);
    public static final a_2 b_3 = new a_2(0, 0, 0, 1);
    public static final a_2 c = new a_2(1, 0, 0, 1);
    public static final a_2 d = new a_2(1, 1, 0, 1);

    /**
     * Final here, so a colour cannot change, unlike AndEngine's Color, which has setters.
     */
    private final float red, green, blue, alpha;

    public a_2(final float red, final float green, final float blue, final float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public float getRed() {
        return this.red;
    }

    public float getGreen() {
        return this.green;
    }

    public float getBlue() {
        return this.blue;
    }

    public float getAlpha() {
        return this.alpha;
    }
}
