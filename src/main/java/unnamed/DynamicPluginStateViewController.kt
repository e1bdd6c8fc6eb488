/*
 * Lays out a horizontally scrollable tab row with SubcomposeLayout. The tabs are measured first,
 * then placed, and only then is the indicator composed from the resulting tab positions. Those
 * positions are also handed to TabState. The file also keeps a page index that follows a pager
 * only while it is not dragged, creates saveable tab state, and animates pager page changes.
 */
package unnamed

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun TabRowContent(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    state: TabState,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = { tabPositions ->
        TabDefaults.Indicator(Modifier, tabPositions[state.selectedTabIndex])
    },
    tabSpacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    tabs: @Composable () -> Unit
) {
    SubcomposeLayout(
        modifier = modifier.horizontalScroll(state.scrollState).clipToBounds()
    ) { constraints ->
        val tabPlaceables = subcompose(TabRowSlots.Tabs, tabs).map {
            // A zero minimum width lets each tab take its own content width instead of being
            // stretched to the row's minimum.
            it.measure(constraints.copy(minWidth = 0))
        }
        val spacing = tabSpacing.roundToPx()
        val startPadding = contentPadding.calculateStartPadding(layoutDirection)
        val endPadding = contentPadding.calculateEndPadding(layoutDirection)
        // Both paddings plus every tab, with the spacing only between tabs
        var totalWidth = (endPadding + startPadding).roundToPx()
        tabPlaceables.forEachIndexed { index, placeable ->
            if (index != 0) {
                totalWidth += spacing
            }
            totalWidth += placeable.width
        }
        // The row is as tall as the tallest tab, or 0 when there are no tabs.
        val tabRowHeight = tabPlaceables.maxByOrNull { it.height }?.height ?: 0

        // For example, paddings of 16 px on each side with tabs of 100 and 80 px and a spacing of
        // 8 give a width of 16+16+100+8+80 = 220.
        layout(totalWidth, tabRowHeight) {
            val tabPositions = mutableListOf<TabPosition>()
            var left = 0
            tabPlaceables.forEachIndexed { index, placeable ->
                // The first tab starts after the start padding, the others after the spacing
                val x = left + if (index != 0) spacing else startPadding.roundToPx()
                placeable.placeRelative(x, verticalAlignment.align(placeable.height, tabRowHeight))
                // Continuing that example, the first tab gets x = 16, then left = 116, and the
                // second tab gets x = 124. The end padding only widens the row and never moves a
                // tab.
                tabPositions.add(TabPosition(x.toDp(), placeable.width.toDp()))
                left = x + placeable.width
            }
            // The indicator is composed inside the placement block because tabPositions only exist
            // after placement. Fixed constraints make it span the whole row.
            subcompose(TabRowSlots.Indicator) {
                indicator(tabPositions)
            }.forEach {
                it.measure(Constraints.fixed(totalWidth, tabRowHeight)).placeRelative(0, 0)
            }
            // This runs on every layout pass, so the state always holds the latest positions,
            // density scope, direction and padding.
            state.updateLayoutInfo(
                TabRowLayoutInfo(tabPositions, this@SubcomposeLayout, layoutDirection, contentPadding)
            )
        }
    }
}

/**
 * Follows the pager's current page, but only while the user is not dragging it.
 * A drag calls [PagerStateHolder.hideOverlay].
 */
@Composable
fun PagerStateHolder.collectPageAsState(): MutableIntState {
    // Stays 0 until the first emission copies the pager's current page.
    val page = remember { mutableIntStateOf(0) }
    val isDragged = pagerState.interactionSource.collectIsDraggedAsState()
    // Keyed on the holder, so the collector restarts for a new holder. A change in isEnabled also
    // emits, but only the drag flag and the page affect the result.
    LaunchedEffect(this) {
        snapshotFlow { Triple(isDragged.value, isEnabled, pagerState.currentPage) }
            .collect(PagerStateEmitter(page))
    }
    // Emits on every change of the drag flag, and FlagEmitter acts only when it is true.
    LaunchedEffect(Unit) {
        snapshotFlow { isDragged.value }
            .collect(FlagEmitter(this@collectPageAsState, isDragged))
    }
    return page
}

/**
 * The Saver lets the tab state outlive recreation of the composition.
 */
@Composable
fun rememberTabState(): TabState = rememberSaveable(saver = TabDefaults.Saver) { TabState() }

/**
 * Suspends until the 250 ms animation finishes or its coroutine is cancelled.
 */
suspend fun animateToPage(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(
        page,
        animationSpec = tween(durationMillis = 250, easing = LinearOutSlowInEasing)
    )
}
