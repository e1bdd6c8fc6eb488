/*
 * A Runnable that toasts a request outcome, doing the same as FamilySuccessTask. On an
 * HTTP-successful response it shows the source text held in the shared record; otherwise it shows
 * the join-room network error string. The ObjectRef is read only when run, so later writes to the
 * record are seen.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import okhttp3.ResponseBody
import unnamed.ToastUtils2

class MomentsSuccessTask(
    private val response: Response<ResponseBody?>,
    private val record: ObjectRef<ParcelableRecord2>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val msg = if (response.isSuccessful) {
            // A null record element yields a null message.
            record.element?.source
        } else {
            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        }
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), msg)
    }
}
