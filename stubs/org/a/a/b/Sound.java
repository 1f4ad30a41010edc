// Stand-in for AndEngine's Sound: no audio is produced.
package org.a.a.b;

/**
 * A sound effect.
 */
public class Sound {
    /** Sets looping. */
    public void a(final boolean looping) {
    }

    /** Plays. */
    public void e() {
    }

    /** Pauses. */
    public void f() {
    }

    /** Stops. */
    public void h() {
    }
}
