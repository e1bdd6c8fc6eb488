/*
 * Main-thread Runnable that shows one toast: after a successful HTTP reply, the held record's
 * source (null if unset or no record); after an HTTP failure, the fixed join-room network error
 * string.
 */
package subarea.filepath.axis.dete.talent

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.ParcelableRecord2
import unnamed.ResourceStrings
import okhttp3.ResponseBody
import unnamed.ToastUtil2

class JoinRoomResultReporterB(
    val response: Response<ResponseBody>,
    val holder: ObjectRef<ParcelableRecord2?>,
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.showToast(
            SnsCapaAlbumExport.Companion.getInstance(), if (response.isSuccessful) holder.element?.source else ResourceStrings.getString(
                R.string.mihaa_join_room_service_net_error
            )
        )
    }
}
