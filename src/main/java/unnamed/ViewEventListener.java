/*
 * Async-inflation callback that forwards the inflated view, its layout resource id and its parent
 * to one of two PartyActivityFragment binders, chosen by kind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

public final class ViewEventListener implements AsyncLayoutInflater.OnInflateFinishedListener {
    public final int kind;
    public final PartyActivityFragment owner;

    public ViewEventListener(PartyActivityFragment partyActivityFragment, int kind) {
        this.kind = kind;
        this.owner = partyActivityFragment;
    }

    @Override // unnamed.AsyncLayoutInflater.OnInflateFinishedListener
    public final void onInflateFinished(View view, int i, ViewGroup viewGroup) {
        // Kind 0 binds the banner title. Any other kind, not only 1, binds the activity title.
        if (this.kind == 0) {
            PartyActivityFragment.bindBannerTitleCallback(this.owner, view, i, viewGroup);
        } else {
            PartyActivityFragment.bindActivityTitleCallback(this.owner, view, i, viewGroup);
        }
    }
}
