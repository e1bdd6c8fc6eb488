/*
 * Turns rejections into delayed resubmissions. rejectedExecution counts each pending retry in the
 * shared counter, and the scheduled callback decrements it before executing the task again, unless
 * the pool has shut down.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CountingRejectionPolicy(private val svgaAbortCounter: AtomicInteger) : java.util.concurrent.ThreadPoolExecutor.DiscardOldestPolicy() {
    companion object {
        @JvmStatic
        fun dispatchCountedRejected(svgaAbortCounter: AtomicInteger, executor: java.util.concurrent.ThreadPoolExecutor, runnable: Runnable) {
            runCountedRejected(svgaAbortCounter, executor, runnable)
        }

        private fun runCountedRejected(svgaAbortCounter: AtomicInteger, executor: java.util.concurrent.ThreadPoolExecutor, runnable: Runnable) {
            svgaAbortCounter.decrementAndGet()
            if (!executor.isShutdown) {
                executor.execute(runnable)
            }
        }
    }

    // Retries a rejected task later; the delay grows by one second per pending retry.
    override fun rejectedExecution(runnable: Runnable?, executor: java.util.concurrent.ThreadPoolExecutor?) {
        if (executor != null && !executor.isShutdown && runnable != null) {
            // The delay uses the count from before the increment, so a count of 0 or 1 gives 1000
            // ms and a count of 3 gives 3000 ms. A retry that is rejected again comes back into
            // this method.
            ThreadPool.postDelayed({ dispatchCountedRejected(svgaAbortCounter, executor, runnable) }, Math.max(1, svgaAbortCounter.andIncrement) * 1000L)
        }
    }
}
