package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Supplies view model creation extras, preferring an explicit producer over the owner's defaults.
 */
public final class ExtrasProvider extends LambdaBase implements Producer {
   public final Producer extrasProducer;
   public final LazyRef ownerLazy;

   public ExtrasProvider(Producer extrasProducer, LazyRef ownerLazy) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.ownerLazy = ownerLazy;
   }

   public final ModelCreationExtras getExtras() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Producer producer = this.extrasProducer;
      ModelCreationExtras extras;
      // A null producer, or one that yields null, falls through to the owner's defaults.
      if (producer != null) {
         extras = (ModelCreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      ModelStoreOwner owner = FragmentViewModels.ownerOf(this.ownerLazy);
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      // Owners without a default factory get ModelCreationExtras.Empty.INSTANCE, never null.
      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = ModelCreationExtras.Empty.INSTANCE;
      }

      return extras;
   }

   @Override
   public Object invoke() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.getExtras();
   }
}
