// Stand-in for AndEngine's TextureOptions (obfuscated as org.a.f.c.f): the two filter presets the code names.
package org.a.f.c;

/**
 * Texture filtering presets.
 */
public class f {
    public static final f a = new f();
    public static final f c = new f();

    private f() {
    }
}
