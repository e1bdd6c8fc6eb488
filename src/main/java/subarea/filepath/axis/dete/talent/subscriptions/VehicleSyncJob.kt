package subarea.filepath.axis.dete.talent.subscriptions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import unnamed.ApiResult
import unnamed.CarData
import unnamed.Logger2
import unnamed.ResourceUtils
import unnamed.StringDecoder

/**
 * Moves the blocking request onto the IO dispatcher. Cancellation is passed on; anything else thrown there is logged and mapped to
 * code -1 with the no-network text.
 */
suspend fun vehicleSyncJob(active: Boolean, params: Map<String, Any?>): ApiResult<CarData> {
    return try {
        withContext(Dispatchers.IO) {
            vehicleSyncRequest(
                active,
                params
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
