/* Stand-in for androidx.paging:paging-compose (not served): LazyPagingItems over paging-common's PagingDataPresenter. */
package androidx.paging.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The items of a paged [flow] as Compose state: the loaded items (null for a placeholder), their count and the load
 * states. Reading an item through [get] tells the pager which index is shown, so it loads the next page near the end.
 */
class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {
    private val presenter = object : PagingDataPresenter<T>(EmptyCoroutineContext) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            loaded = snapshot()
        }
    }

    private var loaded: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot())

    var loadState: CombinedLoadStates by mutableStateOf(
        CombinedLoadStates(notLoading, notLoading, notLoading, LoadStates(notLoading, notLoading, notLoading), null)
    )
        private set

    val itemCount: Int get() = loaded.size

    operator fun get(index: Int): T? {
        presenter[index]
        return loaded[index]
    }

    fun peek(index: Int): T? = loaded[index]

    fun refresh() = presenter.refresh()

    internal suspend fun collect() = coroutineScope {
        launch { presenter.loadStateFlow.collect { if (it != null) loadState = it } }
        flow.collectLatest { presenter.collectFrom(it) }
    }

    private companion object {
        val notLoading = LoadState.NotLoading(false)
    }
}

/** Collects this paged flow into a [LazyPagingItems] while the caller stays in the composition. */
@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(
    context: CoroutineContext = EmptyCoroutineContext,
): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) { withContext(context) { items.collect() } }
    return items
}

/** One list row per item of [items], with its index; a row's [key] is its index while the item is a placeholder. */
fun <T : Any> LazyListScope.itemsIndexed(
    items: LazyPagingItems<T>,
    key: ((index: Int, item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(index: Int, value: T?) -> Unit,
) {
    items(
        items.itemCount,
        if (key == null) null else { index -> items.peek(index)?.let { key(index, it) } ?: index },
    ) { index -> itemContent(index, items[index]) }
}
