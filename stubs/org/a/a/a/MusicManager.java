// Stand-in for AndEngine's MusicManager: keeps the master music volume.
package org.a.a.a;

/**
 * Holds the master volume every music track plays at.
 */
public class MusicManager {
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
