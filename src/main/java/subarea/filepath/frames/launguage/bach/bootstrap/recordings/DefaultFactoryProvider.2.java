package subarea.filepath.frames.launguage.bach.bootstrap.recordings;

import androidx.lifecycle.ViewModelProvider;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.ViewModelOwner;

/**
 * Supplies the view model factory to ViewModelLazy. It reads the owner's default factory each time
 * it is invoked and caches nothing.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {
   public final ViewModelOwner owner;

   public DefaultFactoryProvider(ViewModelOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.a();
   }

   public final ViewModelProvider.Factory a() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.owner.getDefaultViewModelProviderFactory();
   }
}
