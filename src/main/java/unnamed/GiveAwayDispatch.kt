/*
 * Runs a GiveAwayRequest on the IO dispatcher and turns anything it throws into an ApiError with
 * code -1 and the no-network text, so callers get an ApiResult instead of an exception.
 */
package unnamed

import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class GiveAwayDispatch(
    private val active: Boolean,
    private val encode: Boolean,
    private val params: Map<String, Any>
) {

    suspend fun dispatch(): ApiResult<*> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        return try {
            withContext(Dispatchers.IO) {
                GiveAwayRequest(active, encode, params).request()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; the Throwable branch below
            // would otherwise report it as a network error.
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiError<Nothing>(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
