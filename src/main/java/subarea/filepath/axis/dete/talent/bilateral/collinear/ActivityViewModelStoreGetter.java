/*
 * Yields the ViewModelStore of the fragment's host activity. A view model kept in that store is
 * scoped to the activity, so every fragment of the same activity that asks for the same class gets
 * one shared instance.
 */
package subarea.filepath.axis.dete.talent.bilateral.collinear;

import androidx.fragment.app.Fragment;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStoreGetter extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final ViewModelStore getStore() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Read fresh from the activity on each call; requireActivity() throws if the fragment is
        // detached.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getStore();
    }
}
