// Stand-in for AndEngine's TextOptions (obfuscated as org.a.c.f.c).
package org.a.c.f;

/**
 * Text layout options; the alignment does not change the (undrawn) text.
 */
public class c {
    public c(final org.a.h.a.a.a_2 horizontalAlign) {
    }
}
