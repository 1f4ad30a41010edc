// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (as org.a.f.c.a.a.b): sizes regions from PNG headers.
package org.a.f.c.a.a;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Makes texture regions for PNG assets; only the image header is read.
 */
public final class b {
    private b() {
    }

    /** Returns a region sized as the PNG at assets/assetPath. */
    public static org.a.f.c.c.b a(final android.content.Context context, final String assetPath) {
        final int[] size = readPngSize(context, assetPath);
        return new org.a.f.c.c.TextureRegion(size[0], size[1]);
    }

    /** Returns a region of columns x rows tiles of the PNG at assets/assetPath. */
    public static org.a.f.c.c.c a(final android.content.Context context, final String assetPath, final int columns, final int rows) {
        final int[] size = readPngSize(context, assetPath);
        return new org.a.f.c.c.TiledTextureRegion(size[0], size[1], columns, rows);
    }

    /** Width and height are the big-endian ints at bytes 16..23 (the IHDR chunk). */
    private static int[] readPngSize(final android.content.Context context, final String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            final DataInputStream data = new DataInputStream(in);
            data.readFully(new byte[16]);
            return new int[] { data.readInt(), data.readInt() };
        } catch (final IOException e) {
            throw new IllegalArgumentException("Missing or unreadable image asset: " + assetPath, e);
        }
    }
}
