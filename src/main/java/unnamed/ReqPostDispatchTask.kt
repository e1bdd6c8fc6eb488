package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Runs the form post on the IO dispatcher. Any throwable but a cancellation escaping it becomes Result.Error(-1) with
 * the no-network message instead of propagating.
 */
suspend fun reqPostDispatchTask(
    active: Boolean,
    body: Map<String, Any?>,
): Result<Any> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    try {
        // use kotlin IO dispatcher
        return withContext(Dispatchers.IO) {
            reqPostIoTask(active, body)
        }
    } catch(e: CancellationException) {
        throw e
    } catch(e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
