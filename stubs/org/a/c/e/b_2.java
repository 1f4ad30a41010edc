// Stand-in for AndEngine's ButtonSprite (obfuscated as org.a.c.e.b_2): normal/pressed/disabled are tiles 0/1/2; draws nothing.
package org.a.c.e;

/**
 * A tiled sprite that shows its pressed tile while a touch that went down on it stays on it.
 */
public class b_2 extends e {
    private static final int NORMAL = 0, PRESSED = 1;
    private int state = NORMAL;

    public b_2(final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    @Override
    public boolean a(final org.a.e.b.a_2 event, final float localX, final float localY) {
        if (event.f()) {
            changeState(PRESSED);
        } else if (event.i() || !contains(event.b(), event.c())) {
            changeState(NORMAL);
        } else if (event.g() && this.state == PRESSED) {
            changeState(NORMAL);
        }
        return true;
    }

    /** Shows the state's tile, or tile 0 when the region has too few tiles. */
    private void changeState(final int newState) {
        if (newState != this.state) {
            this.state = newState;
            i(newState < ah() ? newState : 0);
        }
    }
}
