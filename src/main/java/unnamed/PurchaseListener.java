package unnamed;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * Receives a billing result together with the purchase records that came with it.
 */
public interface PurchaseListener {
    void onPurchasesResponse(@NonNull com.android.billingclient.api.a result, @NonNull List<PurchaseRecord> list);
}
