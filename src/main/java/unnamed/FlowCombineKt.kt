/*
 * Merges two flows into one through a transform. combineFlows hands both flows straight to the
 * library combine. combine wraps combineTransform in its own Flow and casts the latest pair of
 * values from the args array back to T1 and T2.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun <T1, T2, R> combineFlows(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (T1, T2) -> R
): Flow<R> = kotlinx.coroutines.flow.combine(flow1, flow2, transform)

@Suppress("UNCHECKED_CAST")
fun <T1, T2, R> combine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (T1, T2) -> R
): Flow<R> {
    return object : Flow<R> {
        /**
         * Each collect call starts a new combineTransform, so every collector subscribes to both
         * source flows afresh.
         */
        override suspend fun collect(collector: FlowCollector<R>) {
            kotlinx.coroutines.flow.combineTransform<Any?, R>(flow, flow2) { args ->
                emit(transform(args[0] as T1, args[1] as T2))
            }.collect(collector)
        }
    }
}

// Array factory for the combined values that always yields null
private fun <T> nullFunctionProvider(): () -> Array<T>? = { null }
