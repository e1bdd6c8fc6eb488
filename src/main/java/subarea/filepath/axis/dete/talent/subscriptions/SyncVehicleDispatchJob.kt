package subarea.filepath.axis.dete.talent.subscriptions

import org.nown.ciefq.R
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.CarData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import unnamed.Logger2
import unnamed.ResourceUtils
import unnamed.StringDecoder
import kotlinx.coroutines.withContext

/**
 * Moves the blocking request onto the IO dispatcher. Anything but cancellation thrown while
 * switching maps to the same ApiError(-1) as inside.
 */
suspend fun syncVehicleDispatch(
    loading: Boolean,
    encodeParams: Boolean,
    params: Map<String, Any?>
): ApiResult<CarData> {
    return try {
        withContext(Dispatchers.IO) {
            syncVehicleRequest(loading, encodeParams, params)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
