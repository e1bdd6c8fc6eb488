package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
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
 * A pull-to-refresh list of [items] that asks for the next page ([onLoadMore]) when its last item shows. It reads
 * [state] (a [LoadingController]): visible = refreshing, loading = a next page is on its way, enabled = more pages
 * may follow, completed = the list came back empty. [emptyContent] replaces the list when completed;
 * [loadingContent] and [noMoreContent] end the list while loading / once no more pages follow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> RefreshLoadMoreList(
    modifier: Modifier,
    items: List<T>,
    state: LoadingController,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    verticalArrangement: Arrangement.Vertical,
    emptyContent: @Composable () -> Unit,
    loadingContent: @Composable () -> Unit,
    noMoreContent: @Composable () -> Unit,
    itemContent: @Composable (index: Int, item: T, isLast: Boolean) -> Unit,
) {
    val listState = rememberLazyListState()
    val loadMore = rememberUpdatedState(onLoadMore)
    LaunchedEffect(listState, state, items) {
        snapshotFlow {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            items.isNotEmpty() && last >= items.size - 1 && state.isEnabled() && !state.isLoading() && !state.isVisible()
        }.collect { atEnd -> if (atEnd) loadMore.value() }
    }
    PullToRefreshBox(isRefreshing = state.isVisible(), onRefresh = onRefresh, modifier = modifier) {
        if (state.isCompleted()) {
            emptyContent()
        } else {
            LazyColumn(state = listState, verticalArrangement = verticalArrangement) {
                itemsIndexed(items) { index, item -> itemContent(index, item, index == items.size - 1) }
                if (state.isLoading()) {
                    item { loadingContent() }
                } else if (!state.isEnabled()) {
                    item { noMoreContent() }
                }
            }
        }
    }
}
