package unnamed;

import androidx.fragment.app.Fragment;

import subarea.liveable.common.FlagHolder;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public ViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy;
    }

    /**
     * Prefers the owner's default factory when the owner is an androidx.lifecycle.g and that
     * factory is non-null. Otherwise it uses the fragment's own factory.
     */
    public final androidx.lifecycle.b0.c viewModelFactory() {
        FlagHolder.flag = FlagHolder.flag;
        androidx.lifecycle.g factoryOwner;
        androidx.lifecycle.b0.c defaultViewModelProviderFactory;
        ViewModelStoreOwner storeOwner = FragmentViewModels.getOwner(this.owner);
        if (storeOwner instanceof androidx.lifecycle.g) {
            factoryOwner = (androidx.lifecycle.g) storeOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            // Throws NullPointerException if the fragment also returns no factory.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        }
        return defaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        FlagHolder.flag = FlagHolder.flag;
        return viewModelFactory();
    }
}
