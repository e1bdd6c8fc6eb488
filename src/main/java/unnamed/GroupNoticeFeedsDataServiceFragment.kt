/*
 * Requests a recommendation list in the fragment's lifecycle scope and puts a successful result
 * into the fragment's adapter. topicRecomList builds the parameters, picks the request mode from
 * SnsCapaAlbumExport.isConnected(), and passes the result to RequestUtils.handleResult, whose
 * success callback calls applyRecomList.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.frames.fecth.moderation.AdSplashMediatorRequestSerializer

class GroupNoticeFeedsDataServiceFragment : AbsFragment(){

    fun topicRecomList() {
        lifecycleScope.launch {
            val p: HashMap<String, Any> = RecomListFactory.recomList()
            var resultApi: ApiResult<AdSplashMediatorRequestSerializer>
            if (SnsCapaAlbumExport.isConnected()) {
                resultApi = ApiDispatchers.request<AdSplashMediatorRequestSerializer>(
                    true, params = p,
                )
            } else {
                // Only this branch adds the common parameters to p before the request made with
                // false.
                RequestUtils.addCommonParams(p)
                resultApi = ApiDispatchers.request<AdSplashMediatorRequestSerializer>(
                    false, params = p
                )
            }

            RequestUtils.handleResult(resultApi,{ data ->
                applyRecomList(data)
            })
        }
    }

    private fun applyRecomList(b: ApiResult.ApiSuccess<AdSplashMediatorRequestSerializer>) {
        try {
            // Skips the update when the fragment is not active; any exception is printed and
            // dropped, so the list stays as it was.
            if (this.isActive) {
                val adapter = this.getAdapter()

                adapter?.setItems(b.data.data_list)

            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
