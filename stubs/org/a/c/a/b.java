// Stand-in for AndEngine's ColorModifier (obfuscated as org.a.c.a.b): red, green and blue; alpha is left alone.
package org.a.c.a;

public class b<T> extends SpanModifier<T> {
    public b(final float duration, final org.a.h.a.b.a_2 fromColor, final org.a.h.a.b.a_2 toColor) {
        super(duration, new float[] { fromColor.getRed(), fromColor.getGreen(), fromColor.getBlue() },
                new float[] { toColor.getRed(), toColor.getGreen(), toColor.getBlue() }, null, null);
    }

    @Override
    void apply(final org.a.c.a_2 entity, final float[] values) {
        entity.b(values[0], values[1], values[2]);
    }
}
