package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Scroll state of a row of tabs laid out in a lazy row: scrollToTab brings the tab at an index into
 * view. selectedIndex is the highlighted tab (Compose state), set by select.
 */
class TabRowState(val listState: LazyListState = LazyListState()) {
    var selectedIndex by mutableIntStateOf(0)
        private set

    fun select(index: Int) {
        selectedIndex = index
    }

    suspend fun scrollToTab(index: Int) {
        listState.animateScrollToItem(index)
    }
}

/** A [TabRowState] kept across recompositions, first tab selected. */
@Composable
fun rememberTabRowState(): TabRowState = remember { TabRowState() }
