// Stand-in for AndEngine's IVertexBufferObject.
package org.a.f.e;

/**
 * A drawable's vertex buffer; only its manager is asked for.
 */
public interface IVertexBufferObject {
    /** Returns the vertex buffer manager. */
    e g();
}
