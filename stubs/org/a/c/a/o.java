// Stand-in for AndEngine's ScaleModifier (obfuscated as org.a.c.a.o).
package org.a.c.a;

public class o<T> extends SpanModifier<T> {
    public o(final float duration, final float fromScale, final float toScale) {
        this(duration, fromScale, toScale, null, null);
    }

    public o(final float duration, final float fromScale, final float toScale, final org.a.h.g.a.IEaseFunction ease) {
        this(duration, fromScale, toScale, null, ease);
    }

    public o(final float duration, final float fromScale, final float toScale, final org.a.h.g.g.a_2 listener) {
        this(duration, fromScale, toScale, listener, null);
    }

    public o(final float duration, final float fromScaleX, final float toScaleX, final float fromScaleY, final float toScaleY) {
        super(duration, new float[] { fromScaleX, fromScaleY }, new float[] { toScaleX, toScaleY }, null, null);
    }

    /**
     * Private here, whereas AndEngine's ScaleModifier offers this listener-plus-ease form
     * publicly.
     */
    private o(final float duration, final float fromScale, final float toScale, final org.a.h.g.g.a_2 listener,
            final org.a.h.g.a.IEaseFunction ease) {
        super(duration, new float[] { fromScale, fromScale }, new float[] { toScale, toScale }, listener, ease);
    }

    @Override
    void apply(final org.a.c.a_2 entity, final float[] values) {
        entity.f(values[0]);
        entity.g(values[1]);
    }
}
