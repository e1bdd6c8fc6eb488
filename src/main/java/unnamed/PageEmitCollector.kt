/*
 * Turns each Int collected from a flow into a page change for both a pager and a tab row. emit
 * passes the value to scrollToPage, which launches two coroutines in the given scope: one animates
 * the pager to that page and one scrolls the tabs to the same index. Neither launch is awaited.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import androidx.compose.foundation.pager.PagerState

class PageEmitCollector(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val tabState: TabRowState
) : FlowCollector<Int> {
    // Launches the pager scroll and the tab update side by side
    suspend fun scrollToPage(targetPage: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        scope.launch {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val scrollRange = targetPage
            pagerState.animateScrollToPage(scrollRange)
        }
        scope.launch {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            tabState.scrollToTab(targetPage)
        }
    }

    /**
     * scrollToPage returns right after launching, so each new value starts its own pair of
     * coroutines even while earlier ones still run.
     */
    override suspend fun emit(value: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        scrollToPage(value)
    }
}
