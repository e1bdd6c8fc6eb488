/*
 * Runs PostRequestCoroutine on Dispatchers.IO so its blocking execute stays off the caller's
 * thread; cancellation is rethrown, and any other throwable is logged and returned as Error(-1)
 * with the no-network text.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.nown.ciefq.R

class PostRequestDispatchCoroutine(private val loggedIn: Boolean,
    private val convertParams: Boolean,
    private val params: Map<String, Any>,) {
    suspend operator fun invoke(): ApiResult<HistoryRecord2> {
        return try {
            withContext(Dispatchers.IO) {  // 使用 IO 调度器，避免阻塞主线程
                PostRequestCoroutine(loggedIn, convertParams, params).invoke()  // 调用新的协程
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.logError(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.Error(-1,ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
