// Stand-in for AndEngine's MenuScene (obfuscated as org.a.c.c.b.a_2): a camera scene whose items report taps; draws nothing.
package org.a.c.c.b;

import java.util.ArrayList;

/**
 * Items are placed in camera coordinates (0, 0 = the camera's bottom-left corner). A touch that
 * goes up on an item which did not handle it itself is reported to the click listener.
 */
public class a_2 extends org.a.c.c.e {
    /** Told which item was tapped. */
    public interface a_3 {
        boolean a(org.a.c.c.b.b.a_2 menuItem);
    }

    private final org.a.b.a.b camera;
    private final ArrayList<org.a.c.c.b.b.a_2> menuItems = new ArrayList<org.a.c.c.b.b.a_2>();
    private a_3 listener;

    public a_2(final org.a.b.a.b camera) {
        this.camera = camera;
    }

    public void a(final a_3 listener) {
        this.listener = listener;
    }

    public void a(final org.a.c.c.b.b.a_2 menuItem) {
        this.menuItems.add(menuItem);
        c(menuItem);
        e(menuItem);
    }

    /** Builds the item animations; items keep the places they are given. */
    public void c() {
    }

    @Override
    public boolean a(final org.a.e.b.a_2 event) {
        final org.a.e.b.a_2 cameraEvent = new org.a.e.b.a_2(event.e(),
                event.b() - (this.camera.m() - this.camera.i() / 2), event.c() - (this.camera.n() - this.camera.j() / 2));
        if (super.a(cameraEvent)) {
            return true;
        }
        for (int i = this.menuItems.size() - 1; i >= 0; i--) {
            final org.a.c.c.b.b.a_2 item = this.menuItems.get(i);
            if (org.a.c.SceneGraph.isShown(item) && item.contains(cameraEvent.b(), cameraEvent.c())) {
                return !cameraEvent.g() || this.listener == null || this.listener.a(item);
            }
        }
        return false;
    }
}
