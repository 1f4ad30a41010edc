// Stand-in for AndEngine's IEntityModifier (obfuscated as org.a.c.a.h).
package org.a.c.a;

/**
 * A modifier registered on an entity; the item it is updated with is that entity.
 */
public interface h<T> extends org.a.h.g.g {
}
