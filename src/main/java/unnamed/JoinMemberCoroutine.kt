/*
 * Runs a JoinRoomRequest on the IO dispatcher. Any failure other than cancellation is logged and
 * turned into ApiError with code -1 and the no-network text.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.nown.ciefq.R

import unnamed.ApiResult.ApiError

class JoinMemberCoroutine(
    private val active: Boolean,
    private val params: Map<String, Any?>
) {
    suspend fun run(): ApiResult<ErrorState> {
        return try {
            withContext(Dispatchers.IO) {
                JoinRoomRequest(active, params).request()
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller still cancels this call instead of turning it
            // into an ApiError.
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
