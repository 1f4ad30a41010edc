// Stand-in for the in-app billing helper (IabHelper-style): every purchase ends unpaid; nothing is granted.
package billing;

import android.app.Activity;

/**
 * Starts Google Play purchases. No store is reached: each purchase is reported as cancelled.
 */
public class BillingHelper {

    /** Told how a purchase flow ended. */
    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(boolean paid, String sku);
    }

    public void launchPurchaseFlow(final Activity activity, final String sku, final String itemType, final int requestCode,
            final OnPurchaseFinishedListener listener, final String extraData) {
        listener.onPurchaseFinished(false, sku);
    }
}
