/*
 * Supplies CreationExtras for a view model on demand. An optional producer is tried first. Only
 * when it is absent or returns null does the code fall back to the default extras of the owner in
 * the shared lazy, or to CreationExtras.Empty when that owner offers no defaults. invoke just
 * delegates to getExtras.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ExtrasProvider extends Lambda implements Function0 {
   public final Function0 extrasProducer;
   public final Lazy ownerLazy;

   public ExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.ownerLazy = ownerLazy;
   }

   public final CreationExtras getExtras() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Function0 producer = this.extrasProducer;
      CreationExtras extras;
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // The owner lazy is read only on the fallback path, so a non-null producer result leaves the
      // owner untouched by this call.
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         // Owners that do not implement HasDefaultViewModelProviderFactory get empty extras rather
         // than null.
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }

   @Override
   public Object invoke() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.getExtras();
   }
}
