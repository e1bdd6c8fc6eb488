package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

/**
 * Pull-to-refresh list and grid of [items] over a [LoadingController] (as [RefreshLoadMoreList] reads it: visible =
 * refreshing, loading = a next page is on its way, enabled = more pages may follow, completed = the list came back
 * empty). The next page is asked for ([onLoadMore]) when the last item shows. [emptyContent] replaces the items when
 * completed; [loadingContent] / [noMoreContent] end them while loading / once no more pages follow; [header] comes
 * first. [itemContent] gets the index, the item and the number of items.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> PullRefreshList(
    modifier: Modifier = Modifier,
    items: List<T>,
    state: LoadingController,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    key: ((T) -> Any)? = null,
    verticalArrangement: Arrangement.Vertical,
    loadingContent: @Composable () -> Unit = {},
    emptyContent: @Composable () -> Unit = {},
    noMoreContent: @Composable () -> Unit = {},
    header: (@Composable () -> Unit)? = null,
    itemContent: @Composable (index: Int, item: T, size: Int) -> Unit,
) {
    val listState = rememberLazyListState()
    val loadMore = rememberUpdatedState(onLoadMore)
    LaunchedEffect(listState, state, items) {
        snapshotFlow {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            items.isNotEmpty() && last >= listState.layoutInfo.totalItemsCount - 1 && state.isEnabled() &&
                !state.isLoading() && !state.isVisible()
        }.collect { atEnd -> if (atEnd) loadMore.value() }
    }
    PullToRefreshBox(isRefreshing = state.isVisible(), onRefresh = onRefresh, modifier = modifier) {
        if (state.isCompleted()) {
            emptyContent()
        } else {
            LazyColumn(state = listState, verticalArrangement = verticalArrangement) {
                if (header != null) item { header() }
                itemsIndexed(items, key?.let { k -> { _: Int, item: T -> k(item) } }) { index, item ->
                    itemContent(index, item, items.size)
                }
                if (state.isLoading()) {
                    item { loadingContent() }
                } else if (!state.isEnabled()) {
                    item { noMoreContent() }
                }
            }
        }
    }
}

/**
 * The grid form of [PullRefreshList]: [columns] fixed columns; header and end slots span the row. Its empty page
 * comes before the loading slot (the order of its Java callers' arguments).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> refreshableGrid(
    modifier: Modifier = Modifier,
    items: List<T>,
    columns: Int,
    state: LoadingController,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    key: ((T) -> Any)? = null,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    emptyContent: @Composable () -> Unit = {},
    loadingContent: @Composable () -> Unit = {},
    noMoreContent: @Composable () -> Unit = {},
    header: (@Composable () -> Unit)? = null,
    itemContent: @Composable (index: Int, item: T, size: Int) -> Unit,
) {
    val gridState = rememberLazyGridState()
    val loadMore = rememberUpdatedState(onLoadMore)
    LaunchedEffect(gridState, state, items) {
        snapshotFlow {
            val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            items.isNotEmpty() && last >= gridState.layoutInfo.totalItemsCount - 1 && state.isEnabled() &&
                !state.isLoading() && !state.isVisible()
        }.collect { atEnd -> if (atEnd) loadMore.value() }
    }
    PullToRefreshBox(isRefreshing = state.isVisible(), onRefresh = onRefresh, modifier = modifier) {
        if (state.isCompleted()) {
            emptyContent()
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns), state = gridState, verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
            ) {
                if (header != null) item(span = { GridItemSpan(maxLineSpan) }) { header() }
                itemsIndexed(items, key?.let { k -> { _: Int, item: T -> k(item) } }) { index, item ->
                    itemContent(index, item, items.size)
                }
                if (state.isLoading()) {
                    item(span = { GridItemSpan(maxLineSpan) }) { loadingContent() }
                } else if (!state.isEnabled()) {
                    item(span = { GridItemSpan(maxLineSpan) }) { noMoreContent() }
                }
            }
        }
    }
}
