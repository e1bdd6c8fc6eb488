/*
 * Bridges a Boolean callback into a suspended coroutine. heartbeatCoroutine hands an instance to
 * quitGroup2, and each invocation, if the continuation is still active, broadcasts a
 * connect-failed event through EventDispatcher and then resumes the waiting continuation.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class HeartbeatCallback(private val continuation: CancellableContinuation<Boolean>) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        resumeIfActive(p1)
    }

    private fun resumeIfActive(value: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (continuation.isActive) {
            EventDispatcher.getInstance().broadcastConnectFailed()
            when (continuation) {
                is CancellableContinuation<*> -> {
                    // isActive is checked again because cancellation between the checks would make
                    // resume throw; any throwable from resume is logged, never rethrown to the
                    // invoker.
                    try {
                        if (continuation.isActive) {
                            continuation.resume(true)
                        }
                    } catch (th: Throwable) {
                        Logger2.errorAsyncWithThrowable(
                            StringDecoder.decode("HBMBSzwKBBtDBg==="),
                            StringDecoder.decode("HBMBSzwKBBtDBg==="), th
                        )
                    }
                }
                else -> throw Exception(StringDecoder.decode("IgcUWk4aBAsOEBwWFhQBFiRPAAwSAkICCwkDMgAACFsaBhkLDgoHFhIUDhZHQQhPBBtdEwwLAjIAAAhbGgYZCw==="))

            }
        }
    }
}
