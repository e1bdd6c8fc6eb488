/*
 * Routes a click on one cave entry to one of two fragment handlers, chosen by the kind fixed at
 * construction.
 */
package unnamed;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final int kind;
    public final CpCaveFragment fragment;
    public final CpCaveModel.Entry entry;

    public ClickListenerAdapter(CpCaveFragment cpCaveFragment, CpCaveModel.Entry entry, int i) {
        this.kind = i;
        this.fragment = cpCaveFragment;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the action handler; every other value, not only 1, falls through to the
        // plain entry handler.
        switch (this.kind) {
            case 0:
                CpCaveFragment.onEntryActionClick(this.fragment, this.entry, view);
                return;
            default:
                CpCaveFragment.onEntryClick(this.fragment, this.entry, view);
                return;
        }
    }
}
