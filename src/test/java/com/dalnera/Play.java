package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dalnera.level2.Level;
import com.dalnera.level2.LevelSelectScene;
import com.dalnera.screen.BaseScene;
import com.dalnera.screens.Game;
import com.dalnera.screens.ScreenManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the game as a person would: GameActivity is started in a fresh process state, time
 * passes on the main looper (the engine's loop runs there), taps land on the activity's view and
 * the back key goes to the activity. Coordinates are the camera's: 1200 x 704, y up.
 */
final class Play {
    final GameActivity activity;
    final Game game;

    Play() {
        freshProcess();
        this.activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        this.game = Game.getInstance();
        set(ScreenManager.getInstance(), "engine", this.game.engine);
    }

    /** Starts the game and waits through the splash until the title menu shows. */
    static Play toMenu() {
        final Play play = new Play();
        play.run(3);
        return play;
    }

    /**
     * Opens level n from the level list, its world unlocked and the levels before it played, and
     * waits until the level shows (its countdown still running).
     */
    static Play toLevel(final int n) {
        final int k = (n - 1) % 20;
        if (n > 1) {
            prefs("levels").edit().putString("points" + (n - 1) / 20, "100,1;".repeat(k))
                    .putBoolean("world_unlocked" + (n - 1) / 20, true).commit();
        }
        final Play play = toLevelList();
        for (int w = 0; w < (n - 1) / 20; w++) {
            play.tap(1120, 370);
            play.run(0.5f);
        }
        play.tap(300 + k % 5 * 150, 590 - k / 5 * 150);
        for (int i = 0; i < 120 && !(play.screen() instanceof Level); i++) {
            play.run(1 / 60f);
        }
        assertEquals(n, play.game.level.levelNumber);
        return play;
    }

    /** Opens level n as {@link #toLevel(int)} does and waits out its countdown. */
    static Play start(final int n) {
        final Play play = toLevel(n);
        play.until(() -> play.game.level.started, 10);
        return play;
    }

    /** Starts the game and opens the level list with the title menu's Play button. */
    static Play toLevelList() {
        final Play play = toMenu();
        play.tap(600, 130);
        play.run(0.5f);
        assertTrue(play.screen() instanceof LevelSelectScene);
        return play;
    }

    static SharedPreferences prefs(final String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static Object childScene(final Object scene) {
        return get(scene, org.a.c.c.e.class, "childScene");
    }

    /** Lets time pass until the condition holds, for at most the seconds given; tells whether it held. */
    boolean until(final BooleanSupplier condition, final float seconds) {
        for (int i = 0; i < seconds * 60 && !condition.getAsBoolean(); i++) {
            run(1 / 60f);
        }
        return condition.getAsBoolean();
    }

    /** Taps the jump button, the action pad's right half. */
    void jump() {
        tap(1110, 110);
    }

    /** The level's children whose class, or the class it extends, has the simple name given; all of them for "". */
    List<org.a.c.a_2> children(final String kind) {
        final List<org.a.c.a_2> found = new ArrayList<org.a.c.a_2>();
        for (final Object child : (List<?>) get(this.game.level, org.a.c.a_2.class, "children")) {
            if (kind.isEmpty() || child.getClass().getSimpleName().equals(kind)
                    || child.getClass().getSuperclass().getSimpleName().equals(kind)) {
                found.add((org.a.c.a_2) child);
            }
        }
        return found;
    }

    void run(final float seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    void tap(final float x, final float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        run(0.05f);
        touch(MotionEvent.ACTION_UP, x, y);
        run(0.1f);
    }

    void touch(final int action, final float x, final float y) {
        final View view = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
        final View target = ((android.view.ViewGroup) view).getChildAt(0);
        final float vx = target.getWidth() > 0 ? x * target.getWidth() / 1200f : x;
        final float vy = target.getHeight() > 0 ? (704 - y) * target.getHeight() / 704f : y;
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
        target.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger goes down, moves and lifts. */
    void drag(final float x0, final float y0, final float x1, final float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        run(0.05f);
        touch(MotionEvent.ACTION_MOVE, x1, y1);
        run(0.05f);
        touch(MotionEvent.ACTION_UP, x1, y1);
        run(0.1f);
    }

    void back() {
        this.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(0.1f);
    }

    BaseScene screen() {
        return ScreenManager.getInstance().getCurrentScreen();
    }

    /** The texts shown on the engine's scene, its child scenes and the HUD. */
    List<String> texts() {
        final List<String> texts = new ArrayList<String>();
        collect(this.game.engine.getScene(), texts);
        if (this.game.camera.o() != null) {
            collect(this.game.camera.o(), texts);
        }
        return texts;
    }

    /** The shown entities of the engine's scene and its child scenes whose centre is in the camera's view. */
    List<org.a.c.a_2> onScreen() {
        final List<org.a.c.a_2> shown = new ArrayList<org.a.c.a_2>();
        gather(this.game.engine.getScene(), shown);
        return shown;
    }

    private void gather(final org.a.c.a_2 entity, final List<org.a.c.a_2> shown) {
        if (!org.a.c.SceneGraph.isShown(entity)) {
            return;
        }
        final float[] c = org.a.c.SceneGraph.sceneCenter(entity);
        final float left = this.game.camera.m() - 600, bottom = this.game.camera.n() - 352;
        if (c[0] >= left && c[0] <= left + 1200 && c[1] >= bottom && c[1] <= bottom + 704) {
            shown.add(entity);
        }
        for (final Object child : (List<?>) get(entity, org.a.c.a_2.class, "children")) {
            gather((org.a.c.a_2) child, shown);
        }
        if (entity instanceof org.a.c.c.e && get(entity, org.a.c.c.e.class, "childScene") != null) {
            gather((org.a.c.a_2) get(entity, org.a.c.c.e.class, "childScene"), shown);
        }
    }

    private static void collect(final Object entity, final List<String> texts) {
        if (entity instanceof org.a.c.f.b_2 && org.a.c.SceneGraph.isShown((org.a.c.c.d) entity)) {
            texts.add(entity.toString());
        }
        for (final Object child : (List<?>) get(entity, org.a.c.a_2.class, "children")) {
            collect(child, texts);
        }
        if (entity instanceof org.a.c.c.e) {
            final Object childScene = get(entity, org.a.c.c.e.class, "childScene");
            if (childScene != null) {
                collect(childScene, texts);
            }
        }
    }

    static Object get(final Object target, final Class<?> owner, final String name) {
        try {
            final Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (final ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void set(final Object target, final String name, final Object value) {
        try {
            final Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (final ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each start of the app is a new process on a device: the singletons begin empty. Tests share
     * one class loader, so the two singletons are made anew before each start.
     */
    private static void freshProcess() {
        if (Game.getInstance() != null && Game.getInstance().engine != null) {
            // the previous process ends, and its engine loop with it
            Game.getInstance().engine.stop();
        }
        try {
            renew(Game.getInstance(), Game.class.getDeclaredConstructor());
            renew(ScreenManager.getInstance(), ScreenManager.class.getDeclaredConstructor());
        } catch (final ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Gives a singleton the state a new instance starts with. The object itself stays: compiled
     * code may hold a static final field's value as a constant, so replacing it is not seen
     * everywhere.
     */
    private static <T> void renew(final T instance, final Constructor<T> make) throws ReflectiveOperationException {
        make.setAccessible(true);
        final T fresh = make.newInstance();
        for (final Field field : instance.getClass().getDeclaredFields()) {
            if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(instance, field.get(fresh));
            }
        }
    }

    /** Setup: the boss of a boss level takes hits until it is beaten and lets the level go. */
    void beatBoss() {
        final com.dalnera.level2.Level level = this.game.level;
        final java.util.ArrayDeque<Object> entities = new java.util.ArrayDeque<Object>();
        entities.add(level);
        while (!entities.isEmpty()) {
            final Object entity = entities.poll();
            if (entity instanceof com.dalnera.enemy.Enemy2) {
                final com.dalnera.enemy.Enemy2 boss = (com.dalnera.enemy.Enemy2) entity;
                for (int i = 0; i < 60 && !boss.isStunned(); i++) {
                    boss.onHit();
                    run(0.2f);
                }
            }
            entities.addAll((List<?>) get(entity, org.a.c.a_2.class, "children"));
        }
        for (int i = 0; i < 100 && level.bossActive; i++) {
            run(0.1f);
        }
    }
}
