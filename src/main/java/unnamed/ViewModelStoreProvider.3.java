package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Supplies the store from the lazily resolved owner. Calling it resolves the owner if that has not
 * happened yet.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ApplicationInfoProvider $owner$delegate;

    public ViewModelStoreProvider(ApplicationInfoProvider owner$delegate) {
        super(0);
        this.$owner$delegate = owner$delegate;
    }

    public final ViewModelStore getStore() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return FragmentViewModels.ensureViewModelStore$lifecycle_viewmodel_ktx_release(this.$owner$delegate).getViewModelStore();
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getStore();
    }
}
