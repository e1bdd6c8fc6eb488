/*
 * Moves the tab row and the pager to one fixed page at the same time. run launches two coroutines
 * in the given scope: one calls scrollToTab and one jumps the pager with scrollToPage, which does
 * not animate. run returns without waiting for either.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class ScrollLaunchSuspend(
    private val tabState: TabRowState,
    private val page: Int,
    private val pagerState: PagerState
) {
    suspend fun run(scope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        scope.launch {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            tabState.scrollToTab(page)
        }
        scope.launch {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            pagerState.scrollToPage(page)
        }
    }
}
