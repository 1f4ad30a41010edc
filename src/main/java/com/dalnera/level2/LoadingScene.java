/*
 * Shows the map at the same size as the level select map, with a loading label at 600, 352;
 * scrollToLevel moves the map to the page of game.currentLevel. The back key does nothing here.
 */
package com.dalnera.level2;

import android.view.KeyEvent;

import com.PJMasks.PJmasksrunadventure.R;
import com.dalnera.screen.BaseScene;
import com.dalnera.screens.ScreenManager;

import org.a.c.f.b_2;

public final class LoadingScene
extends BaseScene
{
    private org.a.c.e.d mapView;

    @Override
    public final void initScene() {
        this.mapView = new org.a.c.e.d(2475.0f, 352.0f, 5000.0f, 720.0f, this.game.mapTexture, this.bufferManager){

            @Override
            protected final void b(org.a.f.d.d glState, org.a.b.a.b camera) {
                super.b(glState, camera);
                glState.d();
            }
        };
        this.c(this.mapView);
        b_2 loadingText = new b_2(600.0f, 352.0f, this.game.font, this.activity.getString(R.string.loading), this.bufferManager);
        this.c(loadingText);
    }

    @Override
    public final void onBackKeyPressed() {
    }

    @Override
    public final void disposeScene() {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final int getSceneId() {
        return ScreenManager.Phase.fourth;
    }

    /**
     * Each 20 levels shift the map by 1250, the same step the level select pages use: level 35
     * falls in 21 to 40 and gets 1225, and any level above 60 gets -1275.
     */
    public final void scrollToLevel() {
        int levelNumber = this.game.currentLevel;
        // Level 0 or below also takes the first page.
        if (levelNumber <= 20) {
            this.mapView.b(2475.0f);
        } else if (levelNumber > 20 && levelNumber <= 40) {
            this.mapView.b(1225.0f);
        } else if (levelNumber > 40 && levelNumber <= 60) {
            this.mapView.b(-25.0f);
        } else {
            this.mapView.b(-1275.0f);
        }
    }

}
