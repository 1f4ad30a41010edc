// Stand-in for AndEngine's AlphaModifier (obfuscated as org.a.c.a.a_2).
package org.a.c.a;

public class a_2<T> extends SpanModifier<T> {
    public a_2(final float duration, final float fromAlpha, final float toAlpha) {
        this(duration, fromAlpha, toAlpha, null);
    }

    public a_2(final float duration, final float fromAlpha, final float toAlpha, final org.a.h.g.g.a_2 listener) {
        super(duration, new float[] { fromAlpha }, new float[] { toAlpha }, listener, null);
    }

    @Override
    void apply(final org.a.c.a_2 entity, final float[] values) {
        entity.j(values[0]);
    }
}
