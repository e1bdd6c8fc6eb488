/*
 * Runs on the main thread to toast a room request's outcome. A successful HTTP reply shows the
 * tracker's source, which is set from the envelope message when its status is nonzero. Any other
 * reply shows the join-room network error string.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class RoomGuiderSuccessRunnable(
    private val response: Response<ResponseBody>,
    private val ref: Ref.ObjectRef<ParcelableRecord2?>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(
            SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful) ref.element?.source
            else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
