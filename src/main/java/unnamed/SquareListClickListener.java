/*
 * Click listener serving two buttons of SquareListFragment, chosen by which.
 */
package unnamed;

import android.view.View;

public final class SquareListClickListener implements View.OnClickListener {
    public final int which;
    public final SquareListFragment fragment;

    public SquareListClickListener(SquareListFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to the confirm handler. Every other value, not only 1, goes to the secondary
        // handler.
        switch (which) {
            case 0:
                SquareListFragment.onConfirmClick(fragment, view);
                return;
            default:
                SquareListFragment.onSecondaryClick(fragment, view);
                return;
        }
    }
}
