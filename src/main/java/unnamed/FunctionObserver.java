/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each value passed to onChanged
 * goes straight to the function, and its return is dropped. Equality and hashing follow the
 * wrapped function, not the wrapper, so two observers built around the same function compare
 * equal. Another object counts as equal only if it is both an Observer and a FunctionAdapter.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer, FunctionAdapter {

        public final Function1 function;

        public FunctionObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public final void onChanged(Object value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            function.invoke(value);
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return function;
        }

        @Override
        public final boolean equals(Object other) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Uses the function's hashCode to stay consistent with equals, which compares
            // functions.
            return getFunctionDelegate().hashCode();
        }

    }
