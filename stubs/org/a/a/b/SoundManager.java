// Stand-in for AndEngine's SoundManager: keeps the master sound volume.
package org.a.a.b;

/**
 * Holds the master volume every sound plays at.
 */
public class SoundManager {
    private float masterVolume = 1.0f;

    /** Sets the master volume (0..1). */
    public void a(final float volume) {
        this.masterVolume = volume;
    }

    /** Returns the master volume. */
    public float b() {
        return this.masterVolume;
    }
}
