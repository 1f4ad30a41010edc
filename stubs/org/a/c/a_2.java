// Stand-in for AndEngine's Entity (obfuscated as org.a.c.a_2); draws nothing.
package org.a.c;

import java.util.ArrayList;

/**
 * A node of the scene graph. The position is the centre (y up) and is relative to the parent's
 * bottom-left corner; scale and rotation centres are fractions of the size.
 */
public class a_2 implements org.a.c.c.d {
    float x, y, width, height;
    float scaleX = 1, scaleY = 1, scaleCenterX = 0.5f, scaleCenterY = 0.5f;
    float rotation, rotationCenterX = 0.5f, rotationCenterY = 0.5f;
    boolean visible = true;
    private boolean ignoreUpdate;
    /**
     * Only stored: nothing is drawn, so no entity is ever skipped for culling.
     */
    private boolean cullingEnabled;
    private int zIndex;
    private float red = 1, green = 1, blue = 1, alpha = 1;
    a_2 parent;
    private final ArrayList<a_2> children = new ArrayList<a_2>();
    private final ArrayList<org.a.b.b.c> updateHandlers = new ArrayList<org.a.b.b.c>();
    private final ArrayList<org.a.c.a.h<?>> modifiers = new ArrayList<org.a.c.a.h<?>>();

    public a_2() {
    }

    public a_2(final float x, final float y) {
        this(x, y, 0, 0);
    }

    protected a_2(final float x, final float y, final float width, final float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Changes the size (a text that got a new string). */
    protected void setSize(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    final void onUpdate(final float secondsElapsed) {
        if (!this.ignoreUpdate) {
            a(secondsElapsed);
        }
    }

    /** Runs the entity modifiers, the update handlers and then the children. */
    protected void a(final float secondsElapsed) {
        if (!this.modifiers.isEmpty()) {
            final ArrayList<org.a.c.a.h<?>> pass = new ArrayList<org.a.c.a.h<?>>(this.modifiers);
            for (int i = pass.size() - 1; i >= 0; i--) {
                final org.a.c.a.h<?> modifier = pass.get(i);
                if (this.modifiers.contains(modifier)) {
                    modifier.onUpdate(secondsElapsed, this);
                    if (modifier.isFinished()) {
                        this.modifiers.remove(modifier);
                    }
                }
            }
        }
        if (!this.updateHandlers.isEmpty()) {
            final ArrayList<org.a.b.b.c> pass = new ArrayList<org.a.b.b.c>(this.updateHandlers);
            for (int i = pass.size() - 1; i >= 0; i--) {
                if (this.updateHandlers.contains(pass.get(i))) {
                    pass.get(i).a_(secondsElapsed);
                }
            }
        }
        if (!this.children.isEmpty()) {
            for (final a_2 child : new ArrayList<a_2>(this.children)) {
                if (child.parent == this) {
                    child.onUpdate(secondsElapsed);
                }
            }
        }
    }

    /** Whether the bounding box lies wholly outside the camera's view. */
    public boolean a(final org.a.b.a.b camera) {
        // Every entity tests its bounds here, whereas AndEngine's plain Entity always reports
        // itself as not culled and only shapes check against the camera.
        final float[] box = SceneGraph.boundingBox(this);
        final float left = camera.m() - camera.i() / 2, bottom = camera.n() - camera.j() / 2;
        return box[2] < left || box[0] > left + camera.i() || box[3] < bottom || box[1] > bottom + camera.j();
    }

    public void a(final org.a.b.b.c updateHandler) {
        this.updateHandlers.add(updateHandler);
    }

    public void a(final org.a.c.a.h<?> modifier) {
        this.modifiers.add(modifier);
    }

    /** Whether the two bounding boxes (scene coordinates, scaled) overlap. */
    public boolean a(final org.a.c.c.d other) {
        final float[] a = SceneGraph.boundingBox(this);
        final float[] b = SceneGraph.boundingBox((a_2) other);
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    @Override
    public boolean a(final org.a.e.b.a_2 event, final float localX, final float localY) {
        return false;
    }

    @Override
    public boolean contains(final float sceneX, final float sceneY) {
        final float[] local = SceneGraph.toLocal(this, sceneX, sceneY);
        return local[0] >= 0 && local[0] <= this.width && local[1] >= 0 && local[1] <= this.height;
    }

    /** Sets the colour, alpha included. */
    public void a(final org.a.h.a.b.a_2 color) {
        this.red = color.getRed();
        this.green = color.getGreen();
        this.blue = color.getBlue();
        this.alpha = color.getAlpha();
    }

    public void b(final float x) {
        this.x = x;
    }

    @Override
    public void b(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    public void b(final float red, final float green, final float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** Called before drawing; nothing is drawn. */
    protected void b(final org.a.f.d.d glState, final org.a.b.a.b camera) {
    }

    /** Draws the entity itself; nothing is drawn. */
    protected void a_(final org.a.f.d.d glState, final org.a.b.a.b camera) {
    }

    public boolean C() {
        return this.visible;
    }

    @Override
    public void c(final boolean visible) {
        this.visible = visible;
    }

    public void c(final float y) {
        this.y = y;
    }

    /** Attaches a child; an entity that already has a parent is refused as AndEngine does. */
    public void c(final org.a.c.c.d child) {
        final a_2 entity = (a_2) child;
        if (entity.parent != null) {
            throw new IllegalStateException("pEntity '" + entity.getClass().getSimpleName() + "' already has a parent: '"
                    + entity.parent.getClass().getSimpleName() + "'. New parent: '" + getClass().getSimpleName() + "'!");
        }
        this.children.add(entity);
        entity.parent = this;
    }

    public void d(final boolean cullingEnabled) {
        this.cullingEnabled = cullingEnabled;
    }

    public void d(final float rotation) {
        this.rotation = rotation;
    }

    public void d(final org.a.c.c.d child) {
        if (this.children.remove(child)) {
            ((a_2) child).parent = null;
        }
    }

    @Override
    public void e(final boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }

    public void e(final float rotationCenterY) {
        this.rotationCenterY = rotationCenterY;
    }

    public void f(final float scaleX) {
        this.scaleX = scaleX;
    }

    /** Sets the z-index (kept; children are not re-sorted). */
    public void f(final int zIndex) {
        this.zIndex = zIndex;
    }

    public void g(final float scaleY) {
        this.scaleY = scaleY;
    }

    public void h(final float scale) {
        this.scaleX = scale;
        this.scaleY = scale;
    }

    public void i(final float scaleCenterY) {
        this.scaleCenterY = scaleCenterY;
    }

    public void j(final float alpha) {
        this.alpha = alpha;
    }

    public float G() {
        return this.x;
    }

    public float H() {
        return this.y;
    }

    public float I() {
        return this.width;
    }

    public float J() {
        return this.width * this.scaleX;
    }

    public float K() {
        return this.height;
    }

    public float L() {
        return this.height * this.scaleY;
    }

    public float M() {
        return this.rotation;
    }

    public org.a.h.a.b.a_2 O() {
        // A new Color on each call here, whereas AndEngine returns the entity's own Color object;
        // changing the result here does not change the entity.
        return new org.a.h.a.b.a_2(this.red, this.green, this.blue, this.alpha);
    }

    public void Q() {
        if (this.parent != null) {
            this.parent.d(this);
        }
    }

    public void T() {
        this.updateHandlers.clear();
    }

    public void U() {
        this.modifiers.clear();
    }

    /** Disposes the entity; there are no GL resources to free. */
    public void Y() {
    }
}
