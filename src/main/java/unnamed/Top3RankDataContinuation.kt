/*
 * Loads top-3 rank data and turns it into one RecordDetails row per rank category, posted to
 * viewModel.historyList. loadTop3RankData chooses the request variant by
 * SnsCapaAlbumExport.isApprovalEnabled(). The same flag decides whether the game row appears. Each
 * row copies up to the first three values into code, detail and summary.
 */
package unnamed

import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * Success callback for the rank request.
 */
fun buildRankData(viewModel: BannerListViewModel, result: ApiResult.Success<ResponseData2>) {
    populateRankList(viewModel, result)
}

private fun populateRankList(viewModel: BannerListViewModel, result: ApiResult.Success<ResponseData2>) {
    // Rows are added in order: room, gift, charm, game, cp. A null category adds no row, so an
    // empty list can still be posted. For example, a giftRank with 2 entries sets code and detail
    // and leaves summary unset.
    val list = ArrayList<RecordDetails>()
    val data = result.data as ResponseData2?
    if (data != null) {
        val roomRanks = data.roomRank
        if (roomRanks != null) {
            val item = RecordDetails()
            item.name = ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_roomRank)
            if (roomRanks.size > 0) item.code = roomRanks[0].value
            if (roomRanks.size > 1) item.detail = roomRanks[1].value
            if (roomRanks.size > 2) item.summary = roomRanks[2].value
            list.add(item)
        }
        val giftRanks = data.giftRank
        if (giftRanks != null) {
            val item = RecordDetails()
            item.name = ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_giftRank)
            if (giftRanks.size > 0) item.code = giftRanks[0].value
            if (giftRanks.size > 1) item.detail = giftRanks[1].value
            if (giftRanks.size > 2) item.summary = giftRanks[2].value
            list.add(item)
        }
        val charmRanks = data.charmRank
        if (charmRanks != null) {
            val item = RecordDetails()
            item.name = ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_charmRank)
            if (charmRanks.size > 0) item.code = charmRanks[0].value
            if (charmRanks.size > 1) item.detail = charmRanks[1].value
            if (charmRanks.size > 2) item.summary = charmRanks[2].value
            list.add(item)
        }
        // The game row is built only when approval is disabled.
        if (!SnsCapaAlbumExport.isApprovalEnabled()) {
            val gameRanks = data.gameRank
            if (gameRanks != null) {
                val item = RecordDetails()
                item.name = ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_game)
                if (gameRanks.size > 0) item.code = gameRanks[0].value
                if (gameRanks.size > 1) item.detail = gameRanks[1].value
                if (gameRanks.size > 2) item.summary = gameRanks[2].value
                list.add(item)
            }
        }
        val cpRanks = data.cpRank
        if (cpRanks != null) {
            val item = RecordDetails()
            item.name = ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cpRank)
            // CP entries only fill the first two slots
            if (cpRanks.size > 0) item.code = cpRanks[0].value
            if (cpRanks.size > 1) item.detail = cpRanks[1].value
            list.add(item)
        }
        // Not reached when data is null, so historyList keeps its previous value in that case.
        viewModel.historyList.value = list
    }
}

suspend fun loadTop3RankData(viewModel: BannerListViewModel) {
    val map = RequestFactory.createTop3Params()
    // The approval branch sends the map without RequestUtils.addCommonParams.
    val response = if (SnsCapaAlbumExport.isApprovalEnabled()) {
        CoroutineRunner.runSuspend { Top3RankDataCoroutine(true, map) }
    } else {
        RequestUtils.addCommonParams(map)
        CoroutineRunner.runSuspend { Top3RankDataCoroutineWithFlag(false, false, map) }
    }
    // A null response leaves historyList untouched.
    if (response != null) {
        RequestUtils.handleResult(response) { buildRankData(viewModel, it) }
    }
}
