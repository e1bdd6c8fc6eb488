/*
 * Runs BannerRequestSuspend on Dispatchers.IO so its blocking execute call leaves the caller's
 * thread. Any throwable that escapes, except cancellation, becomes ApiError(-1) with the
 * no-network string.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError

/**
 * 在后台调度器执行请求，出错时返回无网络错误
 */
class BannerRequestWrapper2(
    private val active: Boolean,
    private val encrypt: Boolean,
    private val params: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResult<List<ActionPayload>> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                BannerRequestSuspend(active, encrypt, params).invoke()
            }
        } catch (throwable: CancellationException) {
            // Rethrown so that cancelling the coroutine still propagates, instead of being turned
            // into an error result.
            throw throwable
        } catch (throwable: Throwable) {
            Logger2.i(
                StringDecoder.decode(
                    "IhsPTw89EhpcDA8MEjIDGwJAGg==="
                ),
                throwable
            )
            ApiError(
                -1,
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
        }
    }
}
