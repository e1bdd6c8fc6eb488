/*
 * Wraps signInRequestAlt in a suspend call on the IO dispatcher and turns any thrown error into an
 * ApiResult. With this wrapper, callers such as SignInCoroutine always get a value back instead of
 * an exception, unless the coroutine is cancelled.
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
import unnamed.StatsModel
import unnamed.StringDecoder

class SignInFallbackRequest(
    private val active: Boolean,
    private val option: Boolean,
    private val params: Map<String, Any>
) {
    suspend fun run(): ApiResult<StatsModel> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            // Run the request on the IO dispatcher
            withContext(Dispatchers.IO) {
                signInRequestAlt(active, option, params)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
