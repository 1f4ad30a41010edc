// Stand-in for AndEngine's Font: remembers its size and colours; no glyph is rasterised.
package org.a.f.a;

/**
 * A font: size in pixels, fill colour and stroke colour (ARGB).
 */
public class Font {
    private final float size;
    private final int color;
    private final int strokeColor;
    private boolean loaded;

    Font(final float size, final int color, final int strokeColor) {
        this.size = size;
        this.color = color;
        this.strokeColor = strokeColor;
    }

    /** Loads the font. */
    public void c() {
        this.loaded = true;
    }

    /** Returns the font size in pixels. */
    public float d() {
        return this.size;
    }

    public int getColor() {
        return this.color;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public boolean isLoaded() {
        return this.loaded;
    }
}
