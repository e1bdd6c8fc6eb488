package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one request block off the main thread, on the IO dispatcher, and hands back what the block
 * returns. The request helpers call it under each of these names.
 */
object CoroutineRunner {

    suspend fun <T> run(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

    suspend fun <T> runScoped(block: suspend CoroutineScope.() -> T): T = run(block)

    suspend fun <T> runScope(block: suspend CoroutineScope.() -> T): T = run(block)

    suspend fun <T> runInScope(block: suspend CoroutineScope.() -> T): T = run(block)

    suspend fun <T> runInContext(block: suspend CoroutineScope.() -> T): T = run(block)

    suspend fun <T> runSuspend(block: suspend CoroutineScope.() -> T): T = run(block)

    suspend fun <T> execute(block: suspend CoroutineScope.() -> T): T = run(block)

    suspend fun <T> runAsync(block: suspend CoroutineScope.() -> T): T = run(block)

    suspend fun <T> runTask(block: suspend CoroutineScope.() -> T): T = run(block)

    suspend fun <T> withResult(block: suspend CoroutineScope.() -> T): T = run(block)
}
