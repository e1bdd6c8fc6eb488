package unnamed

import kotlinx.coroutines.CoroutineScope
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

// Reports a failed room join (code 502) to the event dispatcher
class JoinRoomFailureSender(private val roomId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Always reports code 502 with an empty message, whatever caused the failure.
        EventDispatcher.getInstance().broadcastLog(roomId, 502, "")
    }
}
