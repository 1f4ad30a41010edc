// Stand-in for AndEngine's SoundFactory (obfuscated as org.a.a.b.b): makes silent sounds; no file is opened.
package org.a.a.b;

/**
 * Creates sounds for assets under the base path.
 */
public final class b {
    private static String assetBasePath = "";

    private b() {
    }

    /** Sets the asset base path, e.g. "mfx/". */
    public static void a(final String basePath) {
        assetBasePath = basePath;
    }

    /** Creates a sound for the asset (the file itself is not read). */
    public static Sound a(final SoundManager manager, final android.content.Context context, final String assetPath) throws java.io.IOException {
        return new Sound(manager, assetBasePath + assetPath);
    }
}
