/*
 * Callback from the Google Play Billing library that receives a BillingResult and the matching
 * purchases.
 */
package unnamed;

import java.util.List;

import androidx.annotation.NonNull;
import com.android.billingclient.api.Purchase;

public interface PurchaseListener {
    void onPurchasesResponse(@NonNull com.android.billingclient.api.BillingResult result, @NonNull List<Purchase> list);
}
