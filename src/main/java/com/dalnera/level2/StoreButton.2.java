package com.dalnera.level2;

import org.a.c.e.b_2;

final class StoreButton
extends b_2
{
    private LevelSelectScene parent;

    StoreButton(LevelSelectScene parent, float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager) {
        // The x and y arguments are ignored, so the button always sits at 1080, 120.
        super(1080.0f, 120.0f, texture, bufferManager);
        this.parent = parent;
    }

    @Override
    public final boolean a(org.a.e.b.a_2 touchEvent, float touchX, float touchY) {
        super.a(touchEvent, touchX, touchY);
        if (touchEvent.g()) {
            new StringBuilder().append(this.parent.currentWorld);
            // currentWorld is passed along so the store is tied to the page being shown; the event
            // is always consumed.
            this.parent.showScene(new StoreScene(this.parent.camera, this.parent.game, this.parent.bufferManager, this.parent, this.parent.scene, false, this.parent.currentWorld, null), false, true, true);
        } else if (touchEvent.f() && this.parent.game.pauseAd != null) {
            this.parent.game.pauseAd.e();
        }
        return true;
    }
}
