/*
 * Shows a toast after a request finishes. For a 2xx response the text is the server error message
 * that parseBody stored in the record's source; otherwise it is the generic service error string.
 */
package unnamed

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef

class ResultToastRunnable(
    private val response: Response<*>,
    private val holder: ObjectRef<ParcelableRecord2?>
) : Runnable {

    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        ToastUtils2.show(
            SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful) holder.element?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
