// Stand-in for the ad network's interstitial ad: no ad is loaded or shown.
package ads;

/**
 * A full-screen ad shown over the given banner's activity.
 */
public class Interstitial {
    public void show(final Banner banner) {
    }
}
