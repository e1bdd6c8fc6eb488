/*
 * Zero-argument function that calls the wrapped producer and casts its result to
 * ViewModelStoreOwner. HistoryDialogFragment wraps it in a Lazy so the producer runs once.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public OwnerStoreProvider(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    public final ViewModelStoreOwner getOwner() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Nothing is cached here: each call runs the producer again, and a result that is not an
        // owner fails with ClassCastException.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getOwner();
    }
}
