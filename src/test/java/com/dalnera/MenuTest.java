/*
 * Drives the game through Play as a player would: taps and drags in camera coordinates, the back
 * key, and time passing on the main looper. It then checks the menus by reading scenes, shown
 * texts and preferences. Tests seed the preferences before Play starts the app, because the game
 * reads them at start: level progress is kept under points<world> and world_unlocked<world>, and
 * coins under coinsCollectedGP. page() turns the level buttons in view into a string, and exit()
 * traps System.exit so that a quit can be asserted.
 */
package com.dalnera;

import static com.dalnera.Play.childScene;
import static com.dalnera.Play.prefs;
import static com.dalnera.Play.toLevelList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dalnera.level.SoundSettingsScene;
import com.dalnera.level2.Level;
import com.dalnera.level2.LevelSelectScene;
import com.dalnera.level2.LoadingScene;
import com.dalnera.level2.MenuScene;
import com.dalnera.level2.StoreScene;

import java.util.Arrays;
import java.util.List;

import org.a.c.SceneGraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The menus a player meets before a level: Play, settings, quit and the back key, the level list
 * and the store. Progress is written into the preferences as the game stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /** Five levels of world 1 finished with 3, 2, 1, 3 and 2 stars. */
    private static final String FIVE_DONE = "900,3;800,2;700,1;600,3;500,2";

    @Test
    public void playShowsTheLoadingMapThenTheLevelList() {
        final Play play = Play.toMenu();
        // Down and up are sent with no time passing between them, unlike Play.tap, so the loading
        // scene is caught before the looper runs.
        play.touch(MotionEvent.ACTION_DOWN, 600, 130);
        play.touch(MotionEvent.ACTION_UP, 600, 130);
        assertTrue(play.screen() instanceof LoadingScene);
        assertTrue(play.texts().contains("Loading..."));
        // Half a second lets loading hand over, and the screen manager's current screen is then
        // the same scene the engine holds.
        play.run(0.5f);
        assertTrue(play.screen() instanceof LevelSelectScene);
        assertEquals(play.screen(), play.game.engine.getScene());
    }

    @Test
    public void settingsKnobsSetAndStoreTheVolumesWhichTheNextStartApplies() {
        final Play play = Play.toMenu();
        play.tap(880, 130);
        assertTrue(childScene(play.screen()) instanceof SoundSettingsScene);
        // The knobs follow the finger 300 px to its left on a 400 px track from x 400.
        play.drag(480, 535, 900, 535);
        play.drag(800, 700, 820, 700);
        assertEquals(0.5f, play.game.engine.i().b(), 0.001f);
        assertEquals(0.3f, play.game.engine.h().b(), 0.001f);
        // The values are already written to the sound preferences while the settings are still
        // open.
        assertEquals(0.5f, prefs("sound").getFloat("sound_music", -1), 0.001f);
        assertEquals(0.3f, prefs("sound").getFloat("sound_effects", -1), 0.001f);
        // The tap at (600, 290) closes the settings, leaving a child scene of another class.
        play.tap(600, 290);
        assertTrue(childScene(play.screen()) instanceof org.a.c.c.b.a_2);

        // A new Play renews the game singletons but keeps the preferences, so the volumes read
        // here can only come from what was stored.
        final Play next = Play.toMenu();
        assertEquals(0.5f, next.game.engine.i().b(), 0.001f);
        assertEquals(0.3f, next.game.engine.h().b(), 0.001f);
    }

    @Test
    public void quitAndTheBackKeyEndTheAppAndBackOnTheLevelListReturnsToTheTitle() {
        final Play play = toLevelList();
        // Back on the level list passes through the loading scene before the title menu returns.
        play.back();
        assertTrue(play.screen() instanceof LoadingScene);
        play.run(0.5f);
        assertTrue(play.screen() instanceof MenuScene);

        // For the quit button only status 0 is checked; the back key on the title must also have
        // stopped the engine before it asks to exit.
        assertTrue(exit(play, () -> play.tap(320, 130)).startsWith("exit 0"));
        assertEquals("exit 0, engine stopped", exit(play, play::back));
    }

    @Test
    public void levelListShowsLocksStarsAndPagesAndReopensOnThePlayedWorld() {
        // World 1 holds five finished levels, and world 2 is unlocked with level 21 done at one
        // star.
        prefs("levels").edit().putString("points0", FIVE_DONE).putString("points1", "400,1")
                .putBoolean("world_unlocked1", true).commit();
        final Play play = toLevelList();
        // Level 6 is open with no stars because the five before it are done; the other fourteen
        // are locked.
        assertEquals("1*** 2** 3* 4*** 5** 6 x x x x x x x x x x x x x x", page(play));
        // Play.toLevel places button k at (300 + k % 5 * 150, 590 − k / 5 * 150), so (450, 440) is
        // k = 6, which is level 7. That level is locked, so the list stays.
        play.tap(450, 440);
        assertTrue(play.screen() instanceof LevelSelectScene);

        // (1120, 370) turns to the next world's page and (80, 370) to the previous one; each turn
        // is given half a second.
        play.tap(1120, 370);
        play.run(0.5f);
        assertEquals("21* 22 x x x x x x x x x x x x x x x x x x", page(play));
        // On world 2's page, the map background's G() is expected at 2475 − 1250 = 1225, within
        // 0.5.
        assertEquals(2475 - 1250, ((org.a.c.a_2) Play.get(play.screen(), LevelSelectScene.class, "mapBackground")).G(), 0.5f);
        play.tap(1120, 370);
        play.run(0.5f);
        // World 3 was never unlocked, so its page is all locks.
        assertEquals("x x x x x x x x x x x x x x x x x x x x", page(play));
        play.tap(80, 370);
        play.run(0.5f);

        // (450, 590) is k = 1, the second button on world 2's page, which is level 22; 3.5 seconds
        // carry it through loading.
        play.tap(450, 590);
        play.run(3.5f);
        assertTrue(play.screen() instanceof Level);
        assertEquals(22, play.game.level.levelNumber);
        // These two taps leave the level, and the list then reopens on world 2, the world just
        // played, rather than on world 1.
        play.tap(80, 650);
        play.tap(800, 102);
        play.run(0.5f);
        assertTrue(play.screen() instanceof LevelSelectScene);
        assertEquals("21* 22 x x x x x x x x x x x x x x x x x x", page(play));
    }

    @Test
    public void storeInALevelSellsGivesVideoCoinsAndHandsTheBalanceBack() {
        prefs("play_games").edit().putInt("coinsCollectedGP", 350).commit();
        final Play play = Play.start(1);
        final Level level = play.game.level;
        // (80, 550) opens the store as a child scene of the running level.
        play.tap(80, 550);
        assertTrue(childScene(level) instanceof StoreScene);
        assertEquals("Coins: 350", coinsLabel(play));
        assertTrue(play.texts().containsAll(Arrays.asList("200", "300", "2000", "2800", "3500")));
        assertFalse(play.texts().contains("1$"));

        // The slots along y 250 are tapped left to right. The first adds 100 coins, the second
        // leaves the count alone, and the third costs 200: 450 − 200 = 250.
        play.tap(150, 250);
        assertEquals("Coins: 450", coinsLabel(play));
        play.tap(410, 250);
        assertEquals("Coins: 450", coinsLabel(play));
        play.tap(670, 250);
        assertEquals("Coins: 250", coinsLabel(play));
        // The purchase is kept in two places: the balance in play_games and the item's flag in
        // in_app_billing_prefs.
        assertEquals(250, prefs("play_games").getInt("coinsCollectedGP", -1));
        assertTrue(prefs("in_app_billing_prefs").getBoolean("mushroom", false));
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());

        // Closing with (600, 85) clears the child scene and hands the balance to the level, whose
        // HUD text then shows it.
        play.tap(600, 85);
        assertNull(childScene(level));
        assertEquals(250, level.coins);
        assertEquals(0, play.game.camera.o().H(), 0);
        assertTrue(play.texts().contains("Coins: 250"));
    }

    @Test
    public void eachStoreInALevelKeepsTheRunsCoinsAndTheBackKeyLeavesAPurchaseBought() {
        prefs("play_games").edit().putInt("coinsCollectedGP", 2500).commit();
        // the level list is left by the back key with its store open, then level 1 is played
        final Play play = toLevelList();
        // The store is opened on the level list and the back key leaves the list with the store
        // still open. The title is back half a second later, and level 1 is then opened at (300,
        // 590).
        play.tap(1080, 120);
        play.back();
        play.run(0.5f);
        play.tap(600, 130);
        play.run(0.5f);
        play.tap(300, 590);
        play.run(3.5f);
        final Level level = play.game.level;
        // Back in a level opens the pause menu, and (400, 102) resumes.
        play.back();
        assertEquals("PauseMenu", childScene(level).getClass().getSimpleName());
        play.tap(400, 102);
        // setup: the player stands under the coin block and jumps at it
        level.player.getBody().setTransform(536 / 32f, 107 / 32f, 0);
        play.run(0.3f);
        play.tap(1110, 110);
        assertEquals(2501, level.coins);

        // Three routes into the store follow. Each shows the run's current count, and after
        // closing the level holds 200 fewer coins.
        play.tap(470, 668);
        assertEquals("Coins: 2501", coinsLabel(play));
        play.tap(670, 250);
        play.tap(600, 85);
        assertEquals(2301, level.coins);

        // This route goes through the pause menu, so (400, 102) resumes play after the store
        // closes.
        play.tap(80, 650);
        play.tap(720, 602);
        assertEquals("Coins: 2301", coinsLabel(play));
        play.tap(670, 250);
        play.tap(600, 85);
        play.tap(400, 102);
        assertEquals(2101, level.coins);

        play.tap(80, 550);
        play.tap(670, 250);
        // The back key neither closes a store opened in the level nor pauses the game, and the
        // balance after closing is also in play_games.
        play.back();
        assertTrue(childScene(level) instanceof StoreScene);
        assertFalse(play.game.gamePaused);
        play.tap(600, 85);
        assertEquals(1901, level.coins);
        assertEquals(1901, prefs("play_games").getInt("coinsCollectedGP", -1));
        play.back();
        assertEquals("PauseMenu", childScene(level).getClass().getSimpleName());
    }

    @Test
    public void tooFewCoinsBuyNothing() {
        prefs("play_games").edit().putInt("coinsCollectedGP", 199).commit();
        final Play play = toLevelList();
        // (1080, 120) opens the store from the list. The third slot costs 200, one more than is
        // held, so the toast refuses and neither the balance nor the item flag changes.
        play.tap(1080, 120);
        play.tap(670, 250);
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        assertEquals("Coins: 199", coinsLabel(play));
        assertEquals(199, prefs("play_games").getInt("coinsCollectedGP", -1));
        assertFalse(prefs("in_app_billing_prefs").contains("mushroom"));
    }

    @Test
    public void aWorldBoughtInTheStoreOpensOnTheLevelList() {
        prefs("play_games").edit().putInt("coinsCollectedGP", 2000).commit();
        final Play play = toLevelList();
        play.tap(1080, 120);
        // Dragging 800 to the left scrolls the store so the world offer lies under (910, 250); it
        // costs all 2000 coins.
        play.drag(1100, 500, 300, 500);
        play.tap(910, 250);
        assertEquals("World 2 Unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs("play_games").getInt("coinsCollectedGP", -1));
        play.tap(600, 85);
        play.tap(1120, 370);
        play.run(0.5f);
        // Level 21 is now open, and tapping it sets currentLevel at once, before any time passes.
        assertEquals("21 x x x x x x x x x x x x x x x x x x x", page(play));
        play.tap(300, 590);
        assertEquals(21, play.game.currentLevel);
    }

    @Test
    public void listOpensAfterTheLastFullWorldAndAWorldNotUnlockedStaysLocked() {
        final StringBuilder twenty = new StringBuilder("100,1");
        // Twenty one-star entries complete world 1.
        for (int i = 1; i < 20; i++) {
            twenty.append(";100,1");
        }
        // World 3 has a score but no world_unlocked2 flag.
        prefs("levels").edit().putString("points0", twenty.toString()).putBoolean("world_unlocked1", true)
                .putString("points2", "100,3").commit();
        final Play play = toLevelList();
        // The list opens on world 2, the world after the last full one.
        assertEquals("21 x x x x x x x x x x x x x x x x x x x", page(play));
        play.tap(1120, 370);
        play.run(0.5f);
        // World 3 stays locked despite its stored score.
        assertEquals("x x x x x x x x x x x x x x x x x x x x", page(play));
        play.tap(80, 370);
        play.run(0.5f);
        play.tap(80, 370);
        play.run(0.5f);
        final StringBuilder first = new StringBuilder();
        for (int n = 1; n <= 20; n++) {
            // Every tenth level is a boss level written as B, so the row reads 1* … 9* B* 11* …
            // 19* B*.
            first.append(n % 10 == 0 ? "B" : String.valueOf(n)).append("* ");
        }
        assertEquals(first.toString().trim(), page(play));
    }

    private static String coinsLabel(final Play play) {
        // The label is read from the game's store scene field, not from the current screen.
        return Play.get(play.game.storeScene, StoreScene.class, "coinsLabel").toString();
    }

    /**
     * The level buttons in view, top row first: the number (B for a boss level) and a star per
     * star won, or x when locked.
     */
    private static String page(final Play play) {
        final List<org.a.c.a_2> shown = play.onScreen();
        final StringBuilder page = new StringBuilder();
        for (final org.a.c.a_2 button : shown) {
            // Only LevelButton entities start a cell; every other shown entity is matched to a
            // button by its position.
            if (!button.getClass().getSimpleName().equals("LevelButton")) {
                continue;
            }
            final float[] b = SceneGraph.sceneCenter(button);
            // A button whose ag() returns 2 starts its cell with x.
            String cell = ((org.a.c.e.e) button).ag() == 2 ? "x" : "";
            for (final org.a.c.a_2 e : shown) {
                final float[] c = SceneGraph.sceneCenter(e);
                // Only entities within 1 of the button's x count.
                if (Math.abs(c[0] - b[0]) > 1) {
                    continue;
                } else if (e instanceof org.a.c.f.b_2 && Math.abs(c[1] - b[1] + 5) < 1) {
                    cell += e;
                } else if (e.getClass() == org.a.c.e.d.class && Math.abs(c[1] - b[1]) < 1) {
                    cell += "B";
                } else if (e.getClass() == org.a.c.e.e.class && Math.abs(c[1] - b[1] + 50) < 1) {
                    cell += "***".substring(2 - ((org.a.c.e.e) e).ag());
                }
            }
            page.append(cell).append(' ');
        }
        return page.toString().trim();
    }

    /**
     * Does what the player does with System.exit trapped; tells the status asked for and whether
     * the engine had been stopped before.
     */
    private static String exit(final Play play, final Runnable action) {
        // The array lets the anonymous manager write the result back; if no exit is asked, it
        // stays "no exit".
        final String[] asked = { "no exit" };
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is granted, so the game runs as usual while the manager is
            // installed.
            @Override
            public void checkPermission(final java.security.Permission permission) {
            }

            @Override
            public void checkExit(final int status) {
                // The engine's running field is read when the exit is asked, not after it.
                final boolean running = (Boolean) Play.get(play.game.engine, org.a.b.a_2.class, "running");
                asked[0] = "exit " + status + ", engine " + (running ? "running" : "stopped");
                // Throwing keeps System.exit from ending the test JVM; the exception comes back
                // out of action.run() and is caught below.
                throw new SecurityException(asked[0]);
            }
        });
        try {
            action.run();
        } catch (final SecurityException e) {
            // the exit asked for
        } finally {
            // The manager is removed whatever happens, so later code can exit normally.
            System.setSecurityManager(null);
        }
        return asked[0];
    }
}
