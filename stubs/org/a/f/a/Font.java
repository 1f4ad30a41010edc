// Stand-in for AndEngine's Font: remembers its size; no glyph is rasterised.
package org.a.f.a;

/**
 * A font of a size in pixels.
 */
public class Font {
    private final float size;

    Font(final float size) {
        this.size = size;
    }

    /** Loads the font. */
    public void c() {
    }

    /** Returns the font size in pixels. */
    public float d() {
        return this.size;
    }
}
