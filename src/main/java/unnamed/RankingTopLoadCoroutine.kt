/*
 * Loads the hall ranking and publishes its cards to the view model's flow; when SnsCapaAlbumExport
 * reports no connection, it prepares the parameters and fetches directly without encoding.
 */
package unnamed

import subarea.filepath.axis.SnsCapaAlbumExport

class RankingTopLoadCoroutine(private val viewModel: BannerListViewModel) {
    suspend fun run() {
        val qMap = RewardParamsFactory.createParams()
        val result = if (SnsCapaAlbumExport.isConnected()) {
            viewModel.loadHallRanking(true, qMap)
        } else {
            RequestUtils.prepareParams(qMap)
            RankingFetchDispatchCoroutine(false, false, qMap).run()
        }

        result?.let {
            RequestUtils.onSuccess(it) { data -> postRankingList(viewModel, data) }
        }
    }

    companion object {
        // 将榜单列表发布给观察者
        private fun postRankingList(mVM: BannerListViewModel, aResult: ApiResult.ApiSuccess<CardListParcel>) {
            // A null data or cards list leaves the flow's current value unchanged.
            aResult.data?.cards?.let { BannerListViewModel.getFlow(mVM).value = it }
        }
    }
}
