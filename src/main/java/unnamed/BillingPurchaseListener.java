/*
 * Callback receiving a billing result together with the list of purchases.
 */
package unnamed;

import java.util.List;
import com.android.billingclient.api.Purchase;

public interface BillingPurchaseListener {
    void onPurchaseUpdated(com.android.billingclient.api.BillingResult billingResult, List<Purchase> purchaseRecords);
}
