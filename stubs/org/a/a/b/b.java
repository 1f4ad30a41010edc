// Stand-in for AndEngine's SoundFactory (obfuscated as org.a.a.b.b): makes silent sounds; no file is opened.
package org.a.a.b;

/**
 * Creates sounds for assets.
 */
public final class b {
    private b() {
    }

    /** Sets the asset base path, e.g. "mfx/"; no file is opened, so it is not kept. */
    public static void a(final String basePath) {
    }

    /** Creates a sound for the asset (the file itself is not read). */
    public static Sound a(final SoundManager manager, final android.content.Context context, final String assetPath) throws java.io.IOException {
        return new Sound();
    }
}
