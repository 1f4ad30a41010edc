// Stand-in for AndEngine's DelayModifier (obfuscated as org.a.c.a.c).
package org.a.c.a;

public class c<T> extends EntityModifier<T> {
    public c(final float duration) {
        this(duration, null);
    }

    public c(final float duration, final org.a.h.g.g.a_2 listener) {
        super(duration, listener);
    }

    @Override
    void step(final float used, final org.a.c.a_2 entity) {
    }
}
