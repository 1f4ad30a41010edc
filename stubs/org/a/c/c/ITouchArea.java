// Stand-in for AndEngine's ITouchArea: what a scene can hand touches to.
package org.a.c.c;

/**
 * Something a scene hands touches to: local coordinates have their origin at its bottom-left corner.
 */
public interface ITouchArea {
    /** Called with the touch in local coordinates; returns whether the touch was handled. */
    boolean a(org.a.e.b.a_2 event, float localX, float localY);

    /** Whether the point, in the coordinates of the scene holding this area, lies inside it. */
    boolean contains(float sceneX, float sceneY);
}
