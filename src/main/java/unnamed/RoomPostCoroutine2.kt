/*
 * Runs roomReqPostBodyCoroutine on Dispatchers.IO, rethrowing cancellation so callers stop as
 * expected, while any other throwable is logged and turned into ApiError(-1) with the no-network
 * string.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R

suspend fun roomPostCoroutine2(
    active: Boolean,
    params: Map<String, Int?>
): ApiResult<Any> = try {
    withContext(Dispatchers.IO) {
        roomReqPostBodyCoroutine(active,params)
    }
} catch (err: CancellationException) {
    throw err
} catch (err: Throwable) {
    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), err)
    ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
}
