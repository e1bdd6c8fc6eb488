/*
 * FetchFamilyInfoCall posts this on the main thread when the HTTP call fails or the parsed level
 * is 34567. It shares that call's recordRef.
 */
package subarea.filepath.axis.dete.talent

import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import unnamed.ToastUtils2

/**
 * Shows the server message of a request, or a network error if the HTTP call failed.
 */
class ResponseCallback(val response: Response<*>, val recordRef: Ref.ObjectRef<ParcelableRecord2?>) : Runnable {

    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val t = SnsCapaAlbumExport.getInstance()
        // A successful response shows the source that parseBody stored, which is null when no
        // record was tagged.
        val s = if (response.isSuccessful) recordRef.element?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        ToastUtils2.show(t, s)
    }
}
