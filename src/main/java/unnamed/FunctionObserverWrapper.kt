package unnamed

import kotlin.jvm.internal.FunctionAdapter
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Adapts a Kotlin function to Consumer2. Equality and hash follow the wrapped function, so two
 * wrappers of the same function compare equal.
 */
internal class FunctionObserverWrapper(private val function: Function1<Any?, Unit>) : Consumer2<Any?>, FunctionAdapter {
    override fun accept(value: Any?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        function.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return function
        }

    override fun equals(other: Any?): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Equality requires the other object to be both a Consumer2 and a FunctionAdapter with an
        // equal delegate.
        return other is Consumer2<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return functionDelegate.hashCode()
    }

}
