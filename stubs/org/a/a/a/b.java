// Stand-in for AndEngine's MusicFactory (obfuscated as org.a.a.a.b): makes silent music tracks; no file is opened.
package org.a.a.a;

/**
 * Creates music tracks for assets under the base path.
 */
public final class b {
    private static String assetBasePath = "";

    private b() {
    }

    /** Sets the asset base path, e.g. "mfx/". */
    public static void a(final String basePath) {
        assetBasePath = basePath;
    }

    /** Creates a track for the asset (the file itself is not read). */
    public static a_2 a(final MusicManager manager, final android.content.Context context, final String assetPath) throws java.io.IOException {
        return new a_2(manager, assetBasePath + assetPath);
    }
}
