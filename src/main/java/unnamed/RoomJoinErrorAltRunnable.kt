/*
 * Runnable that shows a toast using the SnsCapaAlbumExport instance. For a successful HTTP
 * response it shows the source on the shared record; otherwise it shows the join-room network
 * error string.
 */
package unnamed

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef

class RoomJoinErrorAltRunnable(
    val response: Response<*>,
    val ref: ObjectRef<ParcelableRecord2>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(
            SnsCapaAlbumExport.Companion.instance(),
            if (response.isSuccessful){
                // This is null when the request had no tagged record or no source was set.
                ref.element?.source
            } else {
                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            }
        )
    }
}
