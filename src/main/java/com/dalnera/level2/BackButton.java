package com.dalnera.level2;

import com.dalnera.GameActivity;
import com.dalnera.screens.Game;
import com.dalnera.screens.ScreenManager;

import org.a.c.e.b_2;

final class BackButton
extends b_2
{
    private LevelSelectScene parent;

    BackButton(LevelSelectScene parent, float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager) {
        // The x and y arguments are ignored, so the button always sits at 120, 120.
        super(120.0f, 120.0f, texture, bufferManager);
        this.parent = parent;
    }

    @Override
    public final boolean a(org.a.e.b.a_2 touchEvent, float touchX, float touchY) {
        super.a(touchEvent, touchX, touchY);
        // Touches are always consumed. A g() event clears currentScene and sets the scene before
        // returning to title; an f() event only calls e() on pauseAd.
        if (touchEvent.g()) {
            GameActivity activity = this.parent.game.activity;
            Game.getInstance().hideBanner();
            this.parent.game.currentScene = null;
            this.parent.game.setScene(this.parent);
            ScreenManager.getInstance().returnToTitle(this.parent.scene);
        } else if (touchEvent.f() && this.parent.game.pauseAd != null) {
            this.parent.game.pauseAd.e();
        }
        return true;
    }
}
