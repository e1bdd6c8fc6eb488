package unnamed;

import subarea.filepath.axis.deadline.purchases.PNSignalStatusDataView;

// One shared callback object; the type selects which target handler is called.
public final class CallbackAdapter implements PNSignalStatusDataView.ScrollListener, WalletManager.BalanceListener {

    /**
     * Type 3 only carries target (the banner's scroll listener reads it); type 5 is the wallet
     * listener, so target must match the interface actually being invoked.
     */
    public final int type;
    public final Object target;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onBalanceChanged(int code, long firstValue, long secondValue, int count, String message) {
        // Type 5 targets UserSyncViewModel.
        ((UserSyncViewModel) this.target).updateStatsFromArgs(code, firstValue, secondValue, count, message);
    }
}
