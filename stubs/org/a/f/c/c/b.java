// Stand-in for AndEngine's ITextureRegion (obfuscated as org.a.f.c.c.b).
package org.a.f.c.c;

/**
 * A texture region's size.
 */
public interface b {
    /** Returns the width in pixels. */
    float b();

    /** Returns the height in pixels. */
    float c();
}
