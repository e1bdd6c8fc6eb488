/*
 * Maps a failed join's error code to a dispatcher code and broadcasts it with the error text.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

// Reports the room join result, mapped from the error code, to the event dispatcher
class JoinRoomResultSender(private val roomId: Int, private val result: ApiResult<JoinRoomResponse>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The cast requires result to be ApiResult.Error; any other result throws
        // ClassCastException.
        val error = result as ApiResult.Error
        EventDispatcher.getInstance().broadcastLog(
            roomId,
            when (error.errorCode) {
                // 30000 becomes 513, 34567 becomes 0, and every other code becomes 408.
                30000 -> 513
                34567 -> 0
                else -> 408
            },
            error.error
        )
    }
}
