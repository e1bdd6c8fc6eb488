/*
 * Runs noticeRequestWorker on Dispatchers.IO so its blocking execute call stays off the caller's
 * thread, and maps any other throwable to ApiError(-1) with the no-network string.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun noticeRequestCoroutine(
    authInactive: Boolean,
    virtualForm: Map<String, Any>
): ApiResult<ServiceInfo> {
    return try {
        withContext(Dispatchers.IO) {
            noticeRequestWorker(authInactive, virtualForm)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still cancels normally.
        throw e
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiResult.ApiError(-1, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_no_net))
    }
}
