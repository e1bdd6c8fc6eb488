/*
 * Runs the blocking cancel request on the IO dispatcher and turns any failure other than coroutine
 * cancellation into an error result with code -1 and the no-network string.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * 取消打开粉丝连麦 coroutine 封装
 */
internal suspend fun CancelCallFansCoroutine2(isTest: Boolean, params: Map<String, Any>): ApiResult<out Any> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return try {
        withContext(Dispatchers.IO) {
            CancelCallFansRequest(isTest, params)
        }
    } catch (err: CancellationException) {
        // Rethrown so that cancelling the caller still propagates; otherwise the Throwable branch
        // below would swallow it as an error result.
        throw err
    } catch (err: Throwable) {
        Logger2.errorAsyncNoMessage(
            StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="),
            err
        )
        ApiResult.ApiError(
            -1,
            ResourceUtils.getString(R.string.mihaa_no_net)
        )
    }
}
