// Stand-in for AndEngine's TMXProperties (obfuscated as org.a.d.b.i): properties in document order.
package org.a.d.b;

/**
 * A list of TMX properties.
 */
public class i<T> extends java.util.ArrayList<T> {
    private static final long serialVersionUID = 1L;
}
