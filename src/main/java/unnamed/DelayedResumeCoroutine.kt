/*
 * Resumes a waiting continuation with true after a fixed one-second delay, but only if both the
 * given scope and the continuation are still active at that point.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/** 等待 1s 后再恢复回调 **/
internal class DelayedResumeCoroutine(private val cont: CancellableContinuation<Boolean>) {

    suspend operator fun invoke(scope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // delay is cancellable, so if the scope's job is cancelled during the 1000 ms wait it
        // throws CancellationException and cont is not resumed from here.
        delay(1000L)
        if (scope.isActive) {
            if (cont.isActive) {
                try {
                    // A double resume throws IllegalStateException, and the catch below logs it
                    // rather than crashing the scope.
                    if (cont.isActive) {
                        cont.resume(true)
                    }
                } catch (e: Throwable) {
                    Logger2.errorAsyncWithThrowable(StringDecoder.decode("HBMBSzwKBBtDBg==="), StringDecoder.decode("HBMBSzwKBBtDBg==="), e)
                }
            }
        }
    }
}
