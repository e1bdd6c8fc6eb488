package unnamed;

import subarea.liveable.common.FlagHolder;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Function0 supplier;
    public final Lazy owner;

    public CreationExtrasSupplier(Function0 function0, Lazy lazy) {
        super(0);
        this.supplier = function0;
        this.owner = lazy;
    }

    /**
     * Order of choice: the explicit supplier if it is non-null and returns non-null extras. Then
     * the owner's defaults if it is an androidx.lifecycle.g. Otherwise empty extras.
     */
    public final CreationExtras creationExtras() {
        FlagHolder.flag = FlagHolder.flag;
        CreationExtras defaultViewModelCreationExtras;
        Function0 function0 = this.supplier;
        if (function0 != null) {
            defaultViewModelCreationExtras = (CreationExtras) function0.invoke();
            if (defaultViewModelCreationExtras != null) {
                return defaultViewModelCreationExtras;
            }
        }
        // The fragment passes a null supplier, so for it this path is always taken.
        ViewModelStoreOwner storeOwner = FragmentViewModels.getOwner(this.owner);
        androidx.lifecycle.g factoryOwner;
        if (storeOwner instanceof androidx.lifecycle.g) {
            factoryOwner = (androidx.lifecycle.g) storeOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
    }

    @Override
    public Object invoke() {
        FlagHolder.flag = FlagHolder.flag;
        return creationExtras();
    }
}
