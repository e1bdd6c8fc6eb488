/*
 * Function0 that creates a snapshot MutableLongState starting at 0; INSTANCE is the shared
 * supplier, and each invoke call returns a new, separate state object.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;

public final class ZeroDurationSupplier implements Function0<MutableLongState> {

    public static final ZeroDurationSupplier INSTANCE = new ZeroDurationSupplier();

    public final MutableLongState createZeroValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return SnapshotLongStateKt.mutableLongStateOf(0L);
    }

    /**
     * Delegates to createZeroValue, so no state is kept between calls.
     */
    @Override
    public MutableLongState invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.createZeroValue();
    }
}
