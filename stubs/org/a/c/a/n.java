// Stand-in for AndEngine's RotationByModifier (obfuscated as org.a.c.a.n).
package org.a.c.a;

/**
 * Turns the entity by the angle (degrees, clockwise) over the duration.
 */
public class n<T> extends EntityModifier<T> {
    private final float angle;

    public n(final float duration, final float angle) {
        super(duration, null);
        this.angle = angle;
    }

    @Override
    void step(final float used, final org.a.c.a_2 entity) {
        entity.d(entity.M() + (this.duration <= 0 ? this.angle : this.angle * used / this.duration));
    }
}
