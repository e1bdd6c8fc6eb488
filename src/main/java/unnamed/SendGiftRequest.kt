/*
 * Runs sendGiftNetworkTask on the IO dispatcher so its blocking call stays off the caller's
 * thread. CancellationException is rethrown so cancellation still reaches the caller. Any other
 * Throwable is logged and becomes ApiError(-1, no-network text).
 */
package unnamed

import org.nown.ciefq.R

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendGiftRequest(active: Boolean, params: Map<String, Any?>): ApiResult<String> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return try {
        withContext(Dispatchers.IO) {
            sendGiftNetworkTask(active, params)
        }
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        Logger2.log(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
        ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
