package subarea.filepath.axis.dete.talent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.Logger2
import unnamed.ResourceUtils
import unnamed.StringDecoder

/**
 * Executa joinRoomRequest no Dispatchers.IO (pool diferente da thread principal) e devolve erro de rede se algo falhar.
 */
suspend fun joinRoomWrapper(
    noRetry: Boolean,
    uiAlreadyHandled: Boolean,
    params: Map<String, Any>
): ApiResult<Boolean> {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return try {
        // Keeps the blocking call.execute() off the calling thread.
        withContext(Dispatchers.IO) {
            joinRoomRequest(noRetry, uiAlreadyHandled, params)
        }

    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Any Throwable but cancellation is logged and turned into ApiError(-1, no-network
        // text), so this function returns instead of throwing.
        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
        ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
