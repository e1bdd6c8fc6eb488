package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Links a tab row to a pager. After [onTabClick] the target page follows the pager's settled page only, so the
 * pages passed on the way of the tab's scroll animation are not reported; after a swipe it follows the page the
 * pager is heading to.
 */
class TabRowPager(val pagerState: PagerState) {
    internal var tabClicked by mutableStateOf(false)

    fun onTabClick() {
        tabClicked = true
    }
}

/** The page a [TabRowPager] reports as selected (see [TabRowPager]). */
@Composable
fun rememberTabRowTargetPage(pager: TabRowPager): State<Int> {
    LaunchedEffect(pager) {
        snapshotFlow { pager.pagerState.isScrollInProgress }.collect { scrolling ->
            if (!scrolling) pager.tabClicked = false
        }
    }
    return remember(pager) {
        derivedStateOf { if (pager.tabClicked) pager.pagerState.settledPage else pager.pagerState.targetPage }
    }
}

/** Calls [onPageChange] with the pager's current page: once at first, then on each change. */
@Composable
fun PagerPageChangeEffect(pagerState: PagerState, onPageChange: (Int) -> Unit) {
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page -> onPageChange(page) }
    }
}

/**
 * A horizontally scrolling row of tabs: [content] emits the tabs, [spacing] apart, inside [contentPadding];
 * [indicator] is drawn over the row.
 */
@Composable
fun TabStrip(
    modifier: Modifier,
    verticalAlignment: Alignment.Vertical,
    state: TabRowState,
    indicator: @Composable () -> Unit,
    spacing: Dp,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) {
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = verticalAlignment,
            content = content,
        )
        indicator()
    }
}
