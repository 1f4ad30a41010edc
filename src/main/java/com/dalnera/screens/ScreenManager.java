/*
 * Drives the game's scene changes. loadAssets loads the shared sounds, music and fonts, builds the
 * menu and loading scenes, and shows the menu. showLevelSelect, startLevel, enterLevel and
 * returnToTitle first show the loading scene, then swap in the target scene from a one-shot engine
 * timer that fires 0.1 s later. changeScreen hands scenes to the engine and records currentScreen,
 * while showSplashScreen records the splash scene without the engine. Call order matters:
 * showSplashScreen before loadAssets, and loadAssets before any transition, since those use
 * loadingScreen and titleScreen.
 */
package com.dalnera.screens;

import com.dalnera.level2.Level;
import com.dalnera.level2.LevelSelectScene;
import com.dalnera.level2.LoadingScene;
import com.dalnera.level2.MenuScene;
import com.dalnera.level2.SplashScene;
import com.dalnera.screen.BaseScene;

import java.io.IOException;

import org.a.f.c.f;

/**
 * Keeps one reference per kind of scene; the title and loading scenes are built once and reused,
 * while the splash, level and level-select references are replaced or cleared as the player moves
 * between them.
 */
public final class ScreenManager {
    // class members
    private BaseScene splashScreen;
    /**
     * Built once in loadAssets and passed again by returnToTitle, so coming back to the title does
     * not construct a new MenuScene.
     */
    private BaseScene titleScreen;
    /**
     * Public and null until loadAssets runs; every transition method calls scrollToLevel on it and
     * shows it before its timer fires.
     */
    public LoadingScene loadingScreen;
    /**
     * Replaced by a new Level on each startLevel or enterLevel, and set to null when
     * showLevelSelect runs.
     */
    private BaseScene levelScreen;
    /**
     * Starts null and is never reset, so its null test in showLevelSelect chooses a full load only
     * on the first visit and a reload on every later one.
     */
    private BaseScene levelSelectScreen;
    /**
     * Copied from Game in the constructor; changeScreen always uses this reference, while the
     * transition methods register their timers on the engine they are given as a parameter.
     */
    private org.a.b.a_2 engine;
    /**
     * Set by changeScreen, or directly by showSplashScreen; getCurrentScreen returns it.
     */
    private BaseScene currentScreen;
    /**
     * Built when the class is initialized, so the constructor reads Game's engine at that moment
     * and Game must already hold it by then.
     */
    private static final ScreenManager instance = new ScreenManager();

    /**
     * Public, so more instances can exist besides the shared one; each copies Game's engine
     * reference once and does not follow later reassignment of that field.
     */
    public ScreenManager() {
        engine = Game.getInstance().engine;
    }

    // switch screen
    public final void changeScreen(final BaseScene screen) {
        // The engine receives the scene before currentScreen is updated.
        engine.a(screen);

        // set current screen and notify it
        currentScreen = screen;
        currentScreen.getSceneId();
    }

    /**
     * Loads common resources, then audio, fonts, menu graphics and loading graphics, and only
     * after all of these builds MenuScene and LoadingScene and shows the title.
     */
    public final void loadAssets() {
        Game.getInstance().loadCommonResources();

        // Load sounds and music
        final Game game = Game.getInstance();
        org.a.a.b.b.a("mfx/");
        // An IOException from any file stops the remaining loads in this block; the trace is
        // printed, the later fields keep whatever they held before, and the method goes on to load
        // the fonts.
        try {
            org.a.a.a.b.a("mfx/");
            // Music tracks go through org.a.a.a.b with game.engine.i() and are each followed by
            // a(true) on the track, while the effects below go through org.a.a.b.b with
            // game.engine.h(); a new entry should follow the matching pattern.
            game.menuMusic = org.a.a.a.b.a(game.engine.i(), game.activity, "menu_music.mp3");
            game.menuMusic.a(true);
            game.clickSound = org.a.a.b.b.a(game.engine.h(), game.activity, "click.mp3");
            game.coinSound = org.a.a.b.b.a(game.engine.h(), game.activity, "coin.mp3");
            game.jumpSound = org.a.a.b.b.a(game.engine.h(), game.activity, "jump.mp3");
            game.jumpWaterSound = org.a.a.b.b.a(game.engine.h(), game.activity, "jump_water.mp3");
            game.mushroomAppearSound = org.a.a.b.b.a(game.engine.h(), game.activity, "mushroom_appear.mp3");
            game.mushroomCatchSound = org.a.a.b.b.a(game.engine.h(), game.activity, "mushroom_catch.mp3");
            game.pipeEnterSound = org.a.a.b.b.a(game.engine.h(), game.activity, "pipe_enter.mp3");
            game.trampolineSound = org.a.a.b.b.a(game.engine.h(), game.activity, "trampoline.mp3");
            game.trampolineJumpSound = org.a.a.b.b.a(game.engine.h(), game.activity, "trampoline_jump.mp3");
            game.gameOverSound = org.a.a.b.b.a(game.engine.h(), game.activity, "gameover.mp3");
            game.hitBlockSound = org.a.a.b.b.a(game.engine.h(), game.activity, "hit_block.mp3");
            game.blockDestroyedSound = org.a.a.b.b.a(game.engine.h(), game.activity, "block_destroyed.mp3");
            game.playerDecreaseSound = org.a.a.b.b.a(game.engine.h(), game.activity, "player_decrease.mp3");
            game.shotSound = org.a.a.b.b.a(game.engine.h(), game.activity, "shot.mp3");
            game.killedByBulletSound = org.a.a.b.b.a(game.engine.h(), game.activity, "killed_by_bullet.mp3");
            game.levelClearSound = org.a.a.b.b.a(game.engine.h(), game.activity, "levelclear.mp3");
            game.flagDownSound = org.a.a.b.b.a(game.engine.h(), game.activity, "flag_down.mp3");
            game.diamondSound = org.a.a.b.b.a(game.engine.h(), game.activity, "diamond.mp3");
            game.iceBlockSound = org.a.a.b.b.a(game.engine.h(), game.activity, "ice_block3.mp3");
            game.slidingBounceSound = org.a.a.b.b.a(game.engine.h(), game.activity, "sliding_bounce.mp3");
            game.fallingBlockSound = org.a.a.b.b.a(game.engine.h(), game.activity, "falling_block.mp3");
            game.balloonSound = org.a.a.b.b.a(game.engine.h(), game.activity, "baloon.mp3");
            game.birdStoneSound = org.a.a.b.b.a(game.engine.h(), game.activity, "bird_stone.mp3");
            game.explosionSound = org.a.a.b.b.a(game.engine.h(), game.activity, "explosion.mp3");
            game.ghostSound = org.a.a.b.b.a(game.engine.h(), game.activity, "ghost.mp3");
            game.flyingFishSound = org.a.a.b.b.a(game.engine.h(), game.activity, "flying_fish.mp3");
            game.highScoreSound = org.a.a.b.b.a(game.engine.h(), game.activity, "high_score.mp3");
            game.runningTimeSound = org.a.a.b.b.a(game.engine.h(), game.activity, "running_time.mp3");
            // loaded but not kept
            org.a.a.b.b.a(game.engine.h(), game.activity, "snowman.mp3");
            game.groundSound = org.a.a.b.b.a(game.engine.h(), game.activity, "boss2_ground.mp3");
            game.world1Music = org.a.a.a.b.a(game.engine.i(), game.activity, "world1_music.mp3");
            game.world1Music.a(true);
            game.castleMusic = org.a.a.a.b.a(game.engine.i(), game.activity, "castle_music.mp3");
            game.castleMusic.a(true);
            game.bossMusic = org.a.a.a.b.a(game.engine.i(), game.activity, "boss_music.mp3");
            game.bossMusic.a(true);
            game.cloudsBonusMusic = org.a.a.a.b.a(game.engine.i(), game.activity, "clouds_bonus.mp3");
            game.cloudsBonusMusic.a(true);
            game.waterBonusMusic = org.a.a.a.b.a(game.engine.i(), game.activity, "water_bonus.mp3");
            game.waterBonusMusic.a(true);
            game.undergroundBonusMusic = org.a.a.a.b.a(game.engine.i(), game.activity, "underground_bonus.mp3");
            game.undergroundBonusMusic.a(true);
            game.starBonusMusic = org.a.a.a.b.a(game.engine.i(), game.activity, "star_bonus.mp3");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        // Load fonts
        org.a.f.a.b.a("font/");
        // Each of the 70.0f and 40.0f fonts gets its own 1024 by 256 texture; the dark font below
        // gets a separate 512 by 256 one.
        final org.a.f.c.a.a.a_2 bigFontTexture = new org.a.f.c.a.a.a_2(game.activity.l(), 1024, 256, f.a);
        final org.a.f.c.a.a.a_2 smallFontTexture = new org.a.f.c.a.a.a_2(game.activity.l(), 1024, 256, f.a);
        game.font = org.a.f.a.b.a(game.activity.m(), bigFontTexture, game.activity.getAssets(), "font.ttf", 70.0f, true, -1, 2.0f, -16777216);
        game.smallFont = org.a.f.a.b.a(game.activity.m(), smallFontTexture, game.activity.getAssets(), "font.ttf", 40.0f, true, -1, 1.0f, -16777216);
        // c() is called on every font right after it is created, and a font added here needs the
        // same call.
        game.font.c();
        game.smallFont.c();
        final org.a.f.c.a.a.a_2 darkFontTexture = new org.a.f.c.a.a.a_2(game.activity.l(), 512, 256, f.c);
        game.darkFont = org.a.f.a.b.a(game.activity.m(), darkFontTexture, game.activity.getAssets(), "font.ttf", 70.0f, true, -16777216);
        game.darkFont.c();

        Game.getInstance().loadMenuGraphics();

        Game.getInstance().loadLoadingGraphics();

        // Title screen
        titleScreen = new MenuScene();

        // Loading screen
        loadingScreen = new LoadingScene();

        // Change to title screen
        changeScreen(titleScreen);

        // The client connection and the banner come after the title scene is shown, and before the
        // saved data is loaded.
        if (Game.getInstance().activity.shouldConnect())
            Game.getInstance().googleApiClient.connect();
        Game.getInstance().activity.setBannerVisible(true);

        Game.getInstance().loadSavedData();

        // This needs showSplashScreen to have run first, because splashScreen is set only there.
        // After this line it is null again, so a second loadAssets call also needs a fresh
        // showSplashScreen.
        splashScreen.disposeScene();
        splashScreen = null;

    }

    /**
     * Unlike startLevel, this clears levelScreen and unloads menu resources at once, but loads the
     * level-select resources only inside the timer.
     */
    public final void showLevelSelect(final org.a.b.a_2 engine) {
        // loadingScreen is assigned only in loadAssets, so loadAssets must have run before any level
        // or title transition.
        loadingScreen.scrollToLevel();
        changeScreen(loadingScreen);

        levelScreen = null;
        Game.getInstance().unloadMenuResources();

        // Switch after a short delay
        // The work runs 0.1 s later, after the loading scene has been given to the engine. The
        // handler unregisters its own timer first so the body runs once.
        engine.a(new org.a.b.b.a.b(0.1f, false, new org.a.b.b.a.a_2() {

            @Override
            public void a(final org.a.b.b.a.b timerHandler) {

                // Remove the timer
                engine.b(timerHandler);

                // load assets
                if (ScreenManager.this.levelSelectScreen == null) {
                    // On the first visit levelSelectScreen is still null, so resources are loaded;
                    // on the second visit it holds the first scene, so they are reloaded instead.
                    Game.getInstance().loadLevelSelectResources();
                } else {
                    Game.getInstance().reloadLevelSelectResources();
                }

                // change screen
                Game.getInstance().activity.setBannerVisible(false);
                // A new LevelSelectScene is built on every visit, after the null test above was
                // made against the previous one.
                levelSelectScreen = new LevelSelectScene();
                ScreenManager.this.changeScreen(levelSelectScreen);

            }

        }));
    }

    /**
     * Loads the splash resources before building SplashScene, then passes it to callback.a;
     * loadAssets later disposes it and clears the field.
     */
    public final void showSplashScreen(final org.a.g.a_2.b callback) {
        Game.getInstance().loadSplashResources();

        splashScreen = new SplashScene();
        // This sets currentScreen and passes the scene to callback directly, without going through
        // changeScreen and the engine.
        currentScreen = splashScreen;

        callback.a(splashScreen);
    }

    /**
     * The boss sounds, the menu unload and the game resource load all run right away while the
     * loading scene is set; only loadLevel and building the Level wait for the timer.
     */
    public final void startLevel(final org.a.b.a_2 engine, final int levelNumber) {

        loadingScreen.scrollToLevel();
        changeScreen(loadingScreen);

        // Boss sounds are chosen by level number: 10 and 20 share one set, 30 and 40 another, then
        // 50, 60, and 70 with 80, and any other number loads none. The null checks load each set
        // only once per run. For example, startLevel(20) after startLevel(10) finds boss1WalkSound
        // set and loads nothing.
        if (levelNumber == 10 || levelNumber == 20) {

            final Game game = Game.getInstance();

            // Open MFX
            org.a.a.b.b.a("mfx/");

            try {

                // boss 1 walk
                if (game.boss1WalkSound == null)
                    game.boss1WalkSound = org.a.a.b.b.a(game.engine.h(), game.activity, "boss1_walk.mp3");

            } catch (final IOException e) {
                e.printStackTrace();
            }

        } else if (levelNumber == 30 || levelNumber == 40) {
            final Game game = Game.getInstance();

            // Open MFX
            org.a.a.b.b.a("mfx/");

            try {

                // boss 2 sound
                if (game.boss2WalkSound == null) {
                    // Only boss2WalkSound is tested, so the other three boss 2 sounds are loaded
                    // only in the same pass as it.
                    game.boss2WalkSound = org.a.a.b.b.a(game.engine.h(), game.activity, "boss2_walk.mp3");
                    game.boss2GroundSound = org.a.a.b.b.a(game.engine.h(), game.activity, "boss2_ground.mp3");
                    game.boss2JumpSound = org.a.a.b.b.a(game.engine.h(), game.activity, "boss2_jump.mp3");
                    game.boss2StartFightSound = org.a.a.b.b.a(game.engine.h(), game.activity, "boss2_start_fight.mp3");
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        } else if (levelNumber == 50) {
            final Game game = Game.getInstance();

            // Open MFX
            org.a.a.b.b.a("mfx/");

            try {

                // boss 5 sound
                if (game.boss5Sound == null)
                    game.boss5Sound = org.a.a.b.b.a(game.engine.h(), game.activity, "boss5_sound.mp3");
            } catch (final IOException e) {
                e.printStackTrace();
            }
        } else if (levelNumber == 60) {
            final Game game = Game.getInstance();

            // Open MFX
            org.a.a.b.b.a("mfx/");

            try {

                // boss 6 sound
                if (game.boss6AttackSound == null)
                    game.boss6AttackSound = org.a.a.b.b.a(game.engine.h(), game.activity, "boss6_attack.mp3");
            } catch (final IOException e) {
                e.printStackTrace();
            }
        } else if (levelNumber == 70 || levelNumber == 80) {
            final Game game = Game.getInstance();

            // Open MFX
            org.a.a.b.b.a("mfx/");

            try {

                // boss 7 sounds
                if (game.boss7CatchSound == null) {
                    // boss7CatchSound alone guards both boss 7 loads.
                    game.boss7CatchSound = org.a.a.b.b.a(game.engine.h(), game.activity, "boss7_catch.mp3");
                    game.boss7ShotSound = org.a.a.b.b.a(game.engine.h(), game.activity, "boss7_shot.mp3");
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }

        // load assets
        Game.getInstance().unloadMenuResources();
        // Runs before the timer is registered, so this loading happens while the loading scene is
        // set, not inside the callback.
        Game.getInstance().loadGameResources();

        // Switch after a short delay
        engine.a(new org.a.b.b.a.b(0.1f, false, new org.a.b.b.a.a_2() {

            @Override
            public void a(final org.a.b.b.a.b timerHandler) {

                // Remove the timer
                engine.b(timerHandler);

                // Load the level #X
                Game.getInstance().loadLevel(levelNumber);
                // Game.loadLevel has already run for the same number by the time the Level is
                // constructed.
                levelScreen = new Level(levelNumber);

                // change screen
                ScreenManager.this.changeScreen(levelScreen);
            }

        }));

    }

    /**
     * The same delayed switch as startLevel, but with no sound loading, no resource swap and no
     * loadLevel call; it only builds a new Level for the number.
     */
    public final void enterLevel(final org.a.b.a_2 engine, final int levelNumber) {

        loadingScreen.scrollToLevel();
        changeScreen(loadingScreen);

        // Switch after a short delay
        engine.a(new org.a.b.b.a.b(0.1f, false, new org.a.b.b.a.a_2() {

            @Override
            public void a(final org.a.b.b.a.b timerHandler) {

                // Remove the timer
                engine.b(timerHandler);

                // Load the level #X
                levelScreen = new Level(levelNumber);

                // change screen
                ScreenManager.this.changeScreen(levelScreen);
            }

        }));

    }

    /**
     * Shows the titleScreen built in loadAssets again after reloadMenuResources runs in the timer;
     * levelScreen is not cleared on this path.
     */
    public final void returnToTitle(final org.a.b.a_2 engine) {
        loadingScreen.scrollToLevel();
        changeScreen(loadingScreen);

        // Switch after a short delay
        engine.a(new org.a.b.b.a.b(0.1f, false, new org.a.b.b.a.a_2() {

            @Override
            public void a(final org.a.b.b.a.b timerHandler) {

                // Remove the timer
                engine.b(timerHandler);

                // load assets
                Game.getInstance().reloadMenuResources();

                // The banner is turned back on for the title, mirroring showLevelSelect, which
                // turns it off.
                Game.getInstance().activity.setBannerVisible(true);

                // change screen
                ScreenManager.this.changeScreen(titleScreen);

            }

        }));
    }

    // Singleton
    public static ScreenManager getInstance() {
        return instance;
    }

    public final BaseScene getCurrentScreen() {
        return currentScreen;
    }

    /**
     * Five int constants from first = 1 to fifth = 5, increasing by one in declaration order.
     */
    public static final class Phase {
        public static final int first = 1;
        public static final int second = 2;
        public static final int third = 3;
        public static final int fourth = 4;
        public static final int fifth = 5;
    }

}
