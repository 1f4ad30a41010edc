// Stand-in for AndEngine's Rectangle (obfuscated as org.a.c.b.b); draws nothing.
package org.a.c.b;

/**
 * A rectangle of the given centre and size.
 */
public class b extends org.a.c.d.a_2 {
    public b(final float x, final float y, final float width, final float height, final org.a.f.e.e vertexBufferObjectManager) {
        super(x, y, width, height);
    }
}
