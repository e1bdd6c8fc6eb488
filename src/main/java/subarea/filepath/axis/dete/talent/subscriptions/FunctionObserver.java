package subarea.filepath.axis.dete.talent.subscriptions;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;


import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.util.Consumer;
import androidx.lifecycle.Observer;

/**
 * Adapts a Function1 to Consumer. Two observers are equal when they wrap equal functions, and
 * hashCode follows the wrapped function to stay consistent with equals.
 */
public final class FunctionObserver implements Consumer, Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.function.invoke(obj);
    }

    /** As an observer of a LiveData: each value goes to the function. */
    @Override
    public final void onChanged(Object obj) {
        accept(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The other object must implement both interfaces. Anything else is unequal even if it
        // wraps the same function.
        if ((other instanceof Consumer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getFunctionDelegate().hashCode();
    }
}
