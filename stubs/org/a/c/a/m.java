// Stand-in for AndEngine's PathModifier (obfuscated as org.a.c.a.m).
package org.a.c.a;

/**
 * Moves the entity's centre along the path at an even speed over the duration.
 */
public class m<T> extends EntityModifier<T> {
    /** The points of a path. */
    public static class a_2 {
        private final float[] xs, ys;
        private int count;

        public a_2(final int capacity) {
            this.xs = new float[capacity];
            this.ys = new float[capacity];
        }

        /** Adds a point. */
        public a_2 a(final float x, final float y) {
            this.xs[this.count] = x;
            this.ys[this.count] = y;
            this.count++;
            return this;
        }

        public float[] a() {
            return this.xs;
        }

        public float[] b() {
            return this.ys;
        }

        /** The number of points the path holds. */
        public int c() {
            return this.xs.length;
        }
    }

    private final a_2 path;

    public m(final float duration, final a_2 path, final org.a.h.g.g.a_2 listener) {
        super(duration, listener);
        this.path = path;
    }

    @Override
    void step(final float used, final org.a.c.a_2 entity) {
        final float[] xs = this.path.xs, ys = this.path.ys;
        // A path with fewer than two points is not refused here, unlike AndEngine, which throws on
        // construction; one point just places the entity on it.
        final int last = this.path.count - 1;
        float length = 0;
        for (int s = 0; s < last; s++) {
            length += (float) Math.hypot(xs[s + 1] - xs[s], ys[s + 1] - ys[s]);
        }
        float distance = (this.duration <= 0 ? 1 : this.elapsed / this.duration) * length;
        for (int s = 0; s < last; s++) {
            final float segment = (float) Math.hypot(xs[s + 1] - xs[s], ys[s + 1] - ys[s]);
            if (distance <= segment && segment > 0) {
                entity.b(xs[s] + (xs[s + 1] - xs[s]) * distance / segment, ys[s] + (ys[s + 1] - ys[s]) * distance / segment);
                return;
            }
            distance -= segment;
        }
        entity.b(xs[last], ys[last]);
    }
}
