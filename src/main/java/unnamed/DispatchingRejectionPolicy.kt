package unnamed

class DispatchingRejectionPolicy : java.util.concurrent.ThreadPoolExecutor.DiscardOldestPolicy() {
    companion object {
        /**
         * Resubmits through execute, so a second rejection comes back to this policy.
         */
        fun dispatchRejected(executor: java.util.concurrent.ThreadPoolExecutor, runnable: Runnable) {
            runRejected(executor, runnable)
        }

        private fun runRejected(executor: java.util.concurrent.ThreadPoolExecutor, runnable: Runnable) {
            executor.execute(runnable)
        }
    }

    // Runs the rejected task in place of the oldest queued one and retries the displaced task after 2 seconds.
    override fun rejectedExecution(runnable: Runnable, executor: java.util.concurrent.ThreadPoolExecutor) {
        // After shutdown the rejected task is dropped.
        if (!executor.isShutdown) {
            // Removes the oldest queued task to make room for the new one.
            val discarded = executor.queue.poll() as Runnable?
            executor.execute(runnable)
            discarded?.let {
                ThreadPool.postDelayed({ dispatchRejected(executor, it) }, 2000L)
            }
        }
    }
}
