/*
 * Runs dynamicKeyFetchBodyCoroutine on Dispatchers.IO and logs any other throwable, turning it
 * into ApiError(-1) with the no-network message.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R

suspend fun dynamicKeyFetchCoroutine(
    active: Boolean,
    params: Map<String, Int?>
): ApiResult<Map<String, Any?>> = try {
    withContext(Dispatchers.IO) {
        dynamicKeyFetchBodyCoroutine(active,params)
    }
} catch (err: CancellationException) {
    // Cancellation is rethrown so that cancelling the caller still stops it.
    throw err
} catch (err: Throwable) {
    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), err)
    ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
}
