// Stand-in for AndEngine's MoveYModifier (obfuscated as org.a.c.a.l).
package org.a.c.a;

public class l<T> extends SpanModifier<T> {
    public l(final float duration, final float fromY, final float toY) {
        this(duration, fromY, toY, null, null);
    }

    public l(final float duration, final float fromY, final float toY, final org.a.h.g.a.IEaseFunction ease) {
        this(duration, fromY, toY, null, ease);
    }

    public l(final float duration, final float fromY, final float toY, final org.a.h.g.g.a_2 listener) {
        this(duration, fromY, toY, listener, null);
    }

    public l(final float duration, final float fromY, final float toY, final org.a.h.g.g.a_2 listener,
            final org.a.h.g.a.IEaseFunction ease) {
        super(duration, new float[] { fromY }, new float[] { toY }, listener, ease);
    }

    @Override
    void apply(final org.a.c.a_2 entity, final float[] values) {
        entity.c(values[0]);
    }
}
