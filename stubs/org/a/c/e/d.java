// Stand-in for AndEngine's Sprite (obfuscated as org.a.c.e.d); draws nothing.
package org.a.c.e;

/**
 * A sprite sized from its texture region unless a size is given.
 */
public class d extends org.a.c.d.a_2 {
    private final org.a.f.e.e vertexBufferObjectManager;
    private boolean flippedHorizontal;

    public d(final float x, final float y, final org.a.f.c.c.b region, final org.a.f.e.e vertexBufferObjectManager) {
        this(x, y, region.b(), region.c(), region, vertexBufferObjectManager);
    }

    public d(final float x, final float y, final float width, final float height, final org.a.f.c.c.b region,
            final org.a.f.e.e vertexBufferObjectManager) {
        super(x, y, width, height);
        this.vertexBufferObjectManager = vertexBufferObjectManager;
    }

    public boolean ac() {
        return this.flippedHorizontal;
    }

    public void g(final boolean flippedHorizontal) {
        this.flippedHorizontal = flippedHorizontal;
    }

    /** The vertex buffer, which only knows its manager. */
    public org.a.f.e.IVertexBufferObject g() {
        return () -> this.vertexBufferObjectManager;
    }
}
