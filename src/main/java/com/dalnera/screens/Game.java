/*
 * Holds the state that scenes and level objects share for the whole process, reached through
 * getInstance: engine handles, the activity, flags and counters, and references to art, music and
 * sounds. The load methods fill groups of region fields from image files through the activity, so
 * activity has to be assigned before any of them runs. unloadMenuResources sets to null the same
 * menu fields that loadMenuGraphics and reloadMenuResources fill. The static reset clears
 * per-level state (level, checkpoint, score and three flags) and keeps all loaded art. loadLevel
 * reads a tmx map into tiledMap, and loadSavedData turns a stored float into the musicEnabled
 * flag.
 */
package com.dalnera.screens;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnera.GameActivity;
import com.dalnera.level2.CountdownScene;
import com.dalnera.level2.Level;
import com.dalnera.level2.StoreScene;
import com.dalnera.screen.BaseScene;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.example.games.basegameutils.GameHelper;

import java.io.IOException;
import java.util.Random;

/**
 * The game's shared state: engine objects, loaded art, sounds, music, fonts and the flags the
 * scenes pass between each other. One instance for the whole run.
 */
public final class Game {
    /**
     * Created eagerly when the class is initialized, so getInstance never returns null and needs
     * no lock. Field initializers such as musicEnabled = true and pendingWorld = -1 have already
     * run by the time anyone can read the instance.
     */
    private static final Game instance = new Game();

    // engine and platform
    public org.a.b.a_2 engine;
    public org.a.b.a.a_2 camera;
    public float cameraWidth;
    public float cameraHeight;
    public org.a.f.e.e vertexBufferObjectManager;
    public GameActivity activity;
    public GoogleApiClient googleApiClient;
    public GameHelper gameHelper;
    /**
     * One generator shared by every caller for the whole run. It is seeded once, when the instance
     * is built, and reset does not replace it.
     */
    public final Random random = new Random();

    // scenes and level state
    public Level level;
    public CountdownScene countdownScene;
    public StoreScene storeScene;
    public BaseScene currentScene;
    /**
     * Replaced by each loadLevel that succeeds. When reading throws, it keeps the map it held
     * before, and reset does not clear it either.
     */
    public org.a.d.b.e tiledMap;

    // flags
    public boolean musicEnabled = true;
    public boolean hasVoice;
    /**
     * reset leaves this flag unchanged, as it does gamePaused, returnToLevels, signedIn,
     * levelRunning, inGame, inLevel and ratePostponed, so these carry over from one level to the
     * next unless they are cleared elsewhere.
     */
    public boolean storeOpen;
    /**
     * reset clears this flag together with levelCompleted and bossFight, so a level entered after
     * reset starts with none of the three set.
     */
    public boolean gameOverShown;
    public boolean gamePaused;
    public boolean returnToLevels;
    public boolean signedIn;
    public boolean levelCompleted;
    public boolean levelRunning;
    public boolean inGame;
    public boolean inLevel;
    public boolean ratePostponed;
    /**
     * reset sets this to false and, in the same pass, zeroes checkpointTileX, checkpointTileY and
     * checkpointMode, so after reset a level starts with no checkpoint data at all.
     */
    public boolean checkpointReached;
    public boolean bossFight;

    // numbers
    public int currentLevel;
    /**
     * Starts at -1, and onProgressReset puts it back to -1. reset changes neither this nor
     * currentLevel, so both survive leaving a level.
     */
    public int pendingWorld = -1;
    /**
     * Zeroed by reset but not by onProgressReset, so clearing saved progress on its own keeps the
     * current score.
     */
    public int score;
    public int checkpointMode;
    public float checkpointTileX;
    public float checkpointTileY;
    public float killX;

    // fonts
    public org.a.f.a.Font font;
    public org.a.f.a.Font smallFont;
    public org.a.f.a.Font darkFont;

    // splash, menu and settings
    public org.a.f.c.c.b splashRegion;
    /**
     * This field and the six after it are the set that loadMenuGraphics fills and
     * unloadMenuResources sets to null. A new menu field has to be added to both methods, or it
     * will stay loaded after the unload.
     */
    public org.a.f.c.c.b menuBackgroundRegion;
    public org.a.f.c.c.b playButtonRegion;
    public org.a.f.c.c.b settingsButtonRegion;
    public org.a.f.c.c.b quitButtonRegion;
    /**
     * Typed c because loadMenuGraphics fills it through the overload that takes two counts (here 2
     * and 1). Fields filled from a path alone are typed b, so switching a field to the other call
     * also means changing its type.
     */
    public org.a.f.c.c.c minionRegion;
    public org.a.f.c.c.b sliderBackgroundRegion;
    public org.a.f.c.c.c sliderKnobRegion;
    public org.a.f.c.c.c backButtonRegion;

    // loading map and level list
    public org.a.f.c.c.b mapTexture;
    public org.a.f.c.c.b bossIconRegion;
    public org.a.f.c.c.c starTextures;
    public org.a.f.c.c.c backTexture;
    public org.a.f.c.c.c storeTexture;
    public org.a.f.c.c.c arrowTexture;
    public org.a.f.c.c.c levelTexture;
    public org.a.f.c.c.c confirmButtonRegion;
    public org.a.f.c.c.c cancelButtonRegion;

    // store
    public org.a.f.c.c.b storeBackgroundRegion;
    public org.a.f.c.c.c storeItemsRegion;
    public org.a.f.c.c.c buyButtonRegion;

    // overlays: pause, game over, level complete and game finished
    public org.a.f.c.c.c resumeButtonRegion;
    public org.a.f.c.c.c replayButtonRegion;
    public org.a.f.c.c.c levelSelectButtonRegion;
    public org.a.f.c.c.c nextLevelButtonRegion;
    public org.a.f.c.c.c storeButtonRegion;
    public org.a.f.c.c.c achievementsButtonRegion;
    public org.a.f.c.c.c leaderboardsButtonRegion;
    public org.a.f.c.c.c starRegion;

    // level art
    /** The player's tiled region: 34 tiles, 0-10 small, 11-21 big, 24-31 swimming, 32-33 foot. */
    public org.a.f.c.c.c playerRegion;
    /** The bubble the player sends up when shooting in alt mode. */
    public org.a.f.c.c.b bubbleRegion;
    public org.a.f.c.c.b groundRegion;
    public org.a.f.c.c.b spikesRegion;
    public org.a.f.c.c.b warpPipeRegion;
    public org.a.f.c.c.b poleRegion;
    public org.a.f.c.c.c flagRegion;
    public org.a.f.c.c.c blockRegion;
    public org.a.f.c.c.c itemBlockRegion;
    public org.a.f.c.c.c coinRegion;
    public org.a.f.c.c.c diamondRegion;
    public org.a.f.c.c.c mushroomRegion;
    public org.a.f.c.c.c bigMushroomRegion;
    public org.a.f.c.c.c balloonRegion;
    public org.a.f.c.c.c bulletRegion;
    public org.a.f.c.c.c arrowButtonRegion;
    public org.a.f.c.c.c fireButtonRegion;
    public org.a.f.c.c.c jumpButtonRegion;
    public org.a.f.c.c.c pipeButtonRegion;
    public org.a.f.c.c.c pauseButtonRegion;

    // hazard art
    public org.a.f.c.c.c walkingEnemyRegion;
    public org.a.f.c.c.c hoppingEnemyRegion;
    public org.a.f.c.c.c chasingEnemyRegion;
    public org.a.f.c.c.c shellEnemyRegion;
    public org.a.f.c.c.c flyingEnemyRegion;
    public org.a.f.c.c.c rollingEnemyRegion;
    public org.a.f.c.c.c rollingSpikeRegion;
    public org.a.f.c.c.c rollingSpikeARegion;
    public org.a.f.c.c.c rollingSpikeBRegion;
    public org.a.f.c.c.c slidingEnemyRegion;
    public org.a.f.c.c.c slidingEnemy2Region;
    public org.a.f.c.c.c divingEnemyRegion;
    public org.a.f.c.c.c dropperEnemyRegion;
    public org.a.f.c.c.c droppingBlockRegion;
    public org.a.f.c.c.c droppingPlatformRegion;
    public org.a.f.c.c.c fallingPlatformRegion;
    public org.a.f.c.c.c liftPlatformRegion;
    public org.a.f.c.c.c movingPlatformRegion;
    public org.a.f.c.c.c sinkingWallRegion;
    public org.a.f.c.c.c timedEnemyRegion;
    public org.a.f.c.c.c bossRegion;
    public org.a.f.c.c.b bossShotRegion;
    public org.a.f.c.c.c trapRegion;
    public org.a.f.c.c.c switchRegion;
    public org.a.f.c.c.c movingHazardRegion;
    public org.a.f.c.c.c risingHazardRegion;
    public org.a.f.c.c.c fallingHazardRegion;
    public org.a.f.c.c.c oscillatingPlatformRegion;
    public org.a.f.c.c.c spinningBarRegion;
    public org.a.f.c.c.b pipeRegion;
    public org.a.f.c.c.c spinningPlatformRegion;
    public org.a.f.c.c.b pivotRegion;
    public org.a.f.c.c.c trampolineRegion;
    public org.a.f.c.c.c liftColumnRegion;
    public org.a.f.c.c.b shooterRegion;
    public org.a.f.c.c.c laserTurretRegion;

    // music
    public org.a.a.a.a_2 menuMusic;
    public org.a.a.a.a_2 voice;
    public org.a.a.a.a_2 world1Music;
    public org.a.a.a.a_2 castleMusic;
    public org.a.a.a.a_2 bossMusic;
    public org.a.a.a.a_2 cloudsBonusMusic;
    public org.a.a.a.a_2 waterBonusMusic;
    public org.a.a.a.a_2 undergroundBonusMusic;
    public org.a.a.a.a_2 starBonusMusic;
    public org.a.a.a.a_2 landingMusic;
    public org.a.a.a.a_2 altLandingMusic;
    public org.a.a.a.a_2 spawnMusic;

    // sounds loaded by ScreenManager
    public org.a.a.b.Sound clickSound;
    public org.a.a.b.Sound coinSound;
    public org.a.a.b.Sound jumpSound;
    public org.a.a.b.Sound jumpWaterSound;
    public org.a.a.b.Sound mushroomAppearSound;
    public org.a.a.b.Sound mushroomCatchSound;
    public org.a.a.b.Sound pipeEnterSound;
    public org.a.a.b.Sound trampolineSound;
    public org.a.a.b.Sound trampolineJumpSound;
    public org.a.a.b.Sound gameOverSound;
    public org.a.a.b.Sound hitBlockSound;
    public org.a.a.b.Sound blockDestroyedSound;
    public org.a.a.b.Sound playerDecreaseSound;
    public org.a.a.b.Sound shotSound;
    public org.a.a.b.Sound killedByBulletSound;
    public org.a.a.b.Sound levelClearSound;
    public org.a.a.b.Sound flagDownSound;
    public org.a.a.b.Sound diamondSound;
    public org.a.a.b.Sound iceBlockSound;
    public org.a.a.b.Sound slidingBounceSound;
    public org.a.a.b.Sound fallingBlockSound;
    public org.a.a.b.Sound balloonSound;
    public org.a.a.b.Sound birdStoneSound;
    public org.a.a.b.Sound explosionSound;
    public org.a.a.b.Sound ghostSound;
    public org.a.a.b.Sound flyingFishSound;
    public org.a.a.b.Sound highScoreSound;
    public org.a.a.b.Sound runningTimeSound;
    public org.a.a.b.Sound groundSound;
    public org.a.a.b.Sound boss1WalkSound;
    public org.a.a.b.Sound boss2WalkSound;
    public org.a.a.b.Sound boss2GroundSound;
    public org.a.a.b.Sound boss2JumpSound;
    public org.a.a.b.Sound boss2StartFightSound;
    public org.a.a.b.Sound boss5Sound;
    public org.a.a.b.Sound boss6AttackSound;
    public org.a.a.b.Sound boss7CatchSound;
    public org.a.a.b.Sound boss7ShotSound;

    // sounds no file is loaded for: they stay null and silent
    public org.a.a.b.Sound bounceSound;
    public org.a.a.b.Sound dropSound;
    public org.a.a.b.Sound goalSound;
    public org.a.a.b.Sound bumpSound;
    public org.a.a.b.Sound killSound;
    public org.a.a.b.Sound stompSound;
    public org.a.a.b.Sound landSound;
    public org.a.a.b.Sound squashSound;
    public org.a.a.b.Sound crushSound;
    public org.a.a.b.Sound slamSound;
    public org.a.a.b.Sound thudSound;
    public org.a.a.b.Sound switchSound;
    public org.a.a.b.Sound modeSound;
    public org.a.a.b.Sound exitSound;
    public org.a.a.b.Sound spawnSound;
    public org.a.a.b.Sound slideSound;
    public org.a.a.b.Sound hitSound;
    public org.a.a.b.Sound activeSound;

    /**
     * Private, so the eager instance field is the only Game. Code reaches it through getInstance
     * or the static reset.
     */
    private Game() {
    }

    public static Game getInstance() {
        return instance;
    }

    /**
     * Clears what a run through a level leaves behind (the level, its checkpoint, score and
     * flags) before the player leaves it for another level or the level list.
     */
    public static void reset() {
        // Static and works on the shared instance, so it can be called without a Game reference.
        // It clears per-level fields only and keeps every loaded region, sound and music
        // reference, as well as tiledMap, currentLevel and pendingWorld.
        final Game game = instance;
        // Dropping this reference means Game no longer reaches the finished Level or anything it
        // holds.
        game.level = null;
        game.checkpointReached = false;
        game.checkpointTileX = 0.0f;
        game.checkpointTileY = 0.0f;
        game.checkpointMode = 0;
        game.score = 0;
        game.gameOverShown = false;
        game.levelCompleted = false;
        game.bossFight = false;
    }

    /**
     * Closes an overlay (pause menu, game over) that was opened as the child scene of the scene
     * the engine shows.
     */
    public void dismissScene(final org.a.c.c.e overlay) {
        // Acts on whatever scene engine.getScene() returns at the moment of the call, so engine
        // must already be set. If engine is null, this throws NullPointerException.
        this.engine.getScene().q();
    }

    /**
     * Called with the level list as it is left; the level list keeps nothing in Game after that.
     */
    public void setScene(final BaseScene scene) {
    }

    public void hideBanner() {
        // Throws NullPointerException if called before activity is assigned.
        this.activity.adBanner.setVisible(false);
    }

    /**
     * Called by the title's Play button; the level list loads its own art in
     * ScreenManager.showLevelSelect, so nothing has to be prepared here.
     */
    public void preparePlay() {
    }

    /**
     * The saved progress was cleared: the level list and the loading map start again at the
     * first world.
     */
    public void onProgressReset(final org.a.c.c.e parent) {
        // currentLevel goes back to 0 and pendingWorld to its starting -1. Score and checkpoint
        // fields are left alone, since clearing them is reset's job.
        this.currentLevel = 0;
        this.pendingWorld = -1;
    }

    public void loadSplashResources() {
        // Needs only activity, so it can run before any other loader.
        this.splashRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/splash.png");
    }

    /**
     * Art kept for the whole run: the back button (settings, store) and the store.
     */
    public void loadCommonResources() {
        // Each call replaces these four references with newly loaded ones. unloadMenuResources
        // does not touch them, so they stay set while the menu art is dropped.
        this.backButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/back_button.png", 2, 1);
        this.storeBackgroundRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/store_background.png");
        this.storeItemsRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/store_items.png", 9, 1);
        this.buyButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/buy_button.png", 2, 1);
    }

    /**
     * The title menu and its settings.
     */
    public void loadMenuGraphics() {
        this.menuBackgroundRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/menu_background.png");
        this.playButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/play_button.png");
        this.settingsButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/settings_button.png");
        this.quitButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/quit_button.png");
        this.minionRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/minion.png", 2, 1);
        this.sliderBackgroundRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/slider_background.png");
        this.sliderKnobRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/slider_knob.png", 2, 1);
    }

    /**
     * The world map behind the loading text (the text uses the font).
     */
    public void loadLoadingGraphics() {
        this.mapTexture = org.a.f.c.a.a.b.a(this.activity, "gfx/map.png");
    }

    /**
     * Reads the saved music setting Game keeps as a flag.
     */
    public void loadSavedData() {
        // The stored value is read as a float and reduced to an on/off flag.
        final SharedPreferences sound = this.activity.getSharedPreferences("sound", Context.MODE_PRIVATE);
        // Any value above zero turns music on. A missing key gives the 0.2 default and so true,
        // and a stored 0.0 gives false. A key saved with another type makes getFloat throw
        // ClassCastException.
        this.musicEnabled = sound.getFloat("sound_music", 0.2f) > 0.0f;
    }

    /**
     * Drops the title menu's art while the level list or a level is shown.
     */
    public void unloadMenuResources() {
        // Clears exactly the seven fields that loadMenuGraphics assigns, so reloadMenuResources
        // brings the full set back afterwards.
        this.menuBackgroundRegion = null;
        this.playButtonRegion = null;
        this.settingsButtonRegion = null;
        this.quitButtonRegion = null;
        this.minionRegion = null;
        this.sliderBackgroundRegion = null;
        this.sliderKnobRegion = null;
    }

    /**
     * Eight loads, one per level-list field. Calling this again, directly or through
     * reloadLevelSelectResources, replaces all eight references.
     */
    public void loadLevelSelectResources() {
        this.backTexture = org.a.f.c.a.a.b.a(this.activity, "gfx/levelselect_back.png", 2, 1);
        this.storeTexture = org.a.f.c.a.a.b.a(this.activity, "gfx/levelselect_store.png", 2, 1);
        this.arrowTexture = org.a.f.c.a.a.b.a(this.activity, "gfx/arrow.png", 2, 1);
        this.levelTexture = org.a.f.c.a.a.b.a(this.activity, "gfx/level_button.png", 3, 1);
        // The only path-only load among the level-list art, which is why its field is typed b.
        this.bossIconRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/boss_icon.png");
        this.starTextures = org.a.f.c.a.a.b.a(this.activity, "gfx/level_stars.png", 3, 1);
        this.confirmButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/confirm_button.png", 2, 1);
        this.cancelButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/cancel_button.png", 2, 1);
    }

    public void reloadLevelSelectResources() {
        // Repeats the same eight loads, giving each field a new reference.
        this.loadLevelSelectResources();
    }

    public void reloadMenuResources() {
        // Restores the seven fields that unloadMenuResources sets to null. Calling it while they
        // are still set just replaces them.
        this.loadMenuGraphics();
    }

    /**
     * The overlays shown over a level (pause, game over, level complete, game finished) and the
     * level's own art.
     */
    public void loadGameResources() {
        // Loads the overlay buttons first and then the level and hazard art, one call per field.
        // activity must be set, and calling the method again replaces every reference.
        this.resumeButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/resume_button.png", 2, 1);
        this.replayButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/replay_button.png", 2, 1);
        this.levelSelectButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/levels_button.png", 2, 1);
        this.nextLevelButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/next_button.png", 2, 1);
        this.storeButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/store_button.png", 2, 1);
        this.achievementsButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/achievements_button.png", 2, 1);
        this.leaderboardsButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/leaderboards_button.png", 2, 1);
        this.starRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/star.png", 2, 1);

        // level art
        this.playerRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/player.png", 17, 2);
        // The player image above is loaded with counts 17 and 2, whose product, 34, matches the
        // tile count in the playerRegion field comment. bubble.png is loaded from its path alone,
        // so bubbleRegion is typed b.
        this.bubbleRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/bubble.png");
        this.groundRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/ground.png");
        this.spikesRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/spikes.png");
        this.warpPipeRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/warp_pipe.png");
        this.poleRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/pole.png");
        this.flagRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/flag.png", 1, 1);
        this.blockRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/block.png", 12, 1);
        this.itemBlockRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/item_block.png", 6, 1);
        this.coinRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/coin.png", 8, 1);
        this.diamondRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/diamond.png", 4, 1);
        this.mushroomRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/mushroom.png", 1, 1);
        this.bigMushroomRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/big_mushroom.png", 4, 1);
        this.balloonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/balloon.png", 1, 1);
        this.bulletRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/bullet.png", 4, 1);
        this.arrowButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/arrow_button.png", 2, 1);
        this.fireButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/fire_button.png", 2, 1);
        this.jumpButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/jump_button.png", 2, 1);
        this.pipeButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/pipe_button.png", 2, 1);
        this.pauseButtonRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/pause_button.png", 2, 1);

        // hazard art
        this.walkingEnemyRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/walking_enemy.png", 4, 1);
        // Each hazard image has its own pair of counts fixed on its line, for example 5 and 1 for
        // hopping_enemy.png. If an image's layout changes, the counts on its line must change with
        // it.
        this.hoppingEnemyRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/hopping_enemy.png", 5, 1);
        this.chasingEnemyRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/chasing_enemy.png", 2, 1);
        this.shellEnemyRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/shell_enemy.png", 5, 1);
        this.flyingEnemyRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/flying_enemy.png", 2, 1);
        this.rollingEnemyRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/rolling_enemy.png", 2, 1);
        this.rollingSpikeRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/rolling_spike.png", 9, 1);
        this.rollingSpikeARegion = org.a.f.c.a.a.b.a(this.activity, "gfx/rolling_spike_a.png", 4, 1);
        this.rollingSpikeBRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/rolling_spike_b.png", 3, 1);
        this.slidingEnemyRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/sliding_enemy.png", 2, 1);
        this.slidingEnemy2Region = org.a.f.c.a.a.b.a(this.activity, "gfx/sliding_enemy2.png", 5, 1);
        this.divingEnemyRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/diving_enemy.png", 2, 1);
        this.dropperEnemyRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/dropper_enemy.png", 6, 1);
        this.droppingBlockRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/dropping_block.png", 3, 1);
        this.droppingPlatformRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/dropping_platform.png", 7, 1);
        this.fallingPlatformRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/falling_platform.png", 1, 1);
        this.liftPlatformRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/lift_platform.png", 3, 1);
        this.movingPlatformRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/moving_platform.png", 4, 1);
        this.sinkingWallRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/sinking_wall.png", 1, 1);
        this.timedEnemyRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/timed_enemy.png", 1, 1);
        this.bossRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/boss.png", 13, 1);
        // Loaded from its path alone, so it is typed b, as are pipeRegion, pivotRegion and
        // shooterRegion among the hazard art.
        this.bossShotRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/boss_shot.png");
        this.trapRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/trap.png", 8, 1);
        this.switchRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/switch.png", 3, 1);
        this.movingHazardRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/moving_hazard.png", 5, 1);
        this.risingHazardRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/rising_hazard.png", 5, 1);
        this.fallingHazardRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/falling_hazard.png", 5, 1);
        this.oscillatingPlatformRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/oscillating_platform.png", 5, 1);
        this.spinningBarRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/spinning_bar.png", 5, 1);
        this.pipeRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/pipe.png");
        this.spinningPlatformRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/spinning_platform.png", 5, 1);
        this.pivotRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/pivot.png");
        this.trampolineRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/trampoline.png", 3, 1);
        this.liftColumnRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/lift_column.png", 5, 1);
        this.shooterRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/shooter.png");
        this.laserTurretRegion = org.a.f.c.a.a.b.a(this.activity, "gfx/laser_turret.png", 2, 1);
    }

    public void loadLevel(final int levelNumber) {
        try {
            // Builds the path from the number, so 3 gives "tmx/level3.tmx", and reads it through
            // the activity's AssetManager.
            this.tiledMap = new org.a.d.b.c(this.activity.getAssets()).a("tmx/level" + levelNumber + ".tmx");
        } catch (final IOException e) {
            // The IOException is only printed, and the method returns normally. tiledMap then
            // keeps the map it held before, or null if none was ever loaded.
            e.printStackTrace();
        }
    }
}
