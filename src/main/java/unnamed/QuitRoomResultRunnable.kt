/*
 * Shows a toast once quitRoomVip posts it. On an HTTP success it shows the envelope message stored
 * in the record's source; otherwise it shows the generic service error string. If there is no
 * record, it passes null.
 */
package unnamed

import org.nown.ciefq.R
import retrofit2.Response
import okhttp3.ResponseBody
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref

internal class QuitRoomResultRunnable(
    private val response: Response<ResponseBody>,
    private val recordRef: Ref.ObjectRef<ParcelableRecord2?>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) recordRef.element?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
    }
}
