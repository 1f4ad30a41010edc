// Stand-in for AndEngine's TMXObject (obfuscated as org.a.d.b.d): one &lt;object&gt; of an object group.
package org.a.d.b;

/**
 * An object: top-left corner and size in TMX pixels (y down from the map top), type, properties.
 */
public class d {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final String type;
    private final i<g> properties = new i<g>();

    d(final int x, final int y, final int width, final int height, final String type) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    /** Returns x. */
    public int a() {
        return this.x;
    }

    /** Returns y. */
    public int b() {
        return this.y;
    }

    /** Returns the width. */
    public int c() {
        return this.width;
    }

    /** Returns the height. */
    public int d() {
        return this.height;
    }

    /** Returns the properties in document order. */
    public i<g> e() {
        return this.properties;
    }

    /** Returns the type, or null. */
    public String g() {
        return this.type;
    }
}
