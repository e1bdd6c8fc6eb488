/*
 * Loads banners for the current room and, on success, gives them to the seats view's banner
 * adapter and refreshes the view.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import subarea.filepath.axis.SnsCapaAlbumExport

internal suspend fun RoomSeatsView.loadBanners() {
  // The list parameters are built from 16 and the current room id.
  val params = MapFactory.ListParams.listByPageAndSize(16, RoomController.getInstance().getRoomId())

  // The isBound flag picks the wrapper: BannerLoadWrapper when bound, and otherwise
  // MapBannerLoadWrapper.
  val result = if (SnsCapaAlbumExport.isBound) {
    coroutineScope { BannerLoadWrapper(true, params)() }
  } else {
    // Signed here, so the request itself is sent without signing
    RequestUtils.sign(params)
    coroutineScope { MapBannerLoadWrapper(false, false, params)() }
  }
  // handleBannerResult receives the ApiSuccess and uses its data list.
  RequestUtils.onSuccess(result) { handleBannerResult(this, it) }
}

private fun handleBannerResult(seatsView: RoomSeatsView, success: ApiSuccess<List<ActionPayload>>) {
  val list = success.data
  seatsView.getBannerAdapter()?.setItems(list)
  seatsView.refreshContent()
}
