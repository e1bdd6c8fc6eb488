/*
 * A Function0 that picks the ViewModelProvider.Factory for the view model lazy in
 * HistoryPickerDialog, reading the owner from the Lazy it shares with the store and extras
 * suppliers.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazy;

    public ViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    /**
     * Prefers the owner's own default factory. If the owner is not an HasDefaultViewModelProviderFactory, or
     * returns null, it falls back to the fragment's factory. That fallback must be non-null or
     * Intrinsics.f throws.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // This may be the Lazy's first read, in which case it runs StoreOwnerSupplier to obtain
        // the owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
        HasDefaultViewModelProviderFactory gVar = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // In HistoryPickerDialog the owner is the fragment itself, which is a
        // HasDefaultViewModelProviderFactory, so the owner's own factory is returned there.
        if (gVar == null || (defaultViewModelProviderFactory = gVar.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        }
        return defaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return getViewModelFactory();
    }
}
