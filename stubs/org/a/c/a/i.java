// Stand-in for AndEngine's LoopEntityModifier (obfuscated as org.a.c.a.i).
package org.a.c.a;

/**
 * Runs its modifier the given number of times, or forever; tells its listener when the first
 * run starts and the last one finishes.
 */
public class i<T> implements h<T> {
    private final h<T> modifier;
    private final int loopCount;
    /**
     * Unlike AndEngine's LoopEntityModifier, which can also take a listener told as each loop
     * starts and finishes, this stub has no per-loop listener and reports only the first start and
     * the last finish.
     */
    private final org.a.h.g.g.a_2 listener;
    private int loop;
    private boolean started;
    private boolean finished;

    public i(final h<T> modifier) {
        this(modifier, -1, null);
    }

    public i(final h<T> modifier, final int loopCount) {
        this(modifier, loopCount, null);
    }

    public i(final h<T> modifier, final int loopCount, final org.a.h.g.g.a_2 listener) {
        this.modifier = modifier;
        this.loopCount = loopCount;
        this.listener = listener;
    }

    @Override
    public float onUpdate(final float secondsElapsed, final Object item) {
        if (this.finished) {
            return 0;
        }
        if (!this.started) {
            this.started = true;
            if (this.listener != null) {
                this.listener.b(this, item);
            }
        }
        float remaining = secondsElapsed;
        while (!this.finished) {
            final float used = this.modifier.onUpdate(remaining, item);
            remaining -= used;
            if (!this.modifier.isFinished()) {
                break;
            }
            this.loop++;
            if (this.loopCount >= 0 && this.loop >= this.loopCount) {
                this.finished = true;
                if (this.listener != null) {
                    this.listener.a(this, item);
                }
            } else {
                this.modifier.reset();
                if (used <= 0 || remaining <= 0) {
                    break;
                }
            }
        }
        return secondsElapsed - remaining;
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public void reset() {
        this.loop = 0;
        this.started = false;
        this.finished = false;
        this.modifier.reset();
    }
}
