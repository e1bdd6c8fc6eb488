package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ToggleCallback implements Function0 {
   public final Function1 callback;
   public final boolean flag;

   public ToggleCallback(Function1 callback, boolean flag) {
      super();
      this.callback = callback;
      this.flag = flag;
   }

   public final void run() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Boolean value = this.flag;
      this.callback.invoke(value);
   }

   @Override
   public Object invoke() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.run();
      return Unit.a;
   }
}
