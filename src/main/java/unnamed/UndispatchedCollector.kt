/*
 * Wraps a downstream collector: each emitted value goes to withContextBlock along with the fixed
 * context, a contextState computed once at construction, and a lambda that forwards to the
 * downstream emit.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class UndispatchedCollector<T>(downstream: FlowCollector<T>, private val context: CoroutineContext) : FlowCollector<T> {
    private val contextState = context.contextState()
    private val emitRef: suspend (T) -> Unit = { value ->
        downstream.emit(value)
    }

    override suspend fun emit(value: T) {
        withContextBlock(context, value, contextState, emitRef)
    }
}
