// Stand-in for AndEngine's TMXObjectGroup (obfuscated as org.a.d.b.f): a list of objects.
package org.a.d.b;

import java.util.ArrayList;

/**
 * An &lt;objectgroup&gt;'s objects in document order.
 */
public class f {
    private final ArrayList<d> objects = new ArrayList<d>();

    /** Returns the objects. */
    public ArrayList<d> b() {
        return this.objects;
    }
}
