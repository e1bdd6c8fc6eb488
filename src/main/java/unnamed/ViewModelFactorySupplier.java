package unnamed;

import androidx.fragment.app.Fragment;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazy;

    public ViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    /**
     * Prefers the owner's own default factory. If the owner is not an androidx.lifecycle.g, or
     * returns null, it falls back to the fragment's factory. That fallback must be non-null or
     * Intrinsics.f throws.
     */
    public final androidx.lifecycle.b0.c getViewModelFactory() {
        androidx.lifecycle.b0.c defaultViewModelProviderFactory;
        ViewModelStoreOwner owner = FragmentViewModels.ownerOf(this.lazy);
        androidx.lifecycle.g gVar = owner instanceof androidx.lifecycle.g ? (androidx.lifecycle.g) owner : null;
        if (gVar == null || (defaultViewModelProviderFactory = gVar.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.f(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        }
        return defaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return getViewModelFactory();
    }
}
