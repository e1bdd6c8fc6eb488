/*
 * Function0 that calls a one-argument callback with a boolean fixed at construction, so a handler
 * that takes a value can be used where a no-argument action is expected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ToggleValueCallback implements Function0 {
   public final Function1 callback;
   public final boolean flag;

   public ToggleValueCallback(Function1 callback, boolean flag) {
      super();
      this.callback = callback;
      this.flag = flag;
   }

   public final void run() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // The boolean is boxed for Function1.invoke, and the callback's return value is dropped.
      this.callback.invoke(this.flag);
   }

   @Override
   public Object invoke() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.run();
      return Unit.INSTANCE;
   }
}
