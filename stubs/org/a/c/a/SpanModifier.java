// Stand-in internals for AndEngine's from-to entity modifiers.
package org.a.c.a;

/**
 * Moves values from their start to their end along an ease.
 */
abstract class SpanModifier<T> extends EntityModifier<T> {
    private final float[] from, to;
    private final org.a.h.g.a.IEaseFunction ease;

    SpanModifier(final float duration, final float[] from, final float[] to, final org.a.h.g.g.a_2 listener,
            final org.a.h.g.a.IEaseFunction ease) {
        super(duration, listener);
        this.from = from;
        this.to = to;
        this.ease = ease;
    }

    @Override
    final void begin(final org.a.c.a_2 entity) {
        apply(entity, this.from);
    }

    @Override
    final void step(final float used, final org.a.c.a_2 entity) {
        final float p = this.ease != null ? this.ease.a(this.elapsed, this.duration)
                : this.duration <= 0 ? 1 : this.elapsed / this.duration;
        final float[] values = new float[this.from.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = this.from[i] + p * (this.to[i] - this.from[i]);
        }
        apply(entity, values);
    }

    abstract void apply(org.a.c.a_2 entity, float[] values);
}
