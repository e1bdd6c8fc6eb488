package unnamed;

import subarea.liveable.common.FlagHolder;

public final class StoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 supplier;

    public StoreOwnerSupplier(Function0 function0) {
        super(0);
        this.supplier = function0;
    }

    /**
     * Throws ClassCastException if the supplier returns something that is not a
     * ViewModelStoreOwner.
     */
    public final ViewModelStoreOwner getOwner() {
        FlagHolder.flag = FlagHolder.flag;
        Object invoke = this.supplier.invoke();
        return (ViewModelStoreOwner) invoke;
    }

    @Override
    public Object invoke() {
        FlagHolder.flag = FlagHolder.flag;
        return getOwner();
    }
}
