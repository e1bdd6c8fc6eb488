package subarea.filepath.frames.launguage.bach.bootstrap.recordings;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.CreationExtras;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.ViewModelOwner;

/**
 * initializer may be null. The activity passes null, so for that screen the owner's default extras
 * are always used.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final Function0 initializer;
   public final ViewModelOwner owner;

   public CreationExtrasProvider(Function0 initializer, ViewModelOwner owner) {
      super(0);
      this.initializer = initializer;
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.a();
   }

   // Uses the supplied extras when present, otherwise the owner's defaults.
   public final CreationExtras a() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      CreationExtras extras;
      Function0 producer = this.initializer;
      // A producer that returns null is treated like a missing one. It is invoked on every call
      // and its result is not cached.
      if (producer != null) {
         CreationExtras produced = (CreationExtras)producer.invoke();
         extras = produced;
         if (produced != null) {
            return extras;
         }
      }

      extras = this.owner.getDefaultViewModelCreationExtras();
      return extras;
   }
}
