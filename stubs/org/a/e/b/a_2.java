// Stand-in for AndEngine's TouchEvent (obfuscated as org.a.e.b.a_2).
package org.a.e.b;

/**
 * A touch: action (0 down, 1 up, 2 move, 3 cancel, 4 outside, as MotionEvent) and position.
 */
public class a_2 {
    private final int action;
    private final float x, y;

    public a_2(final int action, final float x, final float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public float b() {
        return this.x;
    }

    public float c() {
        return this.y;
    }

    public int e() {
        return this.action;
    }

    public boolean f() {
        return this.action == 0;
    }

    public boolean g() {
        return this.action == 1;
    }

    public boolean h() {
        return this.action == 2;
    }

    public boolean i() {
        return this.action == 3;
    }

    public boolean j() {
        return this.action == 4;
    }
}
