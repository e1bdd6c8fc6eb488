package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * A non-null producer with a non-null result wins. Otherwise the owner's default extras are used,
 * or empty extras when the owner has no default factory.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final ApplicationInfoProvider $owner$delegate;

    public CreationExtrasProvider(Function0 function0, ApplicationInfoProvider owner$delegate) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = owner$delegate;
    }

    public final CreationExtras getExtras() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Function0 function0 = this.$extrasProducer;
        CreationExtras creationExtras;
        // HistoryDialogFragment passes a null producer, so it always takes the owner fallback
        // below.
        if (function0 != null) {
            creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        ViewModelStoreOwner owner = FragmentViewModels.ensureViewModelStore$lifecycle_viewmodel_ktx_release(this.$owner$delegate);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        creationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Companion.empty;
        return creationExtras;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getExtras();
    }
}
