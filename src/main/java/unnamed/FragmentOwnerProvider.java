/*
 * Zero-argument function that returns the fragment it was built with. HistoryDialogFragment passes
 * itself here, and OwnerStoreProvider calls invoke() to get that fragment as the view-model store
 * owner.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentOwnerProvider(Fragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.$this_viewModels = fragment;
    }

    public final Fragment getFragment() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return $this_viewModels;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getFragment();
    }
}
