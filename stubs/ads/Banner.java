// Stand-in for the ad network's banner view: nothing is shown.
package ads;

/**
 * A banner ad. Nothing is drawn.
 */
public class Banner {
    public void setVisible(final boolean visible) {
    }
}
