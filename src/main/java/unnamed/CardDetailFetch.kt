/*
 * Runs the blocking card-detail request on the IO dispatcher. Any thrown failure is logged and
 * becomes ApiError(-1) with the no-network message.
 */
package unnamed

import unnamed.StringDecoder.decode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

suspend fun fetchCardDetail(active: Boolean, encode: Boolean, params: Map<String, Any>): ApiResult<MihaaGiftCustomCardDetail> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return try {
        withContext(Dispatchers.IO) { cardDetailRequest(active, encode, params) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
