// Stand-in for the ad network's interstitial ad: show() counts the request; no ad is loaded or shown.
package ads;

/**
 * A full-screen ad shown over the given banner's activity.
 */
public class Interstitial {
    private int shown;

    public void show(final Banner banner) {
        this.shown++;
    }

    public int getShownCount() {
        return this.shown;
    }
}
