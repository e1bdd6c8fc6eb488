package unnamed

/**
 * 只向下游发出 JoinStatus 类型元素的流
 */
 class FilteredFlow<T>(private val upstream: EventFlow<T>) : EventFlow<T> {
    override suspend fun collect(collector: SuspendEmitter<T>) {
        // Each collect call wraps its own collector, so filtering applies per collection.
        val filteringCollector = FilteringFlowCollector(collector)
        upstream.collect(filteringCollector)
    }
}
