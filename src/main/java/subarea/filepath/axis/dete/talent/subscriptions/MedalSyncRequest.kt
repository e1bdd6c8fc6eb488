package subarea.filepath.axis.dete.talent.subscriptions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import unnamed.Result
import unnamed.HistoryRecord
import unnamed.Logger2
import unnamed.ResourceUtils
import unnamed.StringDecoder

/**
 * Throws only on cancellation: any other failure in the IO call is logged and returned as Error with code -1 and the
 * no-network text.
 */
suspend fun medalSyncRequest(active: Boolean, direct: Boolean, params: Map<String, Any?>): Result<HistoryRecord> {
    return try {
        withContext(Dispatchers.IO) { medalSyncWithFlagCoroutine(active, direct, params as MutableMap<String, Any?>) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        Result.Error(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
