// Stand-in for AndEngine's IUpdateHandler (obfuscated as org.a.b.b.c).
package org.a.b.b;

/**
 * Runs once per engine update.
 */
public interface c {
    /** Called with the seconds elapsed since the last update. */
    void a_(float secondsElapsed);

    /** Resets the handler. */
    void b_();
}
