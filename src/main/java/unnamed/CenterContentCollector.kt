package unnamed

class CenterContentCollector(
    val counter: RedDotCounter,
    val toEmitter: RedDotCounter,
) {
    // Skips the current page value and forwards every later change to toEmitter.
    suspend fun collectPageIndex() {
        // snapshotFlow emits the current value as soon as collection starts, and drop(1) discards
        // it. collect keeps suspending until the calling coroutine is cancelled.
        FlowOperators.drop(
            SnapshotFlows.snapshotFlow(PageStateSupplier(counter, 1)), 1
        )
            .collect(CollectorEmitter<Any?>(toEmitter))
    }

    companion object {
        @JvmStatic
        fun readCounter(counter: RedDotCounter): Int = readCounterPrivate(counter)

        private fun readCounterPrivate(counter: RedDotCounter): Int {
            return readPagerPage(counter)
        }
    }
}
