/*
 * Takes each value collected from the flow as a Number, converts it to Int and passes it with
 * toEmitter to setPagerPageExternal.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CollectorEmitter<T>(
    val toEmitter: RedDotCounter,
) : FlowCollector<Any?> {
    suspend fun emitPageIndex(index: Int) {
        setPagerPageExternal(toEmitter, index)
    }

    override suspend fun emit(value: Any?) {
        emitPageIndex(
            index = (value as Number).toInt()
        )
    }
}
