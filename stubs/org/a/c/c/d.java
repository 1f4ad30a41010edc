// Stand-in for AndEngine's IEntity (obfuscated as org.a.c.c.d).
package org.a.c.c;

/**
 * An entity of the scene graph; every implementation is an org.a.c.a_2.
 */
public interface d extends ITouchArea {
    /** Sets the position (centre). */
    void b(float x, float y);

    /** Sets visibility. */
    void c(boolean visible);

    /** Sets whether updates are skipped. */
    void e(boolean ignoreUpdate);
}
