/*
 * Shows a toast when run. For a successful HTTP response the text is the record's source, which is
 * null if the record or source is absent; otherwise it is the generic service error string. The
 * record is read at run time, so it reflects fields written before posting.
 */
package unnamed

import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class TaskResultDisplayRunnable(
    private val response: Response<*>,
    private val recordRef: Ref.ObjectRef<ParcelableRecord2?>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val export = SnsCapaAlbumExport.getInstance()
        val result: String? = if (response.isSuccessful) {
            recordRef.element?.source
        } else {
            ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
        }
        ToastUtil2.show(export, result)
    }
}
