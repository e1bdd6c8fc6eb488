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
        // Kind 0 routes to CoinRebateHolder; every other value, including unknown ones, goes to
        // TypeFortySevenHolder.
        switch (kind) {
            default:
                TypeFortySevenHolder.onClick(info, view);
                return;
            case 0:
                CoinRebateHolder.onClick(info, view);
        }
    }
}
