/*
 * Moves the blocking card-detail fetch onto Dispatchers.IO and returns its Result to the caller.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.nown.ciefq.R

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class FetchCardDetailWrapperCoroutine(
    private val active: Boolean,
    private val params: Map<String, Any>,
) {
    suspend operator fun invoke(): Result<MihaaGiftCustomCardDetail> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                FetchCardDetailBodyCoroutine(active, params).invoke()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
