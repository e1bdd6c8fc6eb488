package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R

internal suspend fun falseFlagNetCall(
    encrypted: Boolean,
    active: Boolean, params: Map<String, Any>): ApiResult<FamilyInfo> {
    return try {
        // encrypted decides whether netCallBody encrypts params; any Throwable other than
        // cancellation becomes ApiError(-1) with no-network text.
        return withContext(Dispatchers.IO) { netCallBody(encrypted, active, params) }
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (error: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), error)
        val msg = ResourceUtils.getString(R.string.mihaa_no_net)
        ApiError(-1, msg)
    }
}
