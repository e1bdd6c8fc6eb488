package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow

/**
 * One page load of a paged list: the page's rows, or the error code and message.
 */
sealed class Result3<out T> {
    class Success<T>(val data: List<T>) : Result3<T>()

    class Error(val errorCode: Int, val error: String?) : Result3<Nothing>()
}

/**
 * Paged lists of the view models: [create] pages through [load] from page 1 until a page comes back empty, kept
 * in the view model's scope.
 */
object PagingFlows {
    fun <T : Any> create(viewModel: ViewModel, load: suspend (Int) -> Result3<T>): Flow<PagingData<T>> =
        Pager(PagingConfig(pageSize = 20)) {
            object : PagingSource<Int, T>() {
                override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
                    val page = params.key ?: 1
                    return when (val result = load(page)) {
                        is Result3.Success -> LoadResult.Page(
                            result.data, if (page == 1) null else page - 1, if (result.data.isEmpty()) null else page + 1,
                        )
                        is Result3.Error -> LoadResult.Error(RuntimeException(result.error))
                    }
                }
            }
        }.flow.cachedIn(viewModel.viewModelScope)
}
