/*
 * Supplies the ViewModelStore of the owner held in the shared lazy, creating that owner on first
 * access. invoke delegates to getStore so the provider can be passed as a no-argument function.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreProvider extends Lambda implements Function0 {
   public final Lazy ownerLazy;

   public StoreProvider(Lazy ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   public final ViewModelStore getStore() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
   }

   @Override
   public Object invoke() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.getStore();
   }
}
