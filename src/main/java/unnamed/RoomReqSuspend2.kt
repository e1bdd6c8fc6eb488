/*
 * Public twin of roomReqSuspend: it runs roomReqBody on the IO dispatcher, rethrows cancellation,
 * and maps any other throwable to an error with code -1 and the no-network text.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import unnamed.ApiResult.ApiError

suspend fun roomReqSuspend2(active: Boolean, params: Map<String?, Any?>): ApiResult<Any?> {
    return try {
        withContext(Dispatchers.IO) {
            roomReqBody(active, params)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
