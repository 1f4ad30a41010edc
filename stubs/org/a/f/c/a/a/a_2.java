// Stand-in for AndEngine's BitmapTextureAtlas (obfuscated as org.a.f.c.a.a.a_2): a font texture that holds no pixels.
package org.a.f.c.a.a;

/**
 * A texture atlas; nothing is drawn, so it keeps nothing.
 */
public class a_2 {
    public a_2(final org.a.f.c.TextureManager textureManager, final int width, final int height, final org.a.f.c.f options) {
    }
}
