// Stand-in for AndEngine's HUD (obfuscated as org.a.b.a.a.a_2): a scene in camera coordinates; draws nothing.
package org.a.b.a.a;

/**
 * A scene laid over the camera view; its coordinates are camera coordinates (0, 0 = bottom-left).
 */
public class a_2 extends org.a.c.c.e {
}
