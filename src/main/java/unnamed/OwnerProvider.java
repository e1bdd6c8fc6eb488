/*
 * Turns a producer into a ViewModelStoreOwner supplier. ReportFragment wraps it in a lazy, so
 * getOwner normally runs only on that lazy's first read.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Wraps another producer and casts its result to ViewModelStoreOwner. Anything else fails with a
 * ClassCastException.
 */
public final class OwnerProvider extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   public OwnerProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   public final ViewModelStoreOwner getOwner() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // The producer is invoked afresh on every call; caching is left to the surrounding lazy.
      return (ViewModelStoreOwner)this.ownerProducer.invoke();
   }

   @Override
   public Object invoke() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.getOwner();
   }
}
