// Stand-in for the offerwall SDK's placement (Tapjoy-style TJPlacement): requestContent() finds no offers.
package ads;

/**
 * An offerwall placement. There are never offers, so no coins are ever paid out.
 */
public class OfferwallPlacement {
    public void requestContent() {
    }
}
