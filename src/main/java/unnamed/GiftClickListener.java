/*
 * Dispatches a click on a RushingDialogFragment view to its close, back or recharge handler,
 * chosen by the kind fixed at construction.
 */
package unnamed;

import android.view.View;

public final class GiftClickListener implements View.OnClickListener {
    public final RushingDialogFragment fragment;
    public final int kind;

    public GiftClickListener(RushingDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        // kind 0 closes, 1 goes back, and any other value, such as 2, triggers recharge.
        if (kind == 0) {
            RushingDialogFragment.accessCloseClick(fragment, v);
        }
        else if (kind == 1) {
            RushingDialogFragment.accessBackClick(fragment, v);
        }
        else {
            RushingDialogFragment.accessRechargeClick(fragment, v);
        }
    }
}
