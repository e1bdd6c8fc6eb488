/*
 * Runs FamilyInfoFetchCoroutine on Dispatchers.IO so its blocking execute call leaves the caller's
 * thread, and turns any exception that escapes into Error(-1) with the no-net string.
 */
package subarea.filepath.axis.dete.talent

import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlinx.coroutines.Dispatchers
import unnamed.Result.Error
import unnamed.GiftRecord
import unnamed.Logger2
import unnamed.Result
import unnamed.ResourceStrings
import unnamed.StringDecoder

class FamilyInfoFetcher(val active: Boolean, val params: Map<String, Any?>) {
    suspend fun fetch(): Result<GiftRecord> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                FamilyInfoFetchCoroutine(active, params).fetch()
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (th: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), th)
            Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
