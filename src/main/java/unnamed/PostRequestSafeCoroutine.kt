package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.nown.ciefq.R

class PostRequestSafeCoroutine(private val loggedIn: Boolean,  private val params: Map<String, Any>, ) {
    suspend operator fun invoke(): ApiResult<HistoryRecord2> {
        return try {
            // Every Throwable but cancellation is logged and returned as Error(-1) with the
            // no-network text, so nothing reaches the caller.
            withContext(Dispatchers.IO) {  // 使用 IO 调度器，避免阻塞主线程
                refreshPost(loggedIn, params)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.logError(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)

            ApiResult.Error(-1,ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
