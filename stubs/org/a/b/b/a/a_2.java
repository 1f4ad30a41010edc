// Stand-in for AndEngine's ITimerCallback (obfuscated as org.a.b.b.a.a_2).
package org.a.b.b.a;

/**
 * Called when a timer's time has passed.
 */
public interface a_2 {
    void a(b timerHandler);
}
