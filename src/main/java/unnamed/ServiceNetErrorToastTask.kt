/*
 * Main-thread Runnable that toasts the outcome of a join request.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class ServiceNetErrorToastTask(val execute: Response<ResponseBody>, val recordRef: Ref.ObjectRef<ParcelableRecord2?>) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Shows the record's source when the HTTP call succeeded, otherwise the fixed join-room
        // network error string; source is read at run time.
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), if (execute.isSuccessful) recordRef.element?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
    }
}
