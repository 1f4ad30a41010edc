// Stand-in for AndEngine's TMXObjectGroup (obfuscated as org.a.d.b.f): a named list of objects.
package org.a.d.b;

import java.util.ArrayList;

/**
 * An &lt;objectgroup&gt; and its objects in document order.
 */
public class f {
    private final String name;
    private final ArrayList<d> objects = new ArrayList<d>();

    f(final String name) {
        this.name = name;
    }

    /** Returns the name. */
    public String a() {
        return this.name;
    }

    /** Returns the objects. */
    public ArrayList<d> b() {
        return this.objects;
    }
}
