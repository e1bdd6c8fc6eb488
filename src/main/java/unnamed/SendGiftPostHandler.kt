/*
 * Treats the result as an ApiError and broadcasts its code and message as a notice.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendGiftPostHandler(r: ApiResult<String>) {
    r as ApiResult.ApiError
    EventDispatcher.getInstance().broadcastNotice(r.errorCode, r.error, false)
}
