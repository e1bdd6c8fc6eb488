package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function0;

/**
 * Shared Function0 whose invoke returns a mutable long value that starts at 0.
 */
public final class ZeroDurationSupplier implements Function0 {

    public static final ZeroDurationSupplier INSTANCE = new ZeroDurationSupplier();

    public final MutableLongValue createZeroValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Called again on every invoke, not cached in the singleton.
        return LongStates.mutableLongValueOf(0L);
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.createZeroValue();
    }
}
