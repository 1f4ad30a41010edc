/*
 * Back arrow of a level select page: a g() touch lowers currentWorld by one and slides the
 * container 1200 and the map 1250 to the right over 0.35, while an f() touch plays the click.
 */
package com.dalnera.level2;

import org.a.c.a.k;
import org.a.c.e.b_2;

final class PrevWorldButton
extends b_2
{
    final LevelSelectScene scene;

    PrevWorldButton(LevelSelectScene scene, float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager) {
        // y is always 370; the given y is ignored.
        super(x, 370.0f, texture, bufferManager);
        this.scene = scene;
    }

    @Override
    public final boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
        if (touchEvent.g()) {
            this.scene.currentWorld = this.scene.currentWorld - 1;
            this.scene.levelLayerContainer.a(new k(0.35f, this.scene.levelLayerContainer.G(), this.scene.levelLayerContainer.G() + 1200.0f, org.a.h.g.a.e.a()));
            // Only the map slide reports its end, by setting scrollDone; the container slide has
            // no listener. No bound is checked, since initScene puts this arrow only from the
            // second page on.
            this.scene.mapBackground.a(new k(0.35f, this.scene.mapBackground.G(), this.scene.mapBackground.G() + 1250.0f, new org.a.h.g.g.a_2(){

                @Override
                public final void a(org.a.h.g.g modifier, Object item) {
                    PrevWorldButton.this.scene.scrollDone = true;
                }

                @Override
                public final void b(org.a.h.g.g modifier, Object item) {
                }
            }, org.a.h.g.a.e.a()));
        } else if (touchEvent.f() && this.scene.game.clickSound != null) {
            this.scene.game.clickSound.e();
        }
        return true;
    }

}
