/*
 * Runs the medals post request on the IO dispatcher and returns its result, turning any failure
 * other than cancellation into an ApiError with code -1 and a no-network message.
 */
package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.HistoryRecord
import unnamed.Logger2
import unnamed.ResourceUtils
import unnamed.StringDecoder

suspend fun medalsPostDispatch(
    successSilent: Boolean,
    encode: Boolean,
    requestData: Map<String, Any?>
): ApiResult<HistoryRecord> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    return try {
        withContext(Dispatchers.IO) {
            medalsPostCoroutine(successSilent, encode, requestData)
        }
    } catch (throwable: CancellationException) {
        // Cancellation is rethrown so the calling coroutine stops as usual rather than receiving
        // an error result.
        throw throwable
    } catch (throwable: Throwable) {
        // Every other throwable is logged before being replaced by the -1 error.
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), throwable)
        // 找不到域名、连接超时
        ApiError(
            -1,
            ResourceUtils.getString(R.string.mihaa_no_net)
        )
    }
}
