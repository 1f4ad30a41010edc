// Stand-in for AndEngine's TiledTextureRegion: an image split into columns x rows tiles.
package org.a.f.c.c;

/**
 * A tiled region; its size is one tile's.
 */
public class TiledTextureRegion extends TextureRegion implements c {
    private final int tileCount;

    public TiledTextureRegion(final float imageWidth, final float imageHeight, final int columns, final int rows) {
        super(imageWidth / columns, imageHeight / rows);
        this.tileCount = columns * rows;
    }

    @Override
    public int d() {
        return this.tileCount;
    }
}
