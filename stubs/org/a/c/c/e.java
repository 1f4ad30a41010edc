// Stand-in for AndEngine's Scene (obfuscated as org.a.c.c.e): child scene, touch areas and touch dispatch; draws nothing.
package org.a.c.c;

import java.util.ArrayList;

/**
 * A root entity. Touches go to the child scene first (a modal one keeps unhandled touches),
 * then to the visible touch areas containing the point, the last registered first.
 */
public class e extends org.a.c.a_2 {
    private final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>();
    private e childScene;
    private boolean childSceneModalUpdate;
    private boolean childSceneModalTouch;
    private boolean backgroundEnabled = true;
    private boolean touchAreaBindingOnActionDown;
    private ITouchArea boundTouchArea;

    public e() {
    }

    /** Updates the scene unless a child scene holds updates, then the child scene. */
    @Override
    protected void a(final float secondsElapsed) {
        final e child = this.childScene;
        if (child == null || !this.childSceneModalUpdate) {
            super.a(secondsElapsed);
        }
        if (child != null) {
            org.a.c.SceneGraph.update(child, secondsElapsed);
        }
    }

    public void a(final boolean backgroundEnabled) {
        this.backgroundEnabled = backgroundEnabled;
    }

    public void a(final e childScene) {
        a(childScene, false, false, false);
    }

    public void a(final e childScene, final boolean modalDraw, final boolean modalUpdate, final boolean modalTouch) {
        this.childScene = childScene;
        this.childSceneModalUpdate = modalUpdate;
        this.childSceneModalTouch = modalTouch;
    }

    public void q() {
        this.childScene = null;
    }

    public void b(final boolean touchAreaBindingOnActionDown) {
        this.touchAreaBindingOnActionDown = touchAreaBindingOnActionDown;
    }

    public void e(final ITouchArea touchArea) {
        this.touchAreas.add(touchArea);
    }

    public boolean f(final ITouchArea touchArea) {
        return this.touchAreas.remove(touchArea);
    }

    /** Handles a touch in scene coordinates; returns whether something handled it. */
    public boolean a(final org.a.e.b.a_2 event) {
        final float x = event.b(), y = event.c();
        if (!event.f() && this.touchAreaBindingOnActionDown && this.boundTouchArea != null) {
            final ITouchArea bound = this.boundTouchArea;
            if (event.g() || event.i()) {
                this.boundTouchArea = null;
            }
            if (touchArea(event, bound)) {
                return true;
            }
        }
        final e child = this.childScene;
        if (child != null) {
            if (child.a(event)) {
                return true;
            } else if (this.childSceneModalTouch) {
                return false;
            }
        }
        final ArrayList<ITouchArea> areas = new ArrayList<ITouchArea>(this.touchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            final ITouchArea area = areas.get(i);
            if (org.a.c.SceneGraph.isShown((d) area) && area.contains(x, y) && touchArea(event, area)) {
                if (this.touchAreaBindingOnActionDown && event.f()) {
                    this.boundTouchArea = area;
                }
                return true;
            }
        }
        return false;
    }

    private boolean touchArea(final org.a.e.b.a_2 event, final ITouchArea area) {
        final float[] local = org.a.c.SceneGraph.toLocal((d) area, event.b(), event.c());
        return area.a(event, local[0], local[1]);
    }
}
