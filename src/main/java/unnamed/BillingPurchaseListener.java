package unnamed;

import java.util.List;

/**
 * Single-method callback, so it can be implemented with a lambda.
 */
public interface BillingPurchaseListener {
    void onPurchaseUpdated(com.android.billingclient.api.a billingResult, List<PurchaseRecord> purchaseRecords);
}
