package unnamed;

import androidx.fragment.app.Fragment;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Uses the producer's extras, falling back to the activity's defaults when the producer is null or
 * returns null. The picker fragment passes null.
 */
public final class CreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Fragment $this_viewModels;

    public CreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_viewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CreationExtras defaultCreationExtras;
        Function0 function0 = this.$extrasProducer;
        return (function0 == null || (defaultCreationExtras = (CreationExtras) function0.invoke()) == null) ? this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras() : defaultCreationExtras;
    }
}
