// Stand-in for AndEngine's ScaleMenuItemDecorator (obfuscated as org.a.c.c.b.b.a.b); draws nothing.
package org.a.c.c.b.b.a;

/**
 * Holds the decorated item at its own position, at the unselected scale.
 */
public class b extends org.a.c.a_2 implements org.a.c.c.b.b.a_2 {
    private final org.a.c.c.b.b.a_2 menuItem;

    public b(final org.a.c.c.b.b.a_2 menuItem, final float selectedScale, final float unselectedScale) {
        this.menuItem = menuItem;
        c(menuItem);
        h(unselectedScale);
    }

    @Override
    public int b() {
        return this.menuItem.b();
    }

    @Override
    public boolean contains(final float sceneX, final float sceneY) {
        return this.menuItem.contains(sceneX, sceneY);
    }
}
