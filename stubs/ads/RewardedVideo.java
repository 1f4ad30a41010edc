// Stand-in for the ad network's rewarded video: show() "finishes" the video at once and hands out the reward.
package ads;

/**
 * A rewarded video ad.
 */
public class RewardedVideo {

    /** Told when the player has watched the whole video. */
    public interface Listener {
        void onRewarded();
    }

    public void show(final Listener listener) {
        listener.onRewarded();
    }
}
