// Stand-in for AndEngine's FontManager: nothing to manage, fonts are not rasterised.
package org.a.f.a;

/**
 * The font manager the factory is handed.
 */
public class FontManager {
}
