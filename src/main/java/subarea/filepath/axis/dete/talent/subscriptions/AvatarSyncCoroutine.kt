package subarea.filepath.axis.dete.talent.subscriptions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.Logger2
import unnamed.RecordListResponse
import unnamed.ResourceStrings
import unnamed.Result
import unnamed.StringDecoder

/**
 * 在 IO 线程执行同步头像请求
 */
internal class AvatarSyncCoroutine(
    private val syncFlag: Boolean,
    private val params: Map<String, Any?>
) {
    /**
     * Moves the blocking request onto Dispatchers.IO. Anything other than cancellation that escapes withContext is mapped
     * to Result.Error(-1) with the no-network message.
     */
    suspend operator fun invoke(): Result<RecordListResponse> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                AvatarSyncRequestCoroutine(syncFlag, params)()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            val msg = ResourceStrings.getString(R.string.mihaa_no_net)
            Result.Error(-1, msg)
        }
    }
}
