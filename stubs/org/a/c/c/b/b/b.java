// Stand-in for AndEngine's SpriteMenuItem (obfuscated as org.a.c.c.b.b.b); draws nothing.
package org.a.c.c.b.b;

/**
 * A menu item shown as a sprite.
 */
public class b extends org.a.c.e.d implements a_2 {
    private final int id;

    public b(final int id, final org.a.f.c.c.b region, final org.a.f.e.e vertexBufferObjectManager) {
        super(0, 0, region, vertexBufferObjectManager);
        this.id = id;
    }

    @Override
    public int b() {
        return this.id;
    }
}
