/*
 * Runs RequestCoroutine on Dispatchers.IO because its execute call blocks the thread. Anything
 * thrown except cancellation becomes Error(-1) with the no-network text.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.filepath.frames.fecth.moderation.AdSplashMediatorRequestSerializer
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class RequestWrapperCoroutine(private val flag: Boolean, private val params: Map<String, Any>) {
    internal suspend operator fun invoke(): ApiResult<AdSplashMediatorRequestSerializer> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        try {
            return withContext(Dispatchers.IO) {RequestCoroutine(flag, params).invoke()}
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            // Anything but cancellation thrown here is logged and turned into the no-net
            // error.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), error)
        }
        return ApiResult.Error(-1, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
