/*
 * A level tile on the level select page. A press plays the click and marks the tile; a release
 * after that press clears currentScene, stores the level number and starts that level.
 */
package com.dalnera.level2;

import com.dalnera.screens.ScreenManager;

import org.a.c.e.b_2;

final class LevelButton
extends b_2
{
    private LevelSelectScene levelSelect;
    private int world;
    private int column;
    private int row;
    private boolean pressed = false;

    LevelButton(LevelSelectScene levelSelect, float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager, int world, int column, int row) {
        super(x, y, texture, bufferManager);
        this.levelSelect = levelSelect;
        this.world = world;
        this.column = column;
        this.row = row;
    }

    @Override
    public final boolean a(org.a.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
        // Event code 0 arms the tile and code 1 acts on it; any other code returns false.
        switch (touchEvent.e()) {
            case 0: {
                if (this.levelSelect.game.clickSound != null) {
                    this.levelSelect.game.clickSound.e();
                }
                this.pressed = true;
                return true;
            }
            case 1: {
                if (this.pressed) {
                    if (this.levelSelect.menuMusic != null) {
                        this.levelSelect.menuMusic.f();
                    }
                    this.levelSelect.game.currentScene = null;
                    this.levelSelect.game.setScene(this.levelSelect);
                    // Each world holds 20 levels in rows of five, so world 1, row 2, column 3
                    // gives 20 + 4 + 10 = 34.
                    this.levelSelect.game.currentLevel = this.world * 20 + (this.column + 1) + this.row * 5;
                    ScreenManager.getInstance().startLevel(this.levelSelect.engine, this.world * 20 + (this.column + 1) + this.row * 5);
                }
                return true;
            }
        }
        return false;
    }

}
