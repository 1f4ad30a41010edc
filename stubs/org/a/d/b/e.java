// Stand-in for AndEngine's TMXTiledMap (obfuscated as org.a.d.b.e): map size, properties and object groups.
package org.a.d.b;

import java.util.ArrayList;

/**
 * A loaded map; tile layers and tilesets are not kept (nothing draws them).
 */
public class e {
    private final int width;
    private final int height;
    final i<g> properties = new i<g>();
    private final ArrayList<f> objectGroups = new ArrayList<f>();

    e(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    /** Returns the width in pixels (columns * tile width). */
    public int a() {
        return this.width;
    }

    /** Returns the height in pixels (rows * tile height). */
    public int b() {
        return this.height;
    }

    /** Returns the object groups in document order. */
    public ArrayList<f> c() {
        return this.objectGroups;
    }

    /** Returns the value of the map property, or null. */
    public String a(final String name) {
        for (final g property : this.properties) {
            if (property.a().equals(name)) {
                return property.b();
            }
        }
        return null;
    }
}
