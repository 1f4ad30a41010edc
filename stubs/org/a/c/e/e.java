// Stand-in for AndEngine's TiledSprite (obfuscated as org.a.c.e.e); draws nothing.
package org.a.c.e;

/**
 * A sprite showing one tile of a tiled region; each tile has the region's size.
 */
public class e extends d {
    private final int tileCount;
    private int tileIndex;

    public e(final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
        this.tileCount = region.d();
    }

    public int ag() {
        return this.tileIndex;
    }

    public int ah() {
        return this.tileCount;
    }

    public void i(final int tileIndex) {
        this.tileIndex = tileIndex;
    }
}
