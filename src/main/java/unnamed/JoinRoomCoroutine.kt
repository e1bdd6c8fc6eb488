/*
 * Entry point for one join-room request: the caller suspends while JoinRoomRequestCoroutine runs
 * on an IO thread, then continues on its own context with an ApiResult rather than an exception.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError

internal class JoinRoomCoroutine(
    private val active: Boolean,
    private val params: MutableMap<String, Any>,
) {

    /**
     * Moves the blocking request onto Dispatchers.IO; a CancellationException is
     * rethrown, and whatever else escapes is mapped to ApiError(-1).
     */
    suspend operator fun invoke(): ApiResult<Any> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                JoinRoomRequestCoroutine(active, params)()
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation structured; swallowing it would turn a cancelled
            // request into an ordinary ApiError and let the parent coroutine carry on.
            throw e
        } catch (e: Throwable) {
            // JoinRoomRequestCoroutine catches Throwable inside its own try block, so this branch
            // only sees failures that arise outside that block.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // 网络异常
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
