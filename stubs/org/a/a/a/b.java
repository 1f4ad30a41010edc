// Stand-in for AndEngine's MusicFactory (obfuscated as org.a.a.a.b): makes silent music tracks; no file is opened.
package org.a.a.a;

/**
 * Creates music tracks for assets.
 */
public final class b {
    private b() {
    }

    /** Sets the asset base path, e.g. "mfx/"; no file is opened, so it is not kept. */
    public static void a(final String basePath) {
    }

    /** Creates a track for the asset (the file itself is not read). */
    public static a_2 a(final MusicManager manager, final android.content.Context context, final String assetPath) throws java.io.IOException {
        return new a_2();
    }
}
