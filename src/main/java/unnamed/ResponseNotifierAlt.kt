/*
 * Runnable that toasts through ToastUtil2.show, reading record.element only when run, so it sees
 * what the caller stored in the Ref before posting.
 */
package unnamed

import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ResourceStrings.getString
import unnamed.ToastUtil2.show

class ResponseNotifierAlt(private val response: Response<*>, private val
    record: Ref.ObjectRef<ParcelableRecord2?>) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Successful response: shows the stored source message, possibly null; otherwise shows the
        // mihaa_join_room_service_net_error string.
        show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) record.element?.source else { getString(R.string.mihaa_join_room_service_net_error) })
    }
}
