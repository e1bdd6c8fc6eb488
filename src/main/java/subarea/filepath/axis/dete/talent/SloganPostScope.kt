/*
 * Runs SloganPostWorker on the IO dispatcher and returns its ApiResult. It turns any escaping
 * throwable other than cancellation into ApiError(-1) with the no-network message, after logging
 * it.
 */
package subarea.filepath.axis.dete.talent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.Logger2
import unnamed.ResourceUtils
import unnamed.StringDecoder

class SloganPostScope(
    private val active: Boolean,
    private val params: Map<String, Any>
) {
    suspend fun run(): ApiResult<*> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                SloganPostWorker(active, params).run()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiError<Nothing>(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
