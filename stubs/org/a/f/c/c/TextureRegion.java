// Stand-in for AndEngine's TextureRegion: a size read from an image header, no pixels.
package org.a.f.c.c;

/**
 * A region of the given size.
 */
public class TextureRegion implements b {
    private final float width;
    private final float height;

    public TextureRegion(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public float b() {
        return this.width;
    }

    @Override
    public float c() {
        return this.height;
    }
}
