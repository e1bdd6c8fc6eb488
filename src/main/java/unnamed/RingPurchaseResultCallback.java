/*
 * Receives the balance-check outcome as a Kotlin two-argument function. On success it asks the
 * store fragment to verify the purchase for the stored count and ring. Otherwise it closes the
 * fragment's buy dialog. The balance argument is not read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 铃音购买结果回调
 */
public final class RingPurchaseResultCallback implements Function2 {
    public final RingPurchaseListener listener;
    /**
     * The quantity chosen in the buy dialog, forwarded unchanged as the purchase count.
     */
    public final int count;

    public RingPurchaseResultCallback(RingPurchaseListener listener, int count) {
        this.listener = listener;
        this.count = count;
    }

    public void onResultUpdate(int score, int resultCount) {
    }

    public float getRatio() {
        return 1.0F;
    }

    public Unit onPurchaseResult(Boolean success, Long balance) {
        // Unboxing requires a non-null Boolean; a null value throws NullPointerException here.
        if (success) {
            RingStoreFragment.runCheckPurchase(listener.fragment, count, listener.item);
        } else {
            listener.fragment.loadingDialog.dismiss();
        }
        return null;
    }

    @Override
    public Object invoke(Object success, Object balance) {
        // The first argument must be a Boolean and the second a Long, or these casts throw
        // ClassCastException.
        return onPurchaseResult((Boolean) success, (Long) balance);
    }
}
