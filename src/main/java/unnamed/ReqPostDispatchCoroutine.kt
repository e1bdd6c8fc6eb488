package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

object ReqPostDispatchCoroutine {
    // Runs the request on the IO dispatcher; any failure becomes a no-network error
    suspend fun run(
        active: Boolean,
        params: Map<String, Any?>
    ): Result<Any> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        return try {
            // The blocking call leaves the caller's thread. Anything thrown there, cancellation
            // excepted, is caught below and becomes the -1 no-network error.
            withContext(Dispatchers.IO) {
                ReqPostBodyCoroutine.run(active, params)
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {

            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), ex)
            Result.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
        }
    }
}
