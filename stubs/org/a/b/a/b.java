// Stand-in for AndEngine's Camera (obfuscated as org.a.b.a.b): centre, size, HUD and chased entity.
package org.a.b.a;

/**
 * The view onto the scene, given by its centre and size.
 */
public class b {
    private float centerX, centerY;
    private final float width, height;
    private org.a.b.a.a.a_2 hud;
    private org.a.c.c.d chaseEntity;

    protected b(final float x, final float y, final float width, final float height) {
        this.centerX = x + width / 2;
        this.centerY = y + height / 2;
        this.width = width;
        this.height = height;
    }

    /** Sets the centre. */
    public void a(final float centerX, final float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public void a(final org.a.b.a.a.a_2 hud) {
        this.hud = hud;
    }

    /** Sets the entity the camera centres on at each update (null for none). */
    public void a(final org.a.c.c.d chaseEntity) {
        this.chaseEntity = chaseEntity;
    }

    /** Centres on the chased entity, if any. */
    public void a_(final float secondsElapsed) {
        if (this.chaseEntity != null) {
            final float[] center = org.a.c.SceneGraph.sceneCenter(this.chaseEntity);
            a(center[0], center[1]);
        }
    }

    public float i() {
        return this.width;
    }

    public float j() {
        return this.height;
    }

    public float m() {
        return this.centerX;
    }

    public float n() {
        return this.centerY;
    }

    public org.a.b.a.a.a_2 o() {
        return this.hud;
    }
}
