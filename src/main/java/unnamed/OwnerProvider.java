package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Wraps another producer and casts its result to ModelStoreOwner. Anything else fails with a
 * ClassCastException.
 */
public final class OwnerProvider extends LambdaBase implements Producer {
   public final Producer ownerProducer;

   public OwnerProvider(Producer ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   public final ModelStoreOwner getOwner() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return (ModelStoreOwner)this.ownerProducer.invoke();
   }

   @Override
   public Object invoke() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.getOwner();
   }
}
