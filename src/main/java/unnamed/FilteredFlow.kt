/*
 * Wraps an upstream flow so that each collection passes through a FilteringFlowCollector, which
 * lets only JoinStatus values reach the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

/**
 * 只向下游发出 JoinStatus 类型元素的流
 */
 class FilteredFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val filteringCollector = FilteringFlowCollector(collector)
        upstream.collect(filteringCollector)
    }
}
