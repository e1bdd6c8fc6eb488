package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Runs the conditional post on the IO dispatcher. Cancellation is rethrown; any other escaping throwable becomes Result.Error(-1)
 * with the no-network message.
 */
suspend fun conditionalReqPostDispatchTask(
    active: Boolean,
    optional: Boolean,
    body: Map<String, Any?>,
): Result<Any> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    try {
        // use kotlin IO dispatcher
        return withContext(Dispatchers.IO) {
            conditionalReqPostIoTask(active, optional, body)
        }
    } catch(e: Throwable) {
        if (e is CancellationException) throw e
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        return Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
