package unnamed

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scroll state of a row of tabs laid out in a lazy row: scrollToTab brings the tab at an index into
 * view.
 */
class TabRowState(val listState: LazyListState = LazyListState()) {

    suspend fun scrollToTab(index: Int) {
        listState.animateScrollToItem(index)
    }
}
