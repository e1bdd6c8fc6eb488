package subarea.filepath.frames.launguage.bach.bootstrap.recordings;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.ViewModelOwner;
import unnamed.ViewModelStore;

/**
 * Called by ViewModelLazy when it resolves the view model. Returning the owner's own store scopes
 * the view model to that owner's lifetime.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final ViewModelOwner owner;

   public ViewModelStoreProvider(ViewModelOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.a();
   }

   public final ViewModelStore a() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.owner.getViewModelStore();
   }
}
