/*
 * Runnable that toasts a request's outcome: the record's source on HTTP success, otherwise the
 * generic service network error text, with a null source when no record was tagged.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class ShowRequestResultTask2(private val response: Response<ResponseBody>, private val ref: ObjectRef<ParcelableRecord2?>) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) ref.element?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
    }
}
