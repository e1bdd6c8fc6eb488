/*
 * Buys the current cover: marks the view model busy, sends the row count and token count over one
 * of two request paths, and on success adds to the cover's rating, republishes it, shows a toast
 * and refreshes. Busy is cleared on either outcome.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

internal suspend fun DriveModeEmptyViewViewModel.buyRoomCoverCoroutine() {
    val cover: HistoryRecord2.HistoryCell = this.getCover()
    this.setBusy(true)
    val params: MutableMap<String, Any> = build(list = this.getRowCount(), token = cover.tokenCount)
    val res: Result<Any>
    if (SnsCapaAlbumExport.isConnected()) {
        res = runInScope {
            PostRequestWrapperCoroutine(active = true, params = params)
        }
    } else {
        // Only this path signs the params here before sending them.
        RequestUtils.signParams(params)
        res = runInScope {
            buyRoomCoverRequest(active = false, encode = false, params = params)
        }
    }
    // 请求成功
    if (res is Result.Success<*>) {
        this.setBusy(false)
        cover.rating += toIntSafe(cover.detail)
        this.setCover(cover.copy())
        showRes(SnsCapaAlbumExport.getInstance(), R.string.mihaa_bought)
        this.refresh()
    } else {
        this.setBusy(false)
    }
}
