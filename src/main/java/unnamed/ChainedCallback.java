/*
 * Function0 wrapper that runs another Function0: invoke calls run, run calls the wrapped callback
 * and drops whatever it returns, and invoke then returns Unit.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChainedCallback implements Function0 {
   public final Function0 callback;

   public ChainedCallback(Function0 callback) {
      super();
      this.callback = callback;
   }

   public final void run() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // A null callback fails here, when the wrapper runs, not at construction.
      this.callback.invoke();
   }

   @Override
   public Object invoke() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.run();
      return Unit.INSTANCE;
   }
}
