/*
 * Runs SyncGuardianRequest on the IO dispatcher, passing both flags and params through unchanged.
 * Anything it throws becomes ApiError(-1) with the no-network string.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult
import unnamed.GuardianPageResult
import unnamed.Logger2
import unnamed.ResourceUtils
import unnamed.StringDecoder

internal class SyncGuardianTask(
    private val index: Boolean,
    private val cert: Boolean,
    private val params: Map<String, Any?>,
) {
    suspend fun run(): ApiResult<GuardianPageResult> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                SyncGuardianRequest(index, cert, params).run()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
