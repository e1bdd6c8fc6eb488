package unnamed;

import subarea.liveable.common.FlagHolder;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy owner;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    /**
     * The owner is resolved lazily, so the store is read on first use rather than at construction.
     */
    public final ViewModelStore viewModelStore() {
        FlagHolder.flag = FlagHolder.flag;
        return FragmentViewModels.getOwner(this.owner).getViewModelStore();
    }

    @Override
    public Object invoke() {
        FlagHolder.flag = FlagHolder.flag;
        return viewModelStore();
    }
}
