package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final RebateInfo info;

    public ClickDispatcher(RebateInfo info, int kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        // Every kind runs CoinRebateHolder's rebate click: message types 47 and 49 both use that
        // holder.
        switch (kind) {
            default:
                CoinRebateHolder.onRebateClick(info, view);
                return;
            case 0:
                CoinRebateHolder.onRebateClick(info, view);
        }
    }
}
