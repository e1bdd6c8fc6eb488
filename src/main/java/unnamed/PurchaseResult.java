/*
 * Pairs a billing library BillingResult with the purchase list from the same response and exposes
 * both through getters.
 */
package unnamed;

import java.util.List;

public final class PurchaseResult {
    /**
     * Raw List stored exactly as passed to the constructor, with no null check and no copy.
     */
    public final List purchases;
    public final com.android.billingclient.api.BillingResult billingResult;

    public PurchaseResult(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        this.purchases = purchases;
        this.billingResult = billingResult;
    }

    public final com.android.billingclient.api.BillingResult getBillingResult() {
        return this.billingResult;
    }

    public final List getPurchases() {
        return this.purchases;
    }
}
