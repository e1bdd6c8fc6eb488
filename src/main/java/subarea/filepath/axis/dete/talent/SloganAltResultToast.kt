/*
 * A main-thread Runnable that shows a toast chosen by the HTTP outcome. It reads holder.element
 * when run, not when built, so it sees fields filled after posting. A successful response shows
 * the record's source, which may be null. Otherwise it shows the join-room network error.
 */
package subarea.filepath.axis.dete.talent

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import unnamed.ToastUtils2

class SloganAltResultToast(
    private val response: Response<*>,
    private val holder: ObjectRef<ParcelableRecord2?>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.show(
            SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful)
                holder.element?.source
            else
                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
