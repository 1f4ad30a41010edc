// Stand-in for AndEngine's RectangularShape (obfuscated as org.a.c.d.a_2): a sized entity; draws nothing.
package org.a.c.d;

/**
 * An entity with a size given at construction.
 */
public abstract class a_2 extends org.a.c.a_2 {
    protected a_2(final float x, final float y, final float width, final float height) {
        super(x, y, width, height);
    }

    /** Draws the shape: the pre-draw hook, then the shape itself (nothing reaches the screen). */
    public void a(final org.a.f.d.d glState, final org.a.b.a.b camera) {
        b(glState, camera);
        a_(glState, camera);
    }
}
