/*
 * Moves the blocking request onto Dispatchers.IO and returns its ApiResult.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal suspend fun roomReqPostCoroutine2(
    isDataCollected: Boolean,
    params: Map<String, Any?>
): ApiResult<Any> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    try {
        return withContext(Dispatchers.IO){
            roomReqPostBodyCoroutine(isDataCollected, params)
        }
    } catch (th: CancellationException) {
        throw th
    } catch (th: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), th)
        return ApiResult.Failure(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
