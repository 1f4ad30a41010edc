// Stand-in internals for AndEngine's duration-based entity modifiers.
package org.a.c.a;

/**
 * Runs for a duration: tells its listener when it starts and when it finishes.
 */
abstract class EntityModifier<T> implements h<T> {
    final float duration;
    private final org.a.h.g.g.a_2 listener;
    float elapsed;
    private boolean started;
    boolean finished;

    EntityModifier(final float duration, final org.a.h.g.g.a_2 listener) {
        this.duration = duration;
        this.listener = listener;
    }

    @Override
    public float onUpdate(final float secondsElapsed, final Object item) {
        if (this.finished) {
            return 0;
        }
        if (!this.started) {
            this.started = true;
            begin((org.a.c.a_2) item);
            started(item);
        }
        final float used = Math.max(0, Math.min(secondsElapsed, this.duration - this.elapsed));
        this.elapsed += used;
        step(used, (org.a.c.a_2) item);
        if (this.elapsed >= this.duration) {
            this.finished = true;
            finished(item);
        }
        return used;
    }

    /** Sets the start value. */
    void begin(final org.a.c.a_2 entity) {
    }

    /** Applies the change after used more seconds (elapsed already counts them). */
    abstract void step(float used, org.a.c.a_2 entity);

    final void started(final Object item) {
        if (this.listener != null) {
            this.listener.b(this, item);
        }
    }

    final void finished(final Object item) {
        if (this.listener != null) {
            this.listener.a(this, item);
        }
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public void reset() {
        this.elapsed = 0;
        this.started = false;
        this.finished = false;
    }
}
