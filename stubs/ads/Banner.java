// Stand-in for the ad network's banner view: only remembers whether it is shown.
package ads;

/**
 * A banner ad. Nothing is drawn.
 */
public class Banner {
    private boolean visible;

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
