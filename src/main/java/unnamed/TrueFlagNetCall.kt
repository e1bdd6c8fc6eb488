/*
 * Runs FamilyIMNumRequest on the IO dispatcher. Cancellation is rethrown so it still propagates,
 * and any other Throwable is logged and returned as ApiError(-1) with no-network text.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R

internal suspend fun trueFlagNetCall(
    active: Boolean, params: Map<String, Any>): ApiResult<FamilyInfo> {
    return try {
        return withContext(Dispatchers.IO) { FamilyIMNumRequest(active, params)() }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), error)
        val msg = ResourceUtils.getString(R.string.mihaa_no_net)
        ApiError(-1, msg)
    }
}
