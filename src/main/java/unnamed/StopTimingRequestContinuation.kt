package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Suspend lambda over a CoroutineScope: sends the room's stop-timing request, built from the
 * controller's type, through CoroutineRunner.runScoped.
 */
class StopTimingRequestContinuation(
    completion: Continuation<Unit>?, val controller: FixPopoverController
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val map = RequestParams.INSTANCE.roomRequest(controller.type) as MutableMap<String, Any>
        CoroutineRunner.runScoped { JoinRoomCoroutine(true, map)() }
    }
}
