// Stand-in for AndEngine's IMenuItem (obfuscated as org.a.c.c.b.b.a_2).
package org.a.c.c.b.b;

/**
 * An entry of a menu scene.
 */
public interface a_2 extends org.a.c.c.d {
    /** The item's id. */
    int b();
}
