/*
 * Runnable with the same toast logic as ShowTabConfigMessageRunnable: the record's source on a
 * successful response, otherwise the join-room network error string.
 */
package unnamed

import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef

class ShowTabListMessageRunnable(
    private val response: Response<ResponseBody>,
    private val ref: ObjectRef<ParcelableRecord2>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.show(
            SnsCapaAlbumExport.instance, if (response.isSuccessful) {
                // A null record or a null source passes null to the toast.
                ref.element?.source
            } else {
                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
            }
        )
    }
}
