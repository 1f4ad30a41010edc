// Stand-in for AndEngine's Music (obfuscated as org.a.a.a.a_2): keeps play state, no audio is produced.
package org.a.a.a;

/**
 * A music track: playing or paused, looping, position after a seek; its volume is the manager's.
 */
public class a_2 {
    private final MusicManager manager;
    private final String assetPath;
    private boolean playing;
    private boolean looping;
    private int position;

    a_2(final MusicManager manager, final String assetPath) {
        this.manager = manager;
        this.assetPath = assetPath;
    }

    /** Sets looping. */
    public void a(final boolean looping) {
        this.looping = looping;
    }

    /** Seeks to the given position in milliseconds. */
    public void a(final int milliseconds) {
        this.position = milliseconds;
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

    public boolean isLooping() {
        return this.looping;
    }

    public int getPosition() {
        return this.position;
    }

    public float getVolume() {
        return this.manager.b();
    }

    public String getAssetPath() {
        return this.assetPath;
    }
}
