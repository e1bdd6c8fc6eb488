/*
 * Holds a suspend block and runs it when invoked; the scope argument is not used, so the block
 * runs in the caller's coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * 在协程作用域中执行传入的挂起代码块
 */
internal class IoLaunchContinuation(private val block: suspend () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        block()
    }
}
