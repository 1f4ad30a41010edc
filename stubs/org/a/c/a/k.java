// Stand-in for AndEngine's MoveXModifier (obfuscated as org.a.c.a.k).
package org.a.c.a;

public class k<T> extends SpanModifier<T> {
    public k(final float duration, final float fromX, final float toX) {
        this(duration, fromX, toX, null, null);
    }

    public k(final float duration, final float fromX, final float toX, final org.a.h.g.a.IEaseFunction ease) {
        this(duration, fromX, toX, null, ease);
    }

    public k(final float duration, final float fromX, final float toX, final org.a.h.g.g.a_2 listener) {
        this(duration, fromX, toX, listener, null);
    }

    public k(final float duration, final float fromX, final float toX, final org.a.h.g.g.a_2 listener,
            final org.a.h.g.a.IEaseFunction ease) {
        super(duration, new float[] { fromX }, new float[] { toX }, listener, ease);
    }

    @Override
    void apply(final org.a.c.a_2 entity, final float[] values) {
        entity.b(values[0]);
    }
}
