/*
 * Adapts a one-argument Boolean callback to a suspended coroutine: when invoked, it resumes the
 * waiting CancellableContinuation with true, whatever value it receives. ExitByTimeOutCoroutine
 * passes one to FixPopoverController.quitGroup2, so its suspension can end once this callback
 * runs.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/** 回调触发时恢复等待中的协程 **/
internal class ContinuationResumeListener(private val cont: CancellableContinuation<Boolean>) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (cont.isActive) {
            EventDispatcher.getInstance().broadcastConnectFailed()
            if (cont !is CancellableContinuation<*>) {
                throw Exception(StringDecoder.decode("IgcUWk4aBAsOEBwWFhQBFiRPAAwSAkICCwkDMgAACFsaBhkLDgoHFhIUDhZHQQhPBBtdEwwLAjIAAAhbGgYZCw==="))
            }
            try {
                // Resuming a continuation that has already been resumed throws
                // IllegalStateException, so the catch logs any such failure instead of letting it
                // escape to whoever invoked the callback.
                if (cont.isActive) {
                    cont.resume(true)
                }
            } catch (e: Throwable) {
                Logger2.errorAsyncWithThrowable(StringDecoder.decode("HBMBSzwKBBtDBg==="), StringDecoder.decode("HBMBSzwKBBtDBg==="), e)
            }
        }
    }
}
