package com.dalnera;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.dalnera.enemy.Enemy;
import com.dalnera.level2.Level;
import com.dalnera.level2.LevelSelectScene;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    private Play play;

    public void probe21() {
        final Level level = start(21);
        go(level, 5000, 30);
        p(level, "end");
        play.run(8);
        System.out.println(" screen " + play.screen() + " texts " + play.texts());
    }

    public void probe1() {
        final Level level = start(1);
        go(level, 5000, 30);
        p(level, "end");
        play.run(8);
        System.out.println(" screen " + play.screen() + " texts " + play.texts());
    }

    @Test
    public void wait1() {
        final Level level = start(1);
        final long t = System.currentTimeMillis();
        go(level, 2600, 320);
        System.out.println("ms " + (System.currentTimeMillis() - t));
        p(level, "end");
        play.run(3);
        System.out.println(" screen " + play.screen() + " texts " + play.texts());
    }

    @Test
    public void wait21() {
        final Level level = start(21);
        go(level, 2600, 320);
        p(level, "end");
        play.run(3);
        System.out.println(" screen " + play.screen() + " texts " + play.texts());
    }

    public void probe80() {
        prefs("in_app_billing_prefs").edit().putBoolean("star", true).commit();
        final Level level = start(80);
        go(level, 5000, 30);
        p(level, "end");
        play.run(8);
        System.out.println(" screen " + play.screen() + " texts " + play.texts());
    }

    private static SharedPreferences prefs(final String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** Opens level n's world in the progress, starts n from the level list and waits out the countdown. */
    private Level start(final int n) {
        final StringBuilder done = new StringBuilder("100,1");
        for (int i = 1; i < (n - 1) % 20; i++) {
            done.append(";100,1");
        }
        if (n % 20 != 1) {
            prefs("levels").edit().putString("points" + (n - 1) / 20, done.toString()).commit();
        }
        prefs("levels").edit().putBoolean("world_unlocked" + (n - 1) / 20, true).commit();
        play = Play.toMenu();
        play.tap(600, 130);
        play.run(0.5f);
        assertTrue(play.screen() instanceof LevelSelectScene);
        for (int w = 0; w < (n - 1) / 20; w++) {
            play.tap(1120, 370);
            play.run(0.5f);
        }
        final int k = (n - 1) % 20;
        play.tap(300 + k % 5 * 150, 590 - k / 5 * 150);
        for (int i = 0; i < 100 && (play.game.level == null || !play.game.level.started); i++) {
            play.run(0.1f);
        }
        return play.game.level;
    }

    /**
     * Holds the pad's right half until x reaches toX and jumps as a player does: before a gap, a
     * pipe, spikes or an enemy ahead, and when stuck. Ends after the seconds given or when the run
     * ends.
     */
    private void go(final Level level, final float toX, final float seconds) {
        play.touch(MotionEvent.ACTION_DOWN, 300, 150);
        float last = 0;
        float x0 = 0;
        int still = 0;
        for (int i = 0; i < seconds * 30 && !level.player.dead && !level.landed; i++) {
            play.run(1 / 30f);
            if (level.player.dead) { p(level, "died");
                for (final Object c : (List<?>) Play.get(level, org.a.c.a_2.class, "children")) {
                    if (c instanceof org.a.c.a_2 && Math.abs(((org.a.c.a_2) c).G() - x0) < 300) System.out.println("  " + c.getClass().getName() + " " + ((org.a.c.a_2) c).G() + "," + ((org.a.c.a_2) c).H() + " " + ((org.a.c.a_2) c).I() + "x" + ((org.a.c.a_2) c).K());
                }
            }
            x0 = level.player.G();
            final float x = level.player.G();
            if (x >= toX) {
                play.touch(MotionEvent.ACTION_UP, 300, 150);
            }
            still = x - last < 0.5f ? still + 1 : 0;
            last = x;
            if (level.player.footContacts > 0 && !level.player.isInputLocked()) {
                boolean jump = still > 5 && i > 15 && x < toX;
                for (final org.a.d.b.f group : play.game.tiledMap.c()) {
                    for (final org.a.d.b.d o : group.b()) {
                        final float edge = "ground".equals(o.g()) ? o.a() + o.c() : "pipe".equals(o.g()) || "trap".equals(o.g()) ? o.a() : -1000;
                        jump |= x > edge - 120 && x < edge && edge < toX;
                    }
                }
                for (final Object c : (List<?>) Play.get(level, org.a.c.a_2.class, "children")) {
                    if (c instanceof Enemy && ((Enemy) c).isActive()) {
                        final float ex = ((Enemy) c).G() - x;
                        jump |= (ex > 0 ? ex < 160 : ex > -130) && ((Enemy) c).H() < 250;
                    }
                }
                if (jump) {
                    p(level, "jump");
                    play.tap(1110, 110);
                }
            }
            if (i % 90 == 0) {
                p(level, "t" + i);
            }
        }
    }

    private static void p(final Level l, final String s) {
        System.out.println(s + " x " + l.player.G() + " y " + l.player.H() + " v " + l.player.getBody().getLinearVelocity() + " foot " + l.player.footContacts + " gc " + l.groundContacts + " score " + l.score + " coins " + l.coins + " time " + l.timeLeft + " dead " + l.player.dead + " mode " + l.player.mode+ " locked " + l.player.isInputLocked() + " trap " + l.trapContact + " enemy " + l.enemyContact + " playing " + l.playing);
    }
}
