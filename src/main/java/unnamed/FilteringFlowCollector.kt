/*
 * Forwards an emitted value to the wrapped downstream collector only when it is a JoinStatus; any
 * other value is dropped without an error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤流收集器
 */
internal class FilteringFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // 过滤条件：只处理特定类型的数据
        if (shouldEmit(value)) {
            downstream.emit(value)
        }
    }

    private fun shouldEmit(value: T): Boolean {
        return value is JoinStatus
    }
}
