/*
 * Supplies one view from an InviteToMicFragment on demand, chosen by mode: 0 gives the recycler
 * view, 1 the no-data view, and any other value the submit view.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegatedInvoker implements Function0 {

    public final int mode;

    public final InviteToMicFragment fragment;

    @Override
    public final Object invoke() {
        switch(mode) {
            case 0:
                return InviteToMicFragment.recyclerViewOf(fragment);
            case 1:
                return InviteToMicFragment.noDataViewOf(fragment);
            default:
                return InviteToMicFragment.submitViewOf(fragment);
        }
    }

    public DelegatedInvoker(InviteToMicFragment fragment, int i) {
        mode = i;
        this.fragment = fragment;
    }

}
