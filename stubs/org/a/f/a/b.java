// Stand-in for AndEngine's FontFactory (obfuscated as org.a.f.a.b): checks the font asset exists and makes a Font.
package org.a.f.a;

/**
 * Creates fonts from assets under the base path.
 */
public final class b {
    private static String assetBasePath = "";

    private b() {
    }

    /** Sets the asset base path, e.g. "font/". */
    public static void a(final String basePath) {
        assetBasePath = basePath;
    }

    /** Creates a font of the given size and colour. */
    public static Font a(final FontManager fontManager, final org.a.f.c.a.a.a_2 texture, final android.content.res.AssetManager assets,
            final String assetPath, final float size, final boolean antiAlias, final int color) {
        return a(fontManager, texture, assets, assetPath, size, antiAlias, color, 0.0f, 0);
    }

    /** Creates a stroked font of the given size, fill colour and stroke colour. */
    public static Font a(final FontManager fontManager, final org.a.f.c.a.a.a_2 texture, final android.content.res.AssetManager assets,
            final String assetPath, final float size, final boolean antiAlias, final int color, final float strokeWidth, final int strokeColor) {
        try {
            assets.open(assetBasePath + assetPath).close();
        } catch (final java.io.IOException e) {
            throw new IllegalArgumentException("Missing font asset: " + assetBasePath + assetPath, e);
        }
        return new Font(size);
    }
}
