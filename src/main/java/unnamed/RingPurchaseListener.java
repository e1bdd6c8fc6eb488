/*
 * Turns a quantity confirmed in the buy dialog into a total price for one ring cell. It then
 * starts a balance check through BalanceCheckFragment. That check gets a
 * RingPurchaseResultCallback holding this listener and the quantity, so the store fragment can
 * verify the purchase on the server once the balance check reports back.
 */
package unnamed;

import android.text.TextUtils;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;

public final class RingPurchaseListener implements BuyGoodsDialogFragment.BuyListener {
    public final RingStoreFragment fragment;
    /**
     * The ring cell being bought; its name or extra value sets the unit price, and
     * RingPurchaseResultCallback later passes it to checkPurchase.
     */
    public final HistoryRecord2.HistoryCell item;

    public RingPurchaseListener(RingStoreFragment fragment, HistoryRecord2.HistoryCell item) {
        this.fragment = fragment;
        this.item = item;
    }

    public int compareValues(long threshold, long value) {
        return 1;
    }

    public void release() {
    }

    public float getPriceFactor(float factor) {
        return 1.0F;
    }

    @Override
    public void onBuy(int option, int index) {
        HistoryRecord2.HistoryCell cell = item;
        // Example: name "30" with option 2 gives 30 * 2 = 60. An empty name with extra "50" and
        // option 3 gives 50 * 3 = 150.
        long id = UserBadgeUtils.toLongSafe(cell.getExtra());
        long amount = option;
        // 名称为非零数字时按名称计价，否则按 extra 计价
        long price = !TextUtils.isEmpty(cell.getName()) && UserBadgeUtils.toIntSafe(cell.getName()) != 0
                ? UserBadgeUtils.toLongSafe(cell.getName()) * amount : id * amount;
        // The host activity must be a NewDiscoveryViewControllerActivity, or the cast throws
        // ClassCastException.
        BalanceCheckFragment.newInstanceWithFlag((NewDiscoveryViewControllerActivity) fragment.getActivity(), 2, price, true, new RingPurchaseResultCallback(this, option));
    }
}
