// Stand-in for AndEngine's Line (obfuscated as org.a.c.b.a_2); draws nothing.
package org.a.c.b;

/**
 * A line from (x1, y1) to (x2, y2); only the first point, its position, is kept.
 */
public class a_2 extends org.a.c.a_2 {
    public a_2(final float x1, final float y1, final float x2, final float y2, final float lineWidth,
            final org.a.f.e.e vertexBufferObjectManager) {
        super(x1, y1);
    }

    /** Moves the line. */
    public void a(final float x1, final float y1, final float x2, final float y2) {
        b(x1, y1);
    }
}
