/*
 * Makes the pager and tab row follow an integer state. run reads that state inside snapshotFlow
 * and drops the value present at start, so only later changes scroll anything. It hands those
 * changes to a PageEmitCollector, which launches the scrolls in the given scope.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class ScrollCoordinatorSuspend(
    private val counter: MutableIntState,
    private val pagerState: PagerState,
    private val tabState: TabRowState
) {
    /**
     * Suspends for as long as collection lasts. snapshotFlow skips equal consecutive values, so
     * setting the same page again emits nothing.
     */
    suspend fun run(scope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The page is read inside the flow block, so every change is emitted
        snapshotFlow { pagerPage(counter) }.drop(1).collect(PageEmitCollector(scope, pagerState, tabState))
    }

    companion object {
        fun pagerPage(j: MutableIntState): Int {
            return settledPage(j);
        }

        private fun settledPage(j: MutableIntState): Int {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return j.intValue
        }
    }
}
