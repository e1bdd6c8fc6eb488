package unnamed;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    public final ViewModelStore getStore() {
        // The owner comes from the lazy, so it is resolved only when the store is first needed.
        return FragmentViewModels.ownerOf(this.lazy).getViewModelStore();
    }

    @Override
    public Object invoke() {
        return getStore();
    }
}
