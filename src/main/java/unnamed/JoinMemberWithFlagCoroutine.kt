/*
 * Works like the plain join coroutine but also passes the encode flag to JoinRoomRequestWithFlag.
 * Failures other than cancellation become ApiError(-1, no-network text) after being logged.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.nown.ciefq.R

import unnamed.ApiResult.ApiError

class JoinMemberWithFlagCoroutine(
    private val active: Boolean,
    private val encode: Boolean,
    private val params: Map<String, Any?>
) {
    suspend fun run(): ApiResult<ErrorState> {
        return try {
            withContext(Dispatchers.IO) {
                JoinRoomRequestWithFlag(active, encode, params).request()
            }
        } catch (e: CancellationException) {
            // Cancellation has to propagate; it must not be reported as a network error.
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}
