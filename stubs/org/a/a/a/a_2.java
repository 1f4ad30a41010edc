// Stand-in for AndEngine's Music (obfuscated as org.a.a.a.a_2): keeps play state, no audio is produced.
package org.a.a.a;

/**
 * A music track: playing or paused.
 */
public class a_2 {
    private boolean playing;

    /** Sets looping. */
    public void a(final boolean looping) {
    }

    /** Seeks to the given position in milliseconds. */
    public void a(final int milliseconds) {
    }

    /** Plays. */
    public void e() {
        this.playing = true;
    }

    /** Pauses. */
    public void f() {
        this.playing = false;
    }

    /** Resumes. */
    public void g() {
        this.playing = true;
    }

    /** Returns whether the track is playing. */
    public boolean k() {
        return this.playing;
    }
}
