/*
 * Runs a MicListRequest on the IO dispatcher. Any failure thrown there is logged and turned into a
 * Result.Error with code -1 and the no-network string. A CancellationException is rethrown so that
 * cancellation still reaches the caller.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R

class MicListFetcher(
    private val forceRefresh: Boolean,
    private val encodeParams: Boolean,
    private val params: Map<String, Any>
) {
    suspend operator fun invoke(): Result<MihaaUserInfo.BatchUserRes> {
        return try {
            withContext(Dispatchers.IO) {
                MicListRequest(forceRefresh, encodeParams, params).invoke()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            Result.Error(
                -1,
                ResourceStrings.getString(R.string.mihaa_no_net)
            )
        }
    }
}
