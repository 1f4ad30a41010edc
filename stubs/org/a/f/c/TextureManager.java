// Stand-in for AndEngine's TextureManager: nothing is uploaded, so it holds nothing.
package org.a.f.c;

/**
 * The texture manager texture atlases are made with.
 */
public class TextureManager {
}
