// Stand-in for AndEngine's Sound: keeps play state and a play count, no audio is produced.
package org.a.a.b;

/**
 * A sound effect: playing until paused or stopped, looping, times played; its volume is the manager's.
 */
public class Sound {
    private final SoundManager manager;
    private final String assetPath;
    private boolean playing;
    private boolean looping;
    private int playCount;

    Sound(final SoundManager manager, final String assetPath) {
        this.manager = manager;
        this.assetPath = assetPath;
    }

    /** Sets looping. */
    public void a(final boolean looping) {
        this.looping = looping;
    }

    /** Plays. */
    public void e() {
        this.playing = true;
        this.playCount++;
    }

    /** Pauses. */
    public void f() {
        this.playing = false;
    }

    /** Stops. */
    public void h() {
        this.playing = false;
    }

    public boolean isPlaying() {
        return this.playing;
    }

    public boolean isLooping() {
        return this.looping;
    }

    public int getPlayCount() {
        return this.playCount;
    }

    public float getVolume() {
        return this.manager.b();
    }

    public String getAssetPath() {
        return this.assetPath;
    }
}
