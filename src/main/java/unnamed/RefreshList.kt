@file:JvmName("RefreshListKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The pull-to-refresh, load-more list of [items] over [state] ([RefreshLoadMoreList]) as the Java screens call it:
 * [itemContent] gets each row's index, item and index again. [emptyContent] shows when the list came back empty,
 * [loadingContent] / [noMoreContent] end the list while a page loads / when no more follow. [listState] and [key]
 * are taken as given; the rows keep their own order.
 */
@Composable
fun <T> refreshList(
    modifier: Modifier,
    items: List<T>,
    state: LoadingController,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    listState: LazyListState? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    emptyContent: @Composable () -> Unit = {},
    loadingContent: (@Composable () -> Unit)? = null,
    noMoreContent: (@Composable () -> Unit)? = null,
    key: ((Int, T) -> Any)? = null,
    itemContent: @Composable (Int, T, Int) -> Unit,
) {
    RefreshLoadMoreList(
        modifier, items, state, onRefresh, onLoadMore, verticalArrangement, emptyContent,
        loadingContent ?: {}, noMoreContent ?: {},
    ) { index, item, _ -> itemContent(index, item, index) }
}
