/*
 * Main-thread Runnable that toasts a request outcome: the server message stored on the log for a
 * 2xx reply, or the localized service-error text for an HTTP failure.
 */
package unnamed

import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

// 请求结果提示 Runnable
class MyRoomResultNotifier(
    private val response: Response<ResponseBody>,
    private val requestLog: ParcelableRecord2?
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        val content = if (response.isSuccessful) {
            // Null when there is no log, or when the level was 0 so source was never set.
            requestLog?.source
        } else {
            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        }
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), content)
    }
}
