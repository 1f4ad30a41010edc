// Stand-in for AndEngine's IModifier (obfuscated as org.a.h.g.g).
package org.a.h.g;

/**
 * Changes an item over time.
 */
public interface g {
    /** Advances by up to the given seconds; returns the seconds used. */
    float onUpdate(float secondsElapsed, Object item);

    boolean isFinished();

    /** Makes the modifier run again from its start. */
    void reset();

    /** Told when a modifier finishes (a) and starts (b). */
    interface a_2 {
        void a(g modifier, Object item);

        void b(g modifier, Object item);
    }
}
