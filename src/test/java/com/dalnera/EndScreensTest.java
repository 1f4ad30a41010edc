/*
 * Drives whole end-of-level flows through Play by touching screen coordinates, then checks scenes,
 * HUD texts, stored preferences and the activities started. Slow walks are skipped by moving the
 * player's physics body: map x and y are divided by 32 into body units, so put(level, 1500) sets
 * the body to 46.875, 3.34375. The win helper moves the player next to a goal pole, beats the boss
 * and runs the player in, then polls the level's child list for an end screen. Waits use play.run,
 * so every assertion after a tap depends on the simulated seconds given.
 */
package com.dalnera;

import static com.dalnera.Play.childScene;
import static com.dalnera.Play.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.dalnera.level.LevelCompleteScene;
import com.dalnera.level2.GameOverScene;
import com.dalnera.level2.Level;
import com.dalnera.level2.LevelSelectScene;
import com.dalnera.level2.StoreScene;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What ends or interrupts a level, played by touch: the pause menu, game over, level complete,
 * the game-finished screen after level 80, their Play Games buttons and the rate prompt. Where
 * walking there would be slow, the player is first put next to the goal, the checkpoint or a gap.
 */
@RunWith(RobolectricTestRunner.class)
public class EndScreensTest {
    /** The goal poles of levels 1 and 80 (map x). */
    private static final float GOAL_1 = 2920, GOAL_80 = 3688;

    @Test
    public void pauseStopsTheLevelResumeGoesOnStoreOpensOverItRestartPlaysItAgain() {
        final Play play = Play.start(1);
        final Level level = play.game.level;
        // The right half of the pad is held down during the pause, so that resuming later shows
        // the player running on at once.
        play.touch(MotionEvent.ACTION_DOWN, 300, 150);
        play.run(0.3f);
        play.tap(80, 650);
        assertEquals("PauseMenu", childScene(level).getClass().getSimpleName());
        assertTrue(play.texts().contains("Paused"));
        assertFalse(level.levelMusic.k());
        final float x = level.player.G();
        final int time = level.timeLeft;
        // Three paused seconds must leave both the player's x and the timer unchanged.
        play.run(3);
        assertEquals(x, level.player.G(), 0.01f);
        assertEquals(time, level.timeLeft);

        play.tap(720, 602);
        assertTrue(childScene(childScene(level)) instanceof StoreScene);
        // This tap closes the store and leaves the pause menu underneath it.
        play.tap(600, 85);
        assertNull(childScene(childScene(level)));

        play.tap(400, 102);
        assertNull(childScene(level));
        assertTrue(level.levelMusic.k());
        play.run(0.5f);
        // The pad is still held from before the pause, so within 0.5 s the player runs more than
        // 100 px past the paused x.
        assertTrue(level.player.G() > x + 100);
        play.touch(MotionEvent.ACTION_UP, 300, 150);
        play.run(0.7f);
        assertTrue(level.timeLeft < time);

        play.tap(80, 650);
        play.tap(600, 102);
        // The 3.5 s wait lets the new level load; 112 is the start x of level 1.
        play.run(3.5f);
        assertNotSame(level, play.game.level);
        assertEquals(1, play.game.level.levelNumber);
        assertEquals(112, play.game.level.player.G(), 1);
        assertNull(childScene(play.game.level));
    }

    @Test
    public void lostContinuesFromTheCheckpointAndTheLevelListForgetsIt() {
        final Play play = Play.start(1);
        Level level = play.game.level;
        put(level, 1500);
        // Holding the pad for 0.6 s from x 1500 carries the player past the checkpoint.
        hold(play, 300, 0.6f);
        assertTrue(play.game.checkpointReached);
        loseInTheGap(play);
        assertTrue(childScene(level) instanceof GameOverScene);
        assertTrue(play.texts().contains("Game over"));
        play.tap(600, 602);
        // 123456 is the request code that the sign-in test pairs with the leaderboards screen.
        assertEquals(123456, shadowOf(play.activity).getNextStartedActivityForResult().requestCode);

        play.tap(480, 102);
        play.run(3.5f);
        assertNotSame(level, play.game.level);
        level = play.game.level;
        assertEquals(1, level.levelNumber);
        // 1616 is the checkpoint's x, so continuing resumes there rather than at 112.
        assertEquals(1616, level.player.G(), 1);

        loseInTheGap(play);
        play.tap(720, 102);
        play.run(0.5f);
        assertTrue(play.screen() instanceof LevelSelectScene);
        // Reopening level 1 from the level list starts at 112 again, so the checkpoint was dropped
        // on leaving.
        play.tap(300, 590);
        play.run(3.5f);
        assertEquals(112, play.game.level.player.G(), 1);
    }

    @Test
    public void wonLevelCountsTheScoreUpSavesItsStarsAndNextStartsTheFollowingLevel() {
        final Play play = Play.start(1);
        final Level level = play.game.level;
        final LevelCompleteScene complete = win(play, GOAL_1);
        assertTrue(play.texts().contains("Level complete!"));
        play.run(0.3f);
        // After 0.3 s the shown score is still counting up toward level.score; 2.5 s more lets it
        // reach the total.
        assertTrue(shown(play) < level.score);
        play.run(2.5f);
        assertEquals(level.score, shown(play));
        assertTrue(play.texts().contains("New high score!"));
        int stars = 0;
        for (final String star : new String[] { "star1", "star2", "star3" }) {
            // A star counts when its ag() returns 0.
            stars += ((org.a.c.e.e) Play.get(complete, LevelCompleteScene.class, star)).ag() == 0 ? 1 : 0;
        }
        // Stars follow score over maxScore: at least 80% gives 3 and at least 60% gives 2,
        // otherwise 1. With a maxScore of 1000, a score of 700 gives 2 stars.
        assertEquals(level.score >= level.maxScore * 0.8f ? 3 : level.score >= level.maxScore * 0.6f ? 2 : 1, stars);
        // Each level is stored as "score,stars;" in the points string of its world.
        assertEquals(level.score + "," + stars + ";", prefs("levels").getString("points0", ""));
        assertEquals(1, prefs("play_games").getInt("levelsFinishedGP", 0));

        play.tap(540, 600);
        // 1234567 is the code paired with the achievements screen.
        assertEquals(1234567, shadowOf(play.activity).getNextStartedActivityForResult().requestCode);
        play.tap(800, 60);
        play.run(0.5f);
        assertEquals(2, play.game.level.levelNumber);
        assertNotSame(level, play.game.level);
    }

    @Test
    public void level80WonShowsTheGameFinishedScreenAndItsButtonsWork() {
        final StringBuilder world = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            // "100,3;" is 6 characters, so 20 copies mark every level of a world as finished with
            // 3 stars.
            world.append("100,3;");
        }
        prefs("levels").edit().putString("points0", world.toString()).putString("points1", world.toString())
                .putString("points2", world.toString()).putString("points3", world.substring(6)).commit();
        prefs("in_app_billing_prefs").edit().putBoolean("world_unlocked1", true).putBoolean("world_unlocked2", true)
                .putBoolean("world_unlocked3", true).putBoolean("star", true).commit();
        final Play play = Play.toLevelList();
        // Level 80 is selected with the worlds unlocked; the next assertions check that it opened.
        play.tap(900, 140);
        play.run(3.5f);
        assertTrue(play.screen() instanceof Level);
        final Level level = play.game.level;
        assertEquals(80, level.levelNumber);
        win(play, GOAL_80);
        assertTrue(play.texts().contains("Congratulations!"));
        assertTrue(play.texts().contains("You have finished every level!"));
        // The new entry is appended after the 19 existing ones and earns 1 star.
        assertTrue(prefs("levels").getString("points3", "").endsWith(";100,3;" + level.score + ",1;"));
        assertEquals(80, prefs("play_games").getInt("levelsFinishedGP", 0));

        play.tap(660, 600);
        assertEquals(123456, shadowOf(play.activity).getNextStartedActivityForResult().requestCode);
        play.tap(600, 60);
        play.run(0.5f);
        assertTrue(play.screen() instanceof LevelSelectScene);
    }

    @Test
    public void playGamesButtonsOpenTheirScreensWhenSignedInAndOnlyConnectWhenSignedOut() {
        final Play play = Play.start(1);
        play.tap(80, 650);
        play.tap(480, 602);
        IntentForResult started = shadowOf(play.activity).getNextStartedActivityForResult();
        assertEquals(1234567, started.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", started.intent.getAction());
        play.tap(600, 602);
        started = shadowOf(play.activity).getNextStartedActivityForResult();
        assertEquals(123456, started.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", started.intent.getAction());

        // A new client replaces the signed-in one. From then on each button only connects it, and
        // no screen is started.
        play.game.googleApiClient = new GoogleApiClient();
        play.tap(480, 602);
        assertNull(shadowOf(play.activity).getNextStartedActivityForResult());
        assertTrue(play.game.googleApiClient.isConnected());
        play.game.googleApiClient = new GoogleApiClient();
        play.tap(600, 602);
        assertNull(shadowOf(play.activity).getNextStartedActivityForResult());
        assertTrue(play.game.googleApiClient.isConnected());
    }

    @Test
    public void aBestScoreIsKeptUnlessBeatenAndThePlayGamesTotalsAddTheRun() {
        // A stored best of 999999 cannot be beaten, so the saved line must stay as it is.
        prefs("levels").edit().putString("points0", "999999,3;").commit();
        prefs("play_games").edit().putInt("totalScoreGP", 1000).putInt("enemiesKilledGP", 4)
                .putInt("blocksDestroyedGP", 2).putInt("hiddenBlocksGP", 1).putInt("coinsCollectedGP", 350).commit();
        Play play = Play.start(1);
        Level level = play.game.level;
        // Walking for a second before the win gives the run some totals to add.
        hold(play, 300, 1);
        win(play, GOAL_1);
        play.run(2.5f);
        assertEquals("999999,3;", prefs("levels").getString("points0", ""));
        assertTrue(play.texts().contains("High score: 999999"));
        final SharedPreferences totals = prefs("play_games");
        assertEquals(1000 + level.score, totals.getInt("totalScoreGP", 0));
        assertEquals(4 + level.enemiesKilled, totals.getInt("enemiesKilledGP", 0));
        assertEquals(2 + level.blocksDestroyed, totals.getInt("blocksDestroyedGP", 0));
        assertEquals(1 + level.hiddenBlocksFound, totals.getInt("hiddenBlocksGP", 0));
        assertTrue(level.coins >= 350);
        // The stored coin total equals level.coins rather than 350 plus the run, and level.coins
        // is at least 350, so the level's coin count includes the earlier 350.
        assertEquals(level.coins, totals.getInt("coinsCollectedGP", 0));
        assertEquals(1, totals.getInt("levelsFinishedGP", 0));

        // A low stored best of 100 is set up, which the next win must replace.
        prefs("levels").edit().putString("points0", "100,1;").commit();
        play = Play.start(1);
        level = play.game.level;
        win(play, GOAL_1);
        play.run(2.5f);
        final String stars = level.score >= level.maxScore * 0.8f ? "3" : level.score >= level.maxScore * 0.6f ? "2" : "1";
        assertEquals(level.score + "," + stars + ";", prefs("levels").getString("points0", ""));
        assertTrue(play.texts().contains("New high score!"));
    }

    @Test
    public void replayAfterAWinStartsAtTheStartAndTheNextLevelIsOpenOnTheLevelList() {
        final Play play = Play.start(1);
        put(play.game.level, 1500);
        // The checkpoint is reached on purpose, to show that a replay after a win ignores it.
        hold(play, 300, 0.6f);
        assertTrue(play.game.checkpointReached);
        win(play, GOAL_1);
        play.run(2.5f);
        // This tap is the level-complete replay button.
        play.tap(400, 60);
        play.run(3.5f);
        assertEquals(112, play.game.level.player.G(), 1);
        assertEquals(0, play.game.level.score);

        win(play, GOAL_1);
        play.run(2.5f);
        play.tap(600, 60);
        play.run(0.5f);
        assertTrue(play.screen() instanceof LevelSelectScene);
        // Winning level 1 unlocked level 2, so this tile opens it.
        play.tap(450, 590);
        play.run(3.5f);
        assertEquals(2, play.game.level.levelNumber);
    }

    @Test
    public void ratePromptLaterAsksAgainOnTheNextStartOkOpensTheStorePageNeverStopsIt() {
        Play play = Play.start(1);
        win(play, GOAL_1);
        final AlertDialog prompt = ratePrompt();
        // Pressing "later" hides the prompt. A replay in the same session does not ask again,
        // while a fresh start below does.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        play.run(2.5f);
        assertFalse(prompt.isShowing());
        play.tap(400, 60);
        play.run(3.5f);
        win(play, GOAL_1);
        assertNull(ratePrompt());

        play = Play.start(1);
        win(play, GOAL_1);
        ratePrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        play.run(0.1f);
        assertTrue(prefs("levels").getBoolean("gameRated", false));
        final Intent store = shadowOf(play.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + play.activity.getPackageName(), store.getDataString());
        // gameRated is now set, so a later win shows no prompt.
        win(Play.start(1), GOAL_1);
        assertNull(ratePrompt());

        prefs("levels").edit().remove("gameRated").commit();
        play = Play.start(1);
        win(play, GOAL_1);
        // The neutral button also sets gameRated but starts nothing.
        ratePrompt().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        play.run(0.1f);
        assertTrue(prefs("levels").getBoolean("gameRated", false));
        assertNull(shadowOf(play.activity).getNextStartedActivity());
    }

    /** The rate prompt if it is the dialog on show. */
    private static AlertDialog ratePrompt() {
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only a dialog that is showing and whose message starts with the prompt text counts, so
        // older or closed dialogs give null.
        return dialog != null && dialog.isShowing() && shadowOf(dialog).getMessage().toString().startsWith("Enjoying the game?")
                ? dialog : null;
    }

    /** Setup: the player stands just left of the goal; the run to it is by touch. Returns the end screen. */
    private static LevelCompleteScene win(final Play play, final float goalX) {
        final Level level = play.game.level;
        // Starting 90 px left of the goal keeps the final run short.
        put(level, goalX - 90);
        play.run(0.5f);
        play.beatBoss();
        // One second of held pad carries the player onto the pole, and the level must then have
        // landed.
        hold(play, 300, 1);
        assertTrue(level.landed);
        // It polls for up to 100 steps of 0.1 s, which is 10 s, for an end screen among the
        // level's children.
        for (int i = 0; i < 100; i++) {
            play.run(0.1f);
            for (final Object child : (List<?>) Play.get(level, org.a.c.a_2.class, "children")) {
                if (child instanceof LevelCompleteScene || child.getClass().getSimpleName().equals("LevelFinishScene")) {
                    // For the game-finished screen after level 80 it returns null; callers of that
                    // case do not use the result.
                    return child instanceof LevelCompleteScene ? (LevelCompleteScene) child : null;
                }
            }
        }
        throw new AssertionError("no end screen");
    }

    /** Setup: the player drops into the gap between the first two grounds of level 1. */
    private static void loseInTheGap(final Play play) {
        final Level level = play.game.level;
        // Body units place the player at x 34, y 6.25, which is map 1088, 200 above the gap. The 3
        // s run lets the player fall and the game-over screen open.
        level.player.getBody().setTransform(1088 / 32f, 200 / 32f, 0);
        play.run(3);
    }

    private static void put(final Level level, final float x) {
        // The y of 107 is ground height in map units, so the player stands rather than falls.
        level.player.getBody().setTransform(x / 32f, 107 / 32f, 0);
    }

    private static void hold(final Play play, final float x, final float seconds) {
        play.touch(MotionEvent.ACTION_DOWN, x, 150);
        play.run(seconds);
        play.touch(MotionEvent.ACTION_UP, x, 150);
        // The extra 0.1 s after release lets the touch-up take effect before the caller checks
        // anything.
        play.run(0.1f);
    }

    /** The number the level-complete score line shows. */
    private static int shown(final Play play) {
        for (final String text : play.texts()) {
            if (text.startsWith("Score:\t")) {
                // The score line reads "Score:\t", a newline and then the number, so only the text
                // after the first newline is parsed.
                return Integer.parseInt(text.substring(text.indexOf('\n') + 1));
            }
        }
        // It fails when no level-complete score line is on screen.
        throw new AssertionError("no score line");
    }
}
