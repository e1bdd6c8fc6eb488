package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Resolves the owner through the shared lazy on every call and returns that owner's store.
 */
public final class StoreProvider extends LambdaBase implements Producer {
   public final LazyRef ownerLazy;

   public StoreProvider(LazyRef ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   public final ModelStore getStore() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return FragmentViewModels.ownerOf(this.ownerLazy).getViewModelStore();
   }

   @Override
   public Object invoke() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.getStore();
   }
}
