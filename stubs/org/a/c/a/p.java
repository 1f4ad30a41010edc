// Stand-in for AndEngine's SequenceEntityModifier (obfuscated as org.a.c.a.p).
package org.a.c.a;

/**
 * Runs its modifiers one after the other; time left over by one goes to the next.
 */
public class p<T> implements h<T> {
    private final h<T>[] modifiers;
    private int current;
    private boolean finished;

    @SafeVarargs
    public p(final h<T>... modifiers) {
        this.modifiers = modifiers;
    }

    @Override
    public float onUpdate(final float secondsElapsed, final Object item) {
        float remaining = secondsElapsed;
        while (!this.finished && remaining >= 0) {
            final h<T> modifier = this.modifiers[this.current];
            remaining -= modifier.onUpdate(remaining, item);
            if (!modifier.isFinished()) {
                break;
            }
            this.current++;
            this.finished = this.current == this.modifiers.length;
        }
        return secondsElapsed - remaining;
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public void reset() {
        this.current = 0;
        this.finished = false;
        for (final h<T> modifier : this.modifiers) {
            modifier.reset();
        }
    }
}
