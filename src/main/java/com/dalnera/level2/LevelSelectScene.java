/*
 * Builds the level select screen: a wide map background and a container of world pages, each 1200
 * wide, with arrows, a range label and up to 20 level buttons. Progress comes from the "levels"
 * preferences, where "points" plus the world index holds one semicolon-separated entry per
 * finished level. World unlock flags are read from either that file or the billing preferences.
 * The scene then scrolls to pendingWorld or, without one, past the full worlds, and registers
 * itself as currentScene so the store's close button can call unlockWorlds.
 */
package com.dalnera.level2;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.PJMasks.PJmasksrunadventure.R;
import com.google.android.gms.games.Games;
import com.dalnera.level.LevelResultScene;
import com.dalnera.screen.BaseScene;
import com.dalnera.screens.Game;
import com.dalnera.screens.ScreenManager;

import org.a.c.e.b_2;

public final class LevelSelectScene
extends BaseScene
{
    /**
     * Index of the page now shown; the arrow buttons step it by one and initScene sets it from the
     * start page.
     */
    int currentWorld;
    /**
     * Set by the arrow buttons when the map slide ends.
     */
    boolean scrollDone;
    private org.a.c.a_2 levelLayer;
    org.a.c.e.d mapBackground;
    org.a.c.a_2 levelLayerContainer;
    org.a.a.a.a_2 menuMusic;
    /**
     * First level button of each world, indexed by world; unlockWorlds uses these.
     */
    private b_2[] worldButtons;
    /**
     * The in_app_billing_prefs file, read for world_unlocked flags next to the ones in "levels".
     */
    private SharedPreferences preferences;

    @Override
    public final void initScene() {
        this.preferences = this.game.activity.getSharedPreferences("in_app_billing_prefs", 0);
        this.currentWorld = 0;
        this.game.inLevel = true;
        this.levelLayer = new org.a.c.a_2();
        new LevelResultScene(this.bufferManager, this, this.levelLayer);
        this.mapBackground = new MapBackground(this, 2475.0f, 352.0f, 5000.0f, 720.0f, this.game.mapTexture, this.bufferManager);
        this.c(this.mapBackground);
        this.levelLayerContainer = new org.a.c.a_2();
        BackButton backButton = new BackButton(this, 120.0f, 120.0f, this.game.backTexture, this.bufferManager);
        this.levelLayer.c(backButton);
        this.e(backButton);
        StoreButton.LevelSelect storeButton = new StoreButton.LevelSelect(this, 1080.0f, 120.0f, this.game.storeTexture, this.bufferManager);
        this.levelLayer.c(storeButton);
        this.e(storeButton);
        SharedPreferences levelPrefs = Game.getInstance().activity.getSharedPreferences("levels", 0);
        int levelCount = Integer.parseInt(this.game.activity.getString(R.string.show_levels_count));
        // World count rounds up: 70 levels give 3 full worlds plus 10 left over, so 4 worlds.
        int worldCount = levelCount / 20;
        if (levelCount % 20 > 0) {
            ++worldCount;
        }
        this.worldButtons = new b_2[worldCount];
        // The unlock_all_levels string must equal "true" exactly to skip every lock below.
        boolean unlockAll = this.game.activity.getString(R.string.unlock_all_levels).equals("true");
        int startWorld = 0;
        for (int world = 0; world < worldCount; ++world) {
            // Pages sit 1200 apart, so world 2's back arrow is at 80 + 2400 = 2480; the first
            // world gets no back arrow and the last no forward arrow.
            if (world > 0) {
                PrevWorldButton prevButton = new PrevWorldButton(this, 80 + world * 1200, 370.0f, this.game.arrowTexture, this.bufferManager);
                this.levelLayerContainer.c(prevButton);
                this.e(prevButton);
            }
            if (world < worldCount - 1) {
                NextWorldButton nextButton = new NextWorldButton(this, 1120 + world * 1200, 370.0f, this.game.arrowTexture, this.bufferManager);
                nextButton.g(true);
                this.levelLayerContainer.c(nextButton);
                this.e(nextButton);
            }
            org.a.c.f.b_2 rangeText = new org.a.c.f.b_2(385 + world * 1200, 640.0f, this.game.smallFont, world * 20 + 1 + " - " + (world * 20 + 20), this.bufferManager);
            rangeText.h(0.75f);
            this.levelLayerContainer.c(rangeText);
            // A missing key gives "", which splits into one empty entry; the lock and star checks
            // below treat that case as no finished levels.
            String[] points = levelPrefs.getString("points" + world, "").split(";");
            // open on the first world that is not completed yet
            if (world != worldCount - 1 && this.game.pendingWorld < 0 && points.length >= 20) {
                // The last full world that is not the final world wins, and only when no
                // pendingWorld is set.
                startWorld = world + 1;
            }
            for (int row = 0; row < 4; ++row) {
                for (int column = 0; column < 5; ++column) {
                    // levelCount counts down the buttons still to make, so once it reaches zero
                    // the remaining slots of the last world stay empty.
                    if (levelCount <= 0) continue;
                    b_2 levelButton = new LevelButton(this, 300.0f + world * 1200.0f + column * 150.0f, 590 - row * 150, this.game.levelTexture, this.bufferManager, world, column, row);
                    if (row == 0 && column == 0) {
                        // Every world starts with levels left to make, so this first slot is
                        // always built and each entry of worldButtons is set.
                        this.worldButtons[world] = levelButton;
                    }
                    this.levelLayerContainer.c(levelButton);
                    // A level is marked i(2) and gets no touch when it is not the world's first
                    // and the world has no finished levels, when it is more than one past the
                    // finished count, or when a later world has no world_unlocked flag in either
                    // file; unlock_all_levels overrides all three. With 3 finished levels in world
                    // 0, levels 1 to 4 open and 5 stays locked, since 3 + 1 < 5.
                    if (world * 20 + (column + 1) + row * 5 != world * 20 + 1 && points.length == 1 && points[0].equals("") && !unlockAll && world * 20 + (column + 1) + row * 5 > 0 || points.length + world * 20 + 1 < world * 20 + (column + 1) + row * 5 && !unlockAll && world * 20 + (column + 1) + row * 5 > 0 || world != 0 && !levelPrefs.getBoolean("world_unlocked" + world, false) && !this.preferences.getBoolean("world_unlocked" + world, false) && !unlockAll) {
                        levelButton.i(2);
                    } else {
                        this.e(levelButton);
                        // Levels with number % 20 equal to 0 or 10, such as 10, 20 or 30, get the
                        // bossIconRegion sprite instead of a number.
                        if ((world * 20 + (column + 1) + row * 5) % 20 == 0 || (world * 20 + (column + 1) + row * 5) % 20 == 10) {
                            org.a.c.e.d starIcon = new org.a.c.e.d(levelButton.G(), levelButton.H(), this.game.bossIconRegion, this.bufferManager);
                            this.levelLayerContainer.c(starIcon);
                        } else {
                            org.a.c.f.b_2 numberText = new org.a.c.f.b_2(levelButton.G(), levelButton.H() - 5.0f, this.game.smallFont, String.valueOf(world * 20 + (column + 1) + row * 5), this.bufferManager);
                            numberText.h(0.75f);
                            this.levelLayerContainer.c(numberText);
                        }
                        // Stars show only on finished levels: with 3 entries, levels 1 to 3 of the
                        // world. Each entry's second comma field picks frame 0, 1 or 2 for "1",
                        // "2" or "3"; other values call no i().
                        if (points.length + world * 20 >= world * 20 + (column + 1) + row * 5 && !points[0].equals("")) {
                            org.a.c.e.e starsSprite = new org.a.c.e.e(levelButton.G(), levelButton.H() - 50.0f, this.game.starTextures, this.bufferManager);
                            String stars = points[row * 5 + column].split(",")[1];
                            if (stars.equals("1")) {
                                starsSprite.i(0);
                            } else if (stars.equals("2")) {
                                starsSprite.i(1);
                            } else if (stars.equals("3")) {
                                starsSprite.i(2);
                            }
                            this.levelLayerContainer.c(starsSprite);
                        }
                    }
                    --levelCount;
                }
            }
        }
        // Without a pendingWorld the scene opens on startWorld; each page moves the container 1200
        // and the map 1250, so startWorld 2 shifts them by 2400 and 2500.
        if (this.game.pendingWorld < 0) {
            this.levelLayerContainer.b(this.levelLayerContainer.G() - startWorld * 1200);
            this.mapBackground.b(this.mapBackground.G() - startWorld * 1250);
            this.currentWorld = startWorld;
        } else if (this.game.pendingWorld >= 0) {
            // pendingWorld is the page index here, with the same 1200/1250 page offsets.
            this.levelLayerContainer.b(this.levelLayerContainer.G() - this.game.pendingWorld * 1200);
            this.mapBackground.b(this.mapBackground.G() - this.game.pendingWorld * 1250);
            this.currentWorld = this.game.pendingWorld;
        }
        // Reset so a later visit falls back to the progress-based start page unless pendingWorld
        // is set again.
        this.game.pendingWorld = -1;
        this.levelLayer.c(this.levelLayerContainer);
        this.c(this.levelLayer);
        this.b(true);
        this.menuMusic = Game.getInstance().menuMusic;
        if (this.menuMusic != null && !this.menuMusic.k()) {
            this.menuMusic.a(0);
            this.menuMusic.e();
        }
        if (Game.getInstance().googleApiClient != null && Game.getInstance().googleApiClient.isConnected()) {
            Games.Achievements.unlock(Game.getInstance().googleApiClient, Game.getInstance().activity.getString(R.string.achievement_world_1_unlocked));
        }
        // The store's close button checks currentScene for this type to call unlockWorlds; the
        // back and level buttons set it to null before leaving.
        this.game.currentScene = this;
        if (this.game.activity.getString(R.string.show_ad_in_level_scelect_scene).equals("true")) {
            this.game.activity.interstitial.show(this.game.activity.adBanner);
        }
    }

    @Override
    public final void onBackKeyPressed() {
        if (this.game.clickSound != null) {
            this.game.clickSound.e();
        }
        Game.getInstance().hideBanner();
        ScreenManager.getInstance().returnToTitle(this.engine);
    }

    @Override
    public final int getSceneId() {
        return ScreenManager.Phase.fifth;
    }

    @Override
    public final void disposeScene() {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    /**
     * Opens the first level of worlds 1 to 3 once their world_unlocked flag is in the billing
     * preferences and the button still carries i(2): it sets i(0), registers the touch and adds
     * the 21, 41 or 61 label. Only those first buttons change, and worldButtons needs at least
     * four entries.
     */
    public final void unlockWorlds() {
        if (this.preferences.getBoolean("world_unlocked1", false) && this.worldButtons[1].ag() == 2) {
            this.worldButtons[1].i(0);
            this.e(this.worldButtons[1]);
            org.a.c.f.b_2 numberText = new org.a.c.f.b_2(this.worldButtons[1].G(), this.worldButtons[1].H() - 5.0f, this.game.smallFont, "21", this.bufferManager);
            numberText.h(0.75f);
            this.levelLayerContainer.c(numberText);
        }
        if (this.preferences.getBoolean("world_unlocked2", false) && this.worldButtons[2].ag() == 2) {
            this.worldButtons[2].i(0);
            this.e(this.worldButtons[2]);
            org.a.c.f.b_2 numberText = new org.a.c.f.b_2(this.worldButtons[2].G(), this.worldButtons[2].H() - 5.0f, this.game.smallFont, "41", this.bufferManager);
            numberText.h(0.75f);
            this.levelLayerContainer.c(numberText);
        }
        if (this.preferences.getBoolean("world_unlocked3", false) && this.worldButtons[3].ag() == 2) {
            this.worldButtons[3].i(0);
            this.e(this.worldButtons[3]);
            org.a.c.f.b_2 numberText = new org.a.c.f.b_2(this.worldButtons[3].G(), this.worldButtons[3].H() - 5.0f, this.game.smallFont, "61", this.bufferManager);
            numberText.h(0.75f);
            this.levelLayerContainer.c(numberText);
        }
    }
}
