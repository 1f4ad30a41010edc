// Stand-in for AndEngine's Engine (obfuscated as org.a.b.a_2): update loop on the main Looper and touch dispatch; draws nothing.
package org.a.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Holds camera, scene, audio managers and update handlers. While started it updates about every
 * 1/60 s: queued runnables, update handlers, the scene, the camera and the camera's HUD.
 */
public class a_2 {
    private static final long FRAME_MILLIS = 16;
    private static final float MAX_SECONDS_ELAPSED = 0.1f;

    private final org.a.b.a.b camera;
    private org.a.c.c.e scene;
    private final org.a.a.b.SoundManager soundManager = new org.a.a.b.SoundManager();
    private final org.a.a.a.MusicManager musicManager = new org.a.a.a.MusicManager();
    private final org.a.f.e.e vertexBufferObjectManager = new org.a.f.e.e();
    private final ArrayList<org.a.b.b.c> updateHandlers = new ArrayList<org.a.b.b.c>();
    private final ArrayList<Runnable> runnables = new ArrayList<Runnable>();
    private Handler handler;
    private boolean running;
    private long lastTick;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            final float secondsElapsed = Math.min((now - a_2.this.lastTick) / 1000f, MAX_SECONDS_ELAPSED);
            a_2.this.lastTick = now;
            update(secondsElapsed);
            if (a_2.this.running) {
                a_2.this.handler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public a_2(final org.a.b.a.b camera) {
        this.camera = camera;
    }

    public org.a.b.a.b getCamera() {
        return this.camera;
    }

    public org.a.c.c.e getScene() {
        return this.scene;
    }

    public org.a.f.e.e getVertexBufferObjectManager() {
        return this.vertexBufferObjectManager;
    }

    public org.a.a.b.SoundManager h() {
        return this.soundManager;
    }

    public org.a.a.a.MusicManager i() {
        return this.musicManager;
    }

    /** The camera's HUD. */
    public org.a.b.a.a.a_2 o() {
        return this.camera.o();
    }

    public void a(final org.a.c.c.e scene) {
        this.scene = scene;
    }

    public void a(final org.a.b.b.c updateHandler) {
        this.updateHandlers.add(updateHandler);
    }

    public void b(final org.a.b.b.c updateHandler) {
        this.updateHandlers.remove(updateHandler);
    }

    /** Runs the runnable at the start of the next update. */
    public void a(final Runnable runnable) {
        this.runnables.add(runnable);
    }

    /** Starts the update loop on the main Looper. */
    public void start() {
        if (this.running) {
            return;
        }
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        this.running = true;
        this.lastTick = SystemClock.uptimeMillis();
        this.handler.postDelayed(this.tick, FRAME_MILLIS);
    }

    /** Stops the update loop. */
    public void stop() {
        this.running = false;
        if (this.handler != null) {
            this.handler.removeCallbacks(this.tick);
        }
    }

    private void update(final float secondsElapsed) {
        final ArrayList<Runnable> queued = new ArrayList<Runnable>(this.runnables);
        this.runnables.clear();
        for (final Runnable runnable : queued) {
            runnable.run();
        }
        final ArrayList<org.a.b.b.c> pass = new ArrayList<org.a.b.b.c>(this.updateHandlers);
        for (int i = pass.size() - 1; i >= 0; i--) {
            if (this.updateHandlers.contains(pass.get(i))) {
                pass.get(i).a_(secondsElapsed);
            }
        }
        if (this.scene != null) {
            org.a.c.SceneGraph.update(this.scene, secondsElapsed);
        }
        this.camera.a_(secondsElapsed);
        if (this.camera.o() != null) {
            org.a.c.SceneGraph.update(this.camera.o(), secondsElapsed);
        }
    }

    /**
     * Hands a touch in camera coordinates (0, 0 = bottom-left of the view, y up) to the HUD, then,
     * converted to scene coordinates, to the scene. Action: 0 down, 1 up, 2 move, 3 cancel, 4 outside.
     */
    public boolean onTouch(final int action, final float x, final float y) {
        final org.a.b.a.a.a_2 hud = this.camera.o();
        if (hud != null && hud.a(new org.a.e.b.a_2(action, x, y))) {
            return true;
        }
        return this.scene != null && this.scene.a(new org.a.e.b.a_2(action,
                this.camera.m() - this.camera.i() / 2 + x, this.camera.n() - this.camera.j() / 2 + y));
    }
}
