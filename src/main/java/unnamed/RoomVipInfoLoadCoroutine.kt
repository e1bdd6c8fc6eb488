/*
 * Runs RoomVipInfoRequestCoroutine on Dispatchers.IO because that request blocks on execute(). Any
 * Throwable that escapes is logged and becomes ApiError(-1) with the no-network string.
 */
package unnamed

import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.Dispatchers

internal suspend fun RoomVipInfoLoadCoroutine(
        action: Boolean, fold: Boolean, mapOfString: Map<*, *>
): ApiResult<ErrorState> = try {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    withContext(Dispatchers.IO) {
        RoomVipInfoRequestCoroutine(action, fold, mapOfString)
    }
} catch (e3: Throwable) {
    Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e3)
    ApiError(-1, ResourceStrings.getString(R.string.mihaa_no_net))
}
