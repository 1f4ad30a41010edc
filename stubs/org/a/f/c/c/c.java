// Stand-in for AndEngine's ITiledTextureRegion (obfuscated as org.a.f.c.c.c).
package org.a.f.c.c;

/**
 * A region split into equal tiles; b() and c() give one tile's size.
 */
public interface c extends b {
    /** Returns the tile count. */
    int d();
}
