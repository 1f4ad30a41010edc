// Stand-in for AndEngine's GLState (obfuscated as org.a.f.d.d): nothing is drawn, so every call does nothing.
package org.a.f.d;

/**
 * The GL state the draw hooks receive.
 */
public class d {
    /** Translates the model-view matrix. */
    public void a(final float x, final float y, final float z) {
    }

    /** Enables dithering. */
    public void d() {
    }

    /** Pushes the model-view matrix. */
    public void h() {
    }

    /** Pops the model-view matrix. */
    public void i() {
    }
}
