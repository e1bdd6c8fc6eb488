/*
 * Click listener that forwards each click, with the fragment and the clicked view, to one of two
 * static handlers on CpCaveFragment. The index given at construction picks the handler: 0 goes to
 * onPrimaryClick and any other value to onSecondaryClick.
 */
package unnamed;

import android.view.View;

public final class ViewClickForwarder implements View.OnClickListener {
    public final int clickType;

    public final CpCaveFragment owner;

    public ViewClickForwarder(CpCaveFragment fragment, int index) {
        this.clickType = index;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                CpCaveFragment.onPrimaryClick(this.owner, view);
                break;
            default:
                CpCaveFragment.onSecondaryClick(this.owner, view);
                break;
        }
    }
}
