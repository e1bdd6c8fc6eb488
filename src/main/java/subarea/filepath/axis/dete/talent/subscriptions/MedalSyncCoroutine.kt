package subarea.filepath.axis.dete.talent.subscriptions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.HistoryRecord
import unnamed.Logger2
import unnamed.Result
import unnamed.ResourceStrings
import unnamed.StringDecoder

/**
 * 封装了错误处理的请求
 */
suspend fun medalSyncCoroutine(
    active: Boolean,
    param: MutableMap<String, Any?>
): Result<HistoryRecord> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    // The inner function already catches Throwable; this catch covers what escapes withContext
    // itself and maps it to Error(-1). Cancellation is rethrown.
    return try {
        withContext(Dispatchers.IO) {
            medalSyncRequestCoroutine(active, param)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
