// Stand-in internals for AndEngine's scene graph: updates and coordinate conversions the engine, scenes and camera use.
package org.a.c;

/**
 * Scene coordinates are those of the root the entity hangs from (its scene, or the HUD).
 * Local coordinates have their origin at the entity's bottom-left corner.
 */
public final class SceneGraph {
    private SceneGraph() {
    }

    /** Updates the entity unless it ignores updates. */
    public static void update(final org.a.c.c.d entity, final float secondsElapsed) {
        ((a_2) entity).onUpdate(secondsElapsed);
    }

    /** Whether the entity and all its parents are visible. */
    public static boolean isShown(final org.a.c.c.d entity) {
        for (a_2 e = (a_2) entity; e != null; e = e.parent) {
            if (!e.visible) {
                return false;
            }
        }
        return true;
    }

    /** The entity's centre in scene coordinates. */
    public static float[] sceneCenter(final org.a.c.c.d entity) {
        final a_2 e = (a_2) entity;
        return toScene(e, e.width / 2, e.height / 2);
    }

    /** Converts local coordinates of the entity to scene coordinates. */
    private static float[] toScene(final org.a.c.c.d entity, final float localX, final float localY) {
        final float[] p = { localX, localY };
        for (a_2 e = (a_2) entity; e != null; e = e.parent) {
            toParent(e, p);
        }
        return p;
    }

    /** Converts scene coordinates to local coordinates of the entity. */
    public static float[] toLocal(final org.a.c.c.d entity, final float sceneX, final float sceneY) {
        final java.util.ArrayList<a_2> chain = new java.util.ArrayList<a_2>();
        for (a_2 e = (a_2) entity; e != null; e = e.parent) {
            chain.add(0, e);
        }
        final float[] p = { sceneX, sceneY };
        for (final a_2 e : chain) {
            fromParent(e, p);
        }
        return p;
    }

    /** The scaled, rotated box in scene coordinates: minX, minY, maxX, maxY. */
    static float[] boundingBox(final a_2 e) {
        final float[] box = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
        for (int corner = 0; corner < 4; corner++) {
            final float[] p = toScene(e, corner % 2 == 0 ? 0 : e.width, corner < 2 ? 0 : e.height);
            box[0] = Math.min(box[0], p[0]);
            box[1] = Math.min(box[1], p[1]);
            box[2] = Math.max(box[2], p[0]);
            box[3] = Math.max(box[3], p[1]);
        }
        return box;
    }

    /** Scale around the scale centre, rotate clockwise around the rotation centre, then place the centre at (x, y). */
    private static void toParent(final a_2 e, final float[] p) {
        final float scx = e.scaleCenterX * e.width, scy = e.scaleCenterY * e.height;
        p[0] = scx + (p[0] - scx) * e.scaleX;
        p[1] = scy + (p[1] - scy) * e.scaleY;
        if (e.rotation != 0) {
            rotate(e, p, -e.rotation);
        }
        p[0] += e.x - e.width / 2;
        p[1] += e.y - e.height / 2;
    }

    private static void fromParent(final a_2 e, final float[] p) {
        p[0] -= e.x - e.width / 2;
        p[1] -= e.y - e.height / 2;
        if (e.rotation != 0) {
            rotate(e, p, e.rotation);
        }
        final float scx = e.scaleCenterX * e.width, scy = e.scaleCenterY * e.height;
        p[0] = e.scaleX == 0 ? Float.NaN : scx + (p[0] - scx) / e.scaleX;
        p[1] = e.scaleY == 0 ? Float.NaN : scy + (p[1] - scy) / e.scaleY;
    }

    /** Rotates counter-clockwise by the angle (degrees) around the rotation centre. */
    private static void rotate(final a_2 e, final float[] p, final float degrees) {
        final float rcx = e.rotationCenterX * e.width, rcy = e.rotationCenterY * e.height;
        final double rad = Math.toRadians(degrees);
        final float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        final float dx = p[0] - rcx, dy = p[1] - rcy;
        p[0] = rcx + dx * cos - dy * sin;
        p[1] = rcy + dx * sin + dy * cos;
    }
}
