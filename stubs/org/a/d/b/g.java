// Stand-in for AndEngine's TMX property (obfuscated as org.a.d.b.g): a name and a value.
package org.a.d.b;

/**
 * One &lt;property name=".." value=".."/&gt;.
 */
public class g {
    private final String name;
    private final String value;

    g(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    /** Returns the name. */
    public String a() {
        return this.name;
    }

    /** Returns the value. */
    public String b() {
        return this.value;
    }
}
