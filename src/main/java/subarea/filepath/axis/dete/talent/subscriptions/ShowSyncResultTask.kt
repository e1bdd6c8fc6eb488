/*
 * Runnable posted to the main thread after a sync request. It shows a toast chosen by whether the
 * HTTP response succeeded.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.ParcelableRecord2
import unnamed.ResourceStrings
import unnamed.ToastUtils2

class ShowSyncResultTask(
    private val response: Response<out Any?>,
    private val record: ObjectRef<ParcelableRecord2?>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // On success the text is the source that the parser stored on the record, and it may be
        // null. Otherwise a fixed service-error string is shown.
        ToastUtils2.show(
            SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful)
                record.element?.source
            else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
