/*
 * A dialog fragment that shows a Compose picker built from its DiamondDurationOptions view model
 * and reports the chosen Long through onRecordSelected. One Lazy owner, filled by
 * FragmentOwnerGetter through StoreOwnerSupplier, is read by the store, extras and factory
 * suppliers handed to createViewModelLazy. PickerContent reaches the listener and the view model
 * through the static accessors, and onDestroy drops the listener.
 */
package unnamed;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public final class HistoryPickerDialog extends BaseDialogFragment3 {

    public final Lazy viewModel;
    public Function1<? super Long, Unit> onRecordSelected;

    public HistoryPickerDialog() {
        // the view model is scoped to this fragment's own store
        final FragmentOwnerGetter ownerGetter = new FragmentOwnerGetter(this);
        // NONE does no locking, so concurrent first reads could each run the initializer.
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new StoreOwnerSupplier(ownerGetter));

        // Nothing is created here. Because the owner is this fragment, the store, extras and
        // factory all come from it on the first getValue.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(DiamondDurationOptions.class),
                new ViewModelStoreSupplier(lazy),
                new CreationExtrasSupplier(null, lazy),
                new ViewModelFactorySupplier(this, lazy)
        );
    }

    public static final Function1 listenerOf(HistoryPickerDialog dialog) {
        return dialog.onRecordSelected;
    }

    public static final DiamondDurationOptions viewModelOf(HistoryPickerDialog dialog) {
        return dialog.getViewModel();
    }

    private final DiamondDurationOptions getViewModel() {
        return (DiamondDurationOptions) viewModel.getValue();
    }

    public final void setOnRecordSelected(Function1<? super Long, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onRecordSelected = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        final ComposeView view = new ComposeView(inflater.getContext());
        view.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool.INSTANCE);
        // PickerContent gets this dialog so its callbacks can reach the listener and the view
        // model, and can dismiss the dialog.
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1184111892, true, new PickerContent(this)));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that a selection arriving after destroy only dismisses; selectRecord checks
        // for null.
        onRecordSelected = null;
    }
}
