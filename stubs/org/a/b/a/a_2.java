// Stand-in for AndEngine's BoundCamera (obfuscated as org.a.b.a.a_2): keeps its view inside its bounds once they are set.
package org.a.b.a;

/**
 * A camera whose centre is kept so that the view stays within the bounds (centred on them when
 * the view is larger). Bounds apply from the first call to a(xMin, yMin, xMax, yMax).
 */
public class a_2 extends b {
    private boolean boundsEnabled;
    private float boundsXMin, boundsYMin, boundsXMax, boundsYMax;

    public a_2(final float x, final float y, final float width, final float height) {
        super(x, y, width, height);
    }

    /** Sets the bounds. */
    public void a(final float xMin, final float yMin, final float xMax, final float yMax) {
        this.boundsXMin = xMin;
        this.boundsYMin = yMin;
        this.boundsXMax = xMax;
        this.boundsYMax = yMax;
        this.boundsEnabled = true;
        a(m(), n());
    }

    @Override
    public void a(final float centerX, final float centerY) {
        if (!this.boundsEnabled) {
            super.a(centerX, centerY);
            return;
        }
        super.a(bound(centerX, this.boundsXMin, this.boundsXMax, i()), bound(centerY, this.boundsYMin, this.boundsYMax, j()));
    }

    private static float bound(final float center, final float min, final float max, final float size) {
        if (max - min < size) {
            return (min + max) / 2;
        }
        return Math.max(min + size / 2, Math.min(max - size / 2, center));
    }

    public float b() {
        return this.boundsXMin;
    }

    public float c() {
        return this.boundsXMax;
    }

    public float d() {
        return this.boundsYMax;
    }
}
