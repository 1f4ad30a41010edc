// Stand-in for AndEngine's AnimatedSprite (obfuscated as org.a.c.e.a_2): frame animation by elapsed time; draws nothing.
package org.a.c.e;

/**
 * Steps through tiles, each shown for its duration in milliseconds, once or looping.
 */
public class a_2 extends e {
    /** Animation events: a() started, a(int) frame changed (new frame index), b() a loop finished, c() finished. */
    public interface a_3 {
        /**
         * AndEngine's listener methods also receive the sprite and counts (initial and remaining
         * loops, old and new frame index); here they take no sprite, and the frame change gives
         * only the new index.
         */
        void a();

        void a(int frameIndex);

        void b();

        void c();
    }

    private static final int LOOP_CONTINUOUS = -1;

    private boolean running;
    private boolean startedFired;
    private long[] frameEnds;
    private int firstTile;
    private int loopCount;
    private int remainingLoops;
    private long progress;
    private int currentFrame;
    private a_3 listener;

    public a_2(final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    @Override
    protected void a(final float secondsElapsed) {
        super.a(secondsElapsed);
        if (!this.running) {
            return;
        }
        final long[] ends = this.frameEnds;
        final long total = ends[ends.length - 1];
        if (!this.startedFired && this.progress == 0) {
            this.startedFired = true;
            i(this.firstTile);
            this.currentFrame = 0;
            if (this.listener != null) {
                this.listener.a();
                this.listener.a(0);
            }
            if (interrupted(ends)) {
                return;
            }
        }
        this.progress += (long) (secondsElapsed * 1000000000L);
        if (this.loopCount == LOOP_CONTINUOUS) {
            while (total > 0 && this.progress > total) {
                this.progress -= total;
                if (this.listener != null) {
                    this.listener.b();
                    if (interrupted(ends)) {
                        return;
                    }
                }
            }
        } else {
            while (this.progress > total) {
                this.progress -= total;
                this.remainingLoops--;
                if (this.remainingLoops < 0) {
                    break;
                } else if (this.listener != null) {
                    this.listener.b();
                    if (interrupted(ends)) {
                        return;
                    }
                }
            }
        }
        if (this.loopCount == LOOP_CONTINUOUS || this.remainingLoops >= 0) {
            int frame = this.frameEnds.length - 1;
            for (int f = 0; f < this.frameEnds.length; f++) {
                if (this.frameEnds[f] > this.progress) {
                    frame = f;
                    break;
                }
            }
            if (frame != this.currentFrame) {
                i(this.firstTile + frame);
                this.currentFrame = frame;
                if (this.listener != null) {
                    this.listener.a(frame);
                }
            }
        } else {
            this.running = false;
            if (this.listener != null) {
                this.listener.c();
            }
        }
    }

    /** Whether a listener stopped the animation or started another one. */
    private boolean interrupted(final long[] ends) {
        return !this.running || this.frameEnds != ends;
    }

    /** Loops through all tiles, each shown for the given milliseconds. */
    public void a(final long frameDuration) {
        final long[] durations = new long[ah()];
        java.util.Arrays.fill(durations, frameDuration);
        animate(durations, 0, true, null);
    }

    /** Loops through tiles 0.. with the given durations. */
    public void a(final long[] frameDurations) {
        animate(frameDurations, 0, true, null);
    }

    public void a(final long[] frameDurations, final boolean loop, final a_3 listener) {
        animate(frameDurations, 0, loop, listener);
    }

    public void a(final long[] frameDurations, final int firstTile, final int lastTile, final boolean loop) {
        // lastTile is ignored: frames run from firstTile for as many tiles as there are durations,
        // whereas AndEngine takes the tiles from the first to the last given.
        animate(frameDurations, firstTile, loop, null);
    }

    public void a(final long[] frameDurations, final a_3 listener) {
        animate(frameDurations, 0, true, listener);
    }

    private void animate(final long[] frameDurations, final int firstTile, final boolean loop, final a_3 listener) {
        this.frameEnds = new long[frameDurations.length];
        long end = 0;
        for (int f = 0; f < frameDurations.length; f++) {
            end += frameDurations[f] * 1000000L;
            this.frameEnds[f] = end;
        }
        this.firstTile = firstTile;
        this.loopCount = loop ? LOOP_CONTINUOUS : 0;
        this.remainingLoops = this.loopCount;
        this.listener = listener;
        this.progress = 0;
        this.startedFired = false;
        this.currentFrame = 0;
        this.running = true;
    }

    public void aa() {
        this.running = false;
    }

    /** Stops the animation and shows the given tile. */
    public void h(final int tileIndex) {
        this.running = false;
        i(tileIndex);
    }

    public boolean Z() {
        return this.running;
    }
}
