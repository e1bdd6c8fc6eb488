package unnamed

import androidx.core.util.Consumer
import kotlin.jvm.internal.FunctionAdapter
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Adapts a Kotlin function to Consumer. Equality and hash follow the wrapped function, so two
 * wrappers of the same function compare equal.
 */
internal class FunctionObserverWrapper(private val function: Function1<Any?, Unit>) : Consumer<Any?>, FunctionAdapter {
    override fun accept(value: Any?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return function
        }

    override fun equals(other: Any?): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Equality requires the other object to be both a Consumer and a FunctionAdapter with an
        // equal delegate.
        return other is Consumer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return getFunctionDelegate().hashCode()
    }

}
