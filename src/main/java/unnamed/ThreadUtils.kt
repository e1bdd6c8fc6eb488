/*
 * Holds app-wide executors and a shared coroutine scope. The io, callback, AsyncTask and
 * single-thread pools are built in init, while the SVGA pool and the scope are created on first
 * use through lazy holders. Each thread factory names its threads with a decoded prefix plus a
 * counter, and the execute helpers hand an AsyncTask or Runnable to the matching pool.
 */
package unnamed

import android.os.AsyncTask
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger

object ThreadUtils {
    /**
     * These are per-factory name counters. Each is read and incremented under a lock on this
     * object, so the first thread of a pool gets suffix 0.
     */
    var runThreadCount = 0
    var counterThreadCount = 0
    var threadCount = 0

    private val scopeHolder = lazy { createScope() }
    val ioExecutor: ThreadPoolExecutor
    val callbackExecutor: java.util.concurrent.ThreadPoolExecutor
    val asyncTaskExecutor: java.util.concurrent.ThreadPoolExecutor
    private val lazyExecutorHolder = lazy { createSvgaPool() }
    val singleThreadExecutor: java.util.concurrent.ExecutorService

    init {
        // A pool only adds threads past its core size when the queue refuses work. This unbounded
        // queue never refuses, so at most 3 threads run and further tasks wait.
        ioExecutor = java.util.concurrent.ThreadPoolExecutor(3, Runtime.getRuntime().availableProcessors() * 2, 40L, java.util.concurrent.TimeUnit.SECONDS, java.util.concurrent.LinkedBlockingQueue<Runnable>(), ThreadFactory { runnable -> newRunThread(this, runnable) })
        // The queue holds 10 tasks. Threads grow from 3 toward 10 only once the queue is full, and
        // with 10 running and 10 waiting the next task goes to DispatchingRejectionPolicy.
        callbackExecutor = java.util.concurrent.ThreadPoolExecutor(3, 10, 60L, java.util.concurrent.TimeUnit.SECONDS, java.util.concurrent.LinkedBlockingQueue<Runnable>(10), ThreadFactory { runnable -> newNumberedThread(runnable) }, DispatchingRejectionPolicy())
        // The unbounded queue keeps this pool at 2 threads.
        asyncTaskExecutor = java.util.concurrent.ThreadPoolExecutor(2, 10, 60L, java.util.concurrent.TimeUnit.SECONDS, java.util.concurrent.LinkedBlockingQueue<Runnable>(), ThreadFactory { runnable -> newCountedThread(runnable) }, java.util.concurrent.ThreadPoolExecutor.DiscardOldestPolicy())
        singleThreadExecutor = Executors.newSingleThreadExecutor(ThreadFactory { runnable -> newNamedThread(runnable) })
    }

    fun newNumberedThread(runnable: Runnable) = newNumberedThreadWithName(runnable)
    fun newNamedThread(runnable: Runnable) = newFixedNameThread(runnable)
    /**
     * Unlike getScope, this returns a new scope on every call rather than the shared one.
     */
    fun getDefaultScope() = createScope()
    fun newCountedThread(runnable: Runnable) = newCountedThreadWithName(runnable)
    fun newSvgaThread(svgaThreadCounter: AtomicInteger, runnable: Runnable) = newSvgaNamedThread(svgaThreadCounter, runnable)
    fun createSvgaPool() = createSvgaThreadPool()
    fun newRunThread(utils: ThreadUtils, runnable: Runnable) = newRunNamedThread(utils, runnable)

    /**
     * SupervisorJob lets a failed child coroutine fail alone, without cancelling the scope or its
     * other children.
     */
    private fun createScope() = CoroutineScope(SupervisorJob().plus(Dispatchers.Default))
    private fun newCountedThreadWithName(runnable: Runnable) = Thread(runnable, StringDecoder.decode("Cx0QQAIAFgoDTg===") + synchronized(this) { threadCount++ })
    fun getScope() = scopeHolder.value
    @Keep
    @JvmStatic fun executeOnAsyncTaskPool(task: AsyncTask<*, *, *>) { task.executeOnExecutor(asyncTaskExecutor) }
    @JvmStatic fun executeOnSingleThread(runnable: Runnable) = singleThreadExecutor.execute(runnable)
    @JvmStatic fun executeOnCallbackPool(runnable: Runnable) = callbackExecutor.execute(runnable)
    @Keep
    @JvmStatic fun executeOnIoPool(task: AsyncTask<*, *, *>) { task.executeOnExecutor(ioExecutor) }
    @JvmStatic fun executeOnIoQueue(runnable: Runnable) = ioExecutor.execute(runnable)
    fun getLazyExecutor() = lazyExecutorHolder.value
    @JvmStatic fun launchDefault(block: suspend CoroutineScope.() -> Unit) = getScope().launch(block = block)
    @JvmStatic fun launchIO(block: suspend () -> Unit) = getScope().launch(Dispatchers.IO) { block() }
    @JvmStatic fun launchMain(block: suspend CoroutineScope.() -> Unit) = getScope().launch(Dispatchers.Main, block = block)

    @JvmStatic
    fun <T> launchIOCallback(block: () -> T, callback: (T) -> Unit): Job {
        return getScope().launch(Dispatchers.IO) {
            val value = block()
            withContext(Dispatchers.Main) {
                callback(value)
            }
        }
    }

    private fun newFixedNameThread(runnable: Runnable) = Thread(runnable, StringDecoder.decode("Ax0AA0M=="))
    private fun newNumberedThreadWithName(runnable: Runnable) = Thread(runnable, StringDecoder.decode("Ax0JSUNC=") + synchronized(this) { counterThreadCount++ })
    private fun newRunNamedThread(utils: ThreadUtils, runnable: Runnable) = Thread(runnable, StringDecoder.decode("HBoIXBpCWg===") + synchronized(this) { runThreadCount++ })
    private fun createSvgaThreadPool(): java.util.concurrent.ThreadPoolExecutor {
        val svgaAbortCounter = AtomicInteger(0)
        val svgaThreadCounter = AtomicInteger(0)
        // For example, 8 processors give a shape of 8, so up to 16 threads and a queue of 32. 4
        // processors are raised to 5, giving 10 threads and a queue of 20. Both counters belong to
        // this pool alone.
        val poolShape = Math.max(5, Runtime.getRuntime().availableProcessors())
        return java.util.concurrent.ThreadPoolExecutor(4, poolShape * 2, 60L, java.util.concurrent.TimeUnit.SECONDS,
                java.util.concurrent.LinkedBlockingQueue<Runnable>(poolShape * 4),
                ThreadFactory { runnable -> newSvgaThread(svgaThreadCounter, runnable) },
                CountingRejectionPolicy(svgaAbortCounter))
    }

    /**
     * The suffix is the counter value before the increment, starting from 0.
     */
    private fun newSvgaNamedThread(svgaThreadCounter: AtomicInteger, runnable: Runnable) = Thread(runnable, StringDecoder.decodeFormatted("HAQATzoHBQtPB0RICxgHEwZxTV5RXw===", svgaThreadCounter.andIncrement))
}
