// Stand-in for AndEngine's VertexBufferObjectManager (obfuscated as org.a.f.e.e): no buffers exist, so it holds nothing.
package org.a.f.e;

/**
 * The vertex buffer manager every drawable is made with.
 */
public class e {
}
