/*
 * Bridges a Boolean callback into a suspended coroutine: when invoked, it resumes the held
 * continuation with true if that continuation is still active, and otherwise broadcasts the
 * controller's event bus through EventDispatcher.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class BooleanResumeCallback(
    val continuation: CancellableContinuation<Boolean>,
    val controller: FixPopoverController
) :
    Function1<Boolean, Unit> {
    /**
     * p1 is never read, so an active continuation always resumes with true whatever value arrives.
     */
    override fun invoke(p1: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val cont = continuation
        if (cont.isActive) {
            val value = true
            if (cont !is CancellableContinuation<*>) throw java.lang.Exception(
                StringDecoder.decode(
                    "IgcUWk4aBAsOEBwWFhQBFiRPAAwSAkICCwkDMgAACFsaBhkLDgoHFhIUDhZHQQhPBBtdEwwLAjIAAAhbGgYZCw==="
                )
                )
            // isActive is checked again right before resuming because cancellation can happen in
            // between; anything resumeWith throws is logged rather than passed to the caller.
            try {
                if (cont.isActive) cont.resumeWith(kotlin.Result.success(value))
            } catch (e: Throwable) {
                Logger2.errorAsyncWithThrowable(
                    StringDecoder.decode("HBMBSzwKBBtDBg==="),
                    StringDecoder.decode("HBMBSzwKBBtDBg==="), e
                )
            }

        } else {
            EventDispatcher.getInstance().broadcastMessage(controller.eventBus)
        }
    }
}
