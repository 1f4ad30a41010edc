package com.dalnera;

import static com.dalnera.Play.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dalnera.enemy.Enemy;
import com.dalnera.level2.CountdownScene;
import com.dalnera.level2.GameOverScene;
import com.dalnera.level2.Level;
import com.dalnera.obstacles.Bullet;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A level played as a person plays it: chosen on the level list, steered by touches on the HUD
 * (the pad's halves walk, the action pad's right half jumps and its left half fires, the button
 * at the bottom takes a pipe) and ended at the goal, by the clock, by a fall or by a hit.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    private Play play;
    private Level level;

    @Test
    public void everyMapBuildsItsLevelAndLevelOneOpensFromTheListUnderTheHud() {
        play = Play.start(1);
        level = play.game.level;
        assertEquals(level, play.screen());
        assertEquals(level, play.game.engine.getScene());
        assertEquals(count("block"), play.children("BlockTrap").size());
        assertEquals(count("item"), play.children("ItemContact").size());
        assertEquals(count("coin"), play.children("TrophyPickup").size());
        assertEquals(count("hidden"), play.children("HitBlockSprite").size());
        assertFalse(play.children("HitBlockSprite").get(0).C());
        // the camera stays left of the bonus room
        assertEquals(Float.parseFloat(play.game.tiledMap.a("bonusStart")), play.game.camera.c(), 0);
        assertTrue(play.texts().containsAll(List.of("Coins: 0", "Score: 0", "Time\n" + play.game.tiledMap.a("time"))));

        for (int n = 1; n <= 80; n++) {
            play.game.loadLevel(n);
            final Level built = new Level(n);
            assertEquals(built, play.game.level);
            assertTrue(n + "", built.maxScore > 2500 && count("goal") == 1 && count("start") == 1);
        }
    }

    @Test
    public void padWalksBothWaysTheActionPadJumpsAndFiresAndTheDownButtonTakesThePipe() {
        prefs("in_app_billing_prefs").edit().putBoolean("flower", true).commit();
        play = Play.start(1);
        level = play.game.level;
        play.run(1);
        final float x0 = level.player.G();
        walk(0.5f, () -> false);
        assertTrue(level.player.G() > x0 + 100);
        play.touch(MotionEvent.ACTION_UP, 300, 150);
        play.run(0.1f);
        final float x1 = level.player.G();
        play.run(0.3f);
        assertEquals(x1, level.player.G(), 1);
        play.touch(MotionEvent.ACTION_DOWN, 100, 150);
        play.run(0.3f);
        play.touch(MotionEvent.ACTION_UP, 100, 150);
        assertTrue(level.player.G() < x1 - 50);

        final float y0 = level.player.H();
        play.jump();
        play.run(0.2f);
        assertTrue(level.player.H() > y0 + 50);
        play.run(1);
        assertEquals(y0, level.player.H(), 1);

        // powered up by the flower, the left half fires one of the level's bullets
        assertEquals(2, level.player.mode);
        play.tap(930, 110);
        Body shot = null;
        for (final Object bullet : (List<?>) Play.get(level, Level.class, "bullets")) {
            shot = ((Bullet) bullet).body.isActive() ? ((Bullet) bullet).body : shot;
        }
        assertNotNull(shot);
        assertTrue(Math.abs(shot.getLinearVelocity().x) > 5);

        // onto the pipe, then down it into the bonus room right of bonusStart
        final float pipe = center("pipe");
        go(pipe - 80, 10);
        play.jump();
        walk(2, () -> level.player.G() > pipe - 8);
        play.touch(MotionEvent.ACTION_UP, 300, 150);
        play.run(1);
        assertTrue(level.player.H() > 128);
        play.tap(600, 20);
        play.run(3.5f);
        assertTrue(level.player.G() > Float.parseFloat(play.game.tiledMap.a("bonusStart")));
        // and out by the exit pipe, back at its returnX
        final float exit = center("pipeExit");
        go(exit - 80, 10);
        play.jump();
        walk(2, () -> level.player.G() > exit - 8);
        play.touch(MotionEvent.ACTION_UP, 300, 150);
        play.run(1);
        play.tap(600, 20);
        play.run(4);
        assertEquals(Float.parseFloat(find("pipeExit").e().get(0).b()), level.player.G(), 1);
    }

    @Test
    public void onlyTheFootOnTheGroundLetsThePlayerJumpAndAStarBelowTheGroundFallsThrough() {
        play = Play.start(1);
        level = play.game.level;
        play.jump();
        assertEquals(0, level.groundContacts);
        play.run(0.2f);
        final float rising = level.player.getBody().getLinearVelocity().y;
        play.jump();
        assertTrue(level.player.getBody().getLinearVelocity().y < rising);
        play.run(1);
        assertEquals(1, level.groundContacts);
        play.jump();
        assertTrue(level.player.getBody().getLinearVelocity().y > 10);

        // a star under a ground's middle passes through it, one above lands on it; the ground
        // stays solid whichever of the two bodies the contact names first (the older one)
        final List<Body> bodies = new ArrayList<Body>();
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < 2; k++) {
                final boolean star = k == i / 2;
                final Body body = star
                        ? android.support.v4.app.b.a(level.physicsWorld, 5000 + 300 * i, i % 2 == 0 ? 380 : 440, 32, 32, BodyDef.BodyType.DynamicBody, android.support.v4.app.b.a(1, 0, 0))
                        : android.support.v4.app.b.a(level.physicsWorld, 5000 + 300 * i, 400, 64, 64, BodyDef.BodyType.StaticBody, android.support.v4.app.b.a(0, 0, 0));
                body.setUserData(star ? "star" : "ground");
                bodies.add(body);
            }
        }
        play.run(0.05f);
        for (final Body body : bodies) {
            assertEquals(body.getUserData() + " " + bodies.indexOf(body), "star".equals(body.getUserData()) && body.getPosition().y < 12.5f,
                    body.getFixtureList().get(0).isSensor());
        }
    }

    @Test
    public void blocksAndPickupsPayIntoTheHudAndTheStoredBalance() {
        prefs("play_games").edit().putInt("coinsCollectedGP", 10).commit();
        play = Play.start(13);
        level = play.game.level;
        assertTrue(play.texts().contains("Coins: 10"));
        // the coin block pays a coin and 50 on every hit for three seconds
        go(center("block", "coin") - 8, 5);
        play.jump();
        assertTrue(play.texts().containsAll(List.of("Coins: 11", "Score: 50")));
        play.run(1);
        play.jump();
        assertTrue(play.texts().containsAll(List.of("Coins: 12", "Score: 100")));
        // a mushroom comes out of its block and goes off over the blocks; caught, it makes the
        // player big; four loose coins of 50 lie on its way
        play.run(1);
        play.touch(MotionEvent.ACTION_DOWN, 100, 150);
        play.until(() -> level.player.G() < center("block", "mush") + 8, 2);
        play.touch(MotionEvent.ACTION_UP, 100, 150);
        play.run(0.5f);
        play.jump();
        play.run(2.5f);
        walk(5, () -> level.player.mode == 1);
        assertTrue(play.texts().contains("Score: " + (100 + 100 + 4 * 50)));
        // the item block beside the pipe is reached from under the blocks' right end
        go(center("item", "coin") + 200, 10);
        play.touch(MotionEvent.ACTION_DOWN, 100, 150);
        play.until(() -> level.player.G() < center("item", "coin") + 8, 2);
        play.touch(MotionEvent.ACTION_UP, 100, 150);
        play.run(0.3f);
        final int score = level.score;
        play.jump();
        assertTrue(play.texts().containsAll(List.of("Coins: 13", "Score: " + (score + 50))));
        // a hidden block shows when hit from below
        go(center("hidden") - 8, 10);
        play.jump();
        assertTrue(play.children("HitBlockSprite").get(0).C());
        assertEquals(1, level.hiddenBlocksFound);
        go(center("checkpoint") + 100, 10);
        assertEquals(13, prefs("play_games").getInt("coinsCollectedGP", 0));
    }

    @Test
    public void theCountdownHoldsTheLevelThenHazardsStartMoving() {
        prefs("play_games").edit().putInt("coinsCollectedGP", 7).commit();
        play = Play.toLevel(2);
        level = play.game.level;
        play.run(0.5f);
        final Object countdown = Play.get(level, org.a.c.c.e.class, "childScene");
        assertTrue(countdown instanceof CountdownScene);
        assertTrue(play.texts().contains("Coins: 7"));
        assertEquals(-5000, play.game.camera.o().H(), 0);
        final org.a.c.a_2 hazard = play.children("LevelMovingHazard").get(0);
        final float x = hazard.G();
        final float playerX = level.player.G();
        // the countdown opens 0.3 s after the level and lasts 2.5 s
        walk(1.8f, () -> false);
        assertFalse(level.started);
        assertEquals(countdown, Play.get(level, org.a.c.c.e.class, "childScene"));
        assertEquals(x, hazard.G(), 0);
        assertEquals(playerX, level.player.G(), 0);
        play.touch(MotionEvent.ACTION_UP, 300, 150);
        play.run(0.7f);
        assertTrue(level.started);
        assertEquals(null, Play.get(level, org.a.c.c.e.class, "childScene"));
        assertEquals(0, play.game.camera.o().H(), 0);
        play.run(1);
        assertTrue(Math.abs(hazard.G() - x) > 10);
    }

    @Test
    public void theClockCountsDownWarnsAtFiftyAndEndsTheRunWhenTimeIsUp() {
        prefs("in_app_billing_prefs").edit().putBoolean("flower", true).commit();
        for (final int n : new int[] { 1, 21 }) {
            play = Play.start(n);
            level = play.game.level;
            go(2600, 20);
            stay(300, () -> play.texts().contains("Time\n51"));
            assertFalse(play.texts().contains("Hurry up!"));
            stay(2, () -> play.texts().contains("Time\n50"));
            assertTrue(play.texts().contains("Hurry up!"));
            stay(60, () -> level.player.dead);
            play.run(2.5f);
            assertTrue(gameOver().contains("Time's up!"));
        }
    }

    @Test
    public void aFallOrAHitWithoutPowerEndsTheRunAndAHitWithPowerOnlyShrinks() {
        prefs("in_app_billing_prefs").edit().putBoolean("flower", true).commit();
        for (final int n : new int[] { 1, 21 }) {
            play = Play.start(n);
            level = play.game.level;
            float gap = 10000;
            for (final org.a.d.b.d o : objects()) {
                gap = "ground".equals(o.g()) ? Math.min(gap, o.a() + o.c()) : gap;
            }
            go(gap - 130, 10);
            walk(3, () -> level.player.dead);
            assertTrue(level.player.H() < 0);
            play.run(2.5f);
            assertTrue(gameOver().contains("Game over"));
        }
        prefs("in_app_billing_prefs").edit().putBoolean("flower", false).putBoolean("mushroom", true).commit();
        play = Play.start(21);
        level = play.game.level;
        assertEquals(1, level.player.mode);
        go(center("trap") - 150, 10);
        walk(3, () -> level.player.mode == 0);
        assertFalse(level.player.dead);
        // still touching the spikes: unhurt for a second, then the next hit ends the run
        play.touch(MotionEvent.ACTION_UP, 300, 150);
        play.run(0.7f);
        assertFalse(level.player.dead);
        play.run(0.5f);
        assertTrue(level.player.dead);
        play.run(2);
        assertTrue(gameOver().contains("Game over"));
    }

    @Test
    public void aHitWhileThePlayerGrowsShrinksItAndItWalksOnAfterwards() {
        play = Play.start(1);
        level = play.game.level;
        // a mushroom taken, then a hit before the growing is over
        level.player.changeMode(1);
        play.run(0.1f);
        Level.powerDownPlayer();
        play.run(1.5f);
        assertEquals(0, level.player.mode);
        final float x = level.player.G();
        walk(0.5f, () -> false);
        assertTrue(level.player.G() > x + 100);
    }

    @Test
    public void aRunContinuedAfterTheCheckpointStartsThereWithItsScore() {
        prefs("in_app_billing_prefs").edit().putBoolean("flower", true).commit();
        play = Play.start(1);
        level = play.game.level;
        final float checkpoint = center("checkpoint");
        go(checkpoint + 200, 20);
        final int score = level.score;
        walk(5, () -> level.player.dead);
        play.run(2.5f);
        assertTrue(gameOver().contains("Game over"));
        play.tap(480, 102);
        final Level over = level;
        play.until(() -> play.game.level != over && play.game.level.started, 10);
        level = play.game.level;
        assertEquals(checkpoint, level.player.G(), 1);
        assertEquals(score, level.score);
        assertTrue(play.texts().contains("Score: " + score));
    }

    @Test
    public void theGoalGivesItsBonusThenTheLevelsResultAndTheLastLevelFinishesTheGame() {
        prefs("in_app_billing_prefs").edit().putBoolean("flower", true).commit();
        for (final int n : new int[] { 1, 21 }) {
            play = Play.start(n);
            level = play.game.level;

            go(center("goal") - 200, 30);
            final int before = level.score;
            go(5000, 5);
            assertTrue(level.landed);
            play.run(0.1f);
            // 500 for the speed and 500 to 2500 for the height on the pole
            assertTrue(level.score >= before + 1000);
            play.run(6);
            assertEquals(1, play.children("LevelCompleteScene").size());
            assertTrue(play.texts().containsAll(List.of("Level complete!", "Score:\t\t\t\n" + level.score)));
            assertEquals(level.coins, prefs("play_games").getInt("coinsCollectedGP", -1));
            assertTrue(prefs("levels").getString("points" + (n - 1) / 20, "").endsWith(level.score + ",1;"));
        }
        prefs("in_app_billing_prefs").edit().putBoolean("star", true).commit();
        play = Play.start(80);
        level = play.game.level;
        go(center("goal") - 200, 30);
        play.beatBoss();
        go(5000, 30);
        play.run(6);
        assertEquals(1, play.children("LevelFinishScene").size());
    }

    @Test
    public void storeItemsBoughtEarlierTakeEffectInTheLevel() {
        prefs("in_app_billing_prefs").edit().putBoolean("mushroom", true).putBoolean("hidden_block", true).commit();
        play = Play.start(1);
        level = play.game.level;
        assertEquals(1, level.player.mode);
        for (final Object hidden : play.children("HitBlockSprite")) {
            assertTrue(((org.a.c.a_2) hidden).C());
        }
        assertFalse(level.player.hasStarPower());
        // big, the player breaks a brick with nothing in it
        go(center("block", "brick") - 8, 5);
        play.jump();
        play.run(0.5f);
        assertEquals(1, level.blocksDestroyed);
        assertEquals(10, level.score);
        assertFalse(play.children("BlockTrap").get(0).C());

        prefs("in_app_billing_prefs").edit().putBoolean("star", true).commit();
        play = Play.start(1);
        level = play.game.level;
        assertTrue(level.player.hasStarPower());
        // the star run makes the player proof against the enemy coming in
        play.run(6);
        assertFalse(level.player.dead);
    }

    /** Holds the pad's right half, with no jump, until the condition holds. */
    private void walk(final float seconds, final BooleanSupplier done) {
        play.touch(MotionEvent.ACTION_DOWN, 300, 150);
        play.until(done, seconds);
    }

    /** Walks right to x as a player does: see {@link #play(float, float, BooleanSupplier)}. */
    private void go(final float toX, final float seconds) {
        play(toX, seconds, () -> level.player.G() >= toX && level.player.footContacts > 0);
    }

    /** Stays where the player is, dodging, until the condition holds. */
    private void stay(final float seconds, final BooleanSupplier done) {
        play(-1, seconds, done);
    }

    /**
     * Holds the pad's right half while x is short of toX, jumps before a gap, a pipe or spikes
     * and when stuck, and meets an enemy coming close with a shot when powered up, else a jump.
     * Ends when the condition holds, the run ends or the seconds have passed.
     */
    private void play(final float toX, final float seconds, final BooleanSupplier done) {
        play.touch(level.player.G() < toX ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 300, 150);
        float last = level.player.G();
        int still = 0;
        for (int i = 0; i < seconds * 30 && !done.getAsBoolean() && !level.player.dead && !level.landed; i++) {
            play.run(1 / 30f);
            final float x = level.player.G();
            if (x >= toX) {
                play.touch(MotionEvent.ACTION_UP, 300, 150);
            }
            still = x - last < 0.5f && x < toX ? still + 1 : 0;
            last = x;
            if (level.player.footContacts > 0 && !level.player.animating) {
                boolean jump = still > 5;
                for (final org.a.d.b.d o : objects()) {
                    final float edge = "ground".equals(o.g()) ? o.a() + o.c() : "pipe".equals(o.g()) || "trap".equals(o.g()) ? o.a() : -1000;
                    jump |= x > edge - 80 && x < edge && edge < toX;
                }
                for (final Object c : play.children("")) {
                    if (c instanceof Enemy && ((Enemy) c).isActive() && !((Enemy) c).isStunned() && ((Enemy) c).H() < 250) {
                        final float ex = ((Enemy) c).G() - x;
                        if (level.player.mode == 2 && ex > 0 && ex < 450 && i % 10 == 0) {
                            play.tap(930, 110);
                        }
                        jump |= level.player.mode < 2 && (ex > 0 ? ex < 160 : ex > -130);
                    }
                }
                if (jump) {
                    play.jump();
                }
            }
        }
    }

    /** The texts of the game over overlay when it is the level's child scene. */
    private List<String> gameOver() {
        assertTrue(Play.get(level, org.a.c.c.e.class, "childScene") instanceof GameOverScene);
        return play.texts();
    }

    private List<org.a.d.b.d> objects() {
        final List<org.a.d.b.d> objects = new ArrayList<org.a.d.b.d>();
        for (final org.a.d.b.f group : play.game.tiledMap.c()) {
            objects.addAll(group.b());
        }
        return objects;
    }

    private int count(final String type) {
        int count = 0;
        for (final org.a.d.b.d o : objects()) {
            count += type.equals(o.g()) ? 1 : 0;
        }
        return count;
    }

    /** The first map object of the type holding the content, if one is given. */
    private org.a.d.b.d find(final String type, final String... content) {
        for (final org.a.d.b.d o : objects()) {
            if (type.equals(o.g()) && (content.length == 0 || o.e().get(o.e().size() - 1).a().equals(content[0]))) {
                return o;
            }
        }
        throw new AssertionError(type);
    }

    private float center(final String type, final String... content) {
        return find(type, content).a() + find(type, content).c() / 2f;
    }
}
