/*
 * Moves FetchFamilyInfoCall onto Dispatchers.IO, where its blocking execute may run, and returns
 * its ApiResult. CancellationException is rethrown so coroutine cancellation still propagates. Any
 * other Throwable is logged and becomes ApiError(-1) with the no-network string, the same result
 * the call returns from its own catch.
 */
package subarea.filepath.axis.dete.talent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult
import unnamed.GiftRecord
import unnamed.Logger2
import unnamed.ResourceUtils
import unnamed.StringDecoder

class FetchFamilyInfoWrapper(val active: Boolean, val encode: Boolean, val params: MutableMap<String, Any>) {

    suspend operator fun invoke(): ApiResult<GiftRecord> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            return withContext(Dispatchers.IO) {
                val call = FetchFamilyInfoCall(active, encode, params)
                call.invoke()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
