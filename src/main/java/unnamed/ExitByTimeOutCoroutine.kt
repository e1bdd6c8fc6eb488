/*
 * Suspends until FixPopoverController.quitGroup2 invokes the supplied ContinuationResumeListener,
 * then clears the controller's timeout job.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/** 超时处理逻辑 **/
internal class ExitByTimeOutCoroutine(private val controller: FixPopoverController) {

    suspend operator fun invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        suspendCancellableCoroutine<Boolean> { cont ->
            FixPopoverController.quitGroup2(controller, ContinuationResumeListener(cont))
        }
        // Reached only after the continuation resumes; if this coroutine is cancelled first,
        // suspendCancellableCoroutine throws and the timeout job is not cleared here.
        controller.setTimeoutJob(null)
    }
}
