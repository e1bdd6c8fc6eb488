/*
 * Suspends the caller until the callback passed to quitGroup2 resumes it; cancelling the caller
 * also ends the wait, and the Boolean result is discarded.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal suspend fun heartbeatCoroutine(controller: FixPopoverController) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    suspendCancellableCoroutine<Boolean> { continuation ->
        controller.quitGroup2(HeartbeatCallback(continuation))
    }
}
