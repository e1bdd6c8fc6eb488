/*
 * Builds request parameters from the view model and posts them through the logged-in or logged-out
 * request path; on success the result's cells go to the view model's LiveData, and failures leave
 * it unchanged.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

import subarea.filepath.axis.SnsCapaAlbumExport

class RefreshCoroutine(private val viewModel: DriveModeEmptyViewViewModel) {

    suspend operator fun invoke() {
        val map = RequestParams.build(9, viewModel.queryParams())
        val result = if (SnsCapaAlbumExport.Companion.isLoggedIn()) {
            coroutineScope {
                PostRequestSafeCoroutine(true, map).invoke() // 调用新的协程
            }
        } else {
            RequestUtils.prepare(map)
            coroutineScope {
                PostRequestDispatchCoroutine(false, false, map).invoke() // 调用新的协程
            }
        }

        if(result is ApiResult.Success){
            // A null cell list is posted as an empty list.
            val list = result.data.getCells() ?: emptyList()
            viewModel.itemsLiveData().postValue(list)
        }
    }
}
