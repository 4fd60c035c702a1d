// Stand-in for the Play Billing client's BillingClient (not served; no Play Store here).
package c.a.a.a;

import java.util.List;

public abstract class a_2 {
    // queryPurchases(skuType)
    public abstract PurchasesResult a(String skuType);

    // Stand-in for Purchase.PurchasesResult: a = the purchases owned.
    public static final class PurchasesResult {
        public final List<String> a;

        public PurchasesResult(List<String> purchases) {
            this.a = purchases;
        }
    }
}
