package unnamed

import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class ShowJoinResultRunnable(private val response: Response<ResponseBody>, private val recordRef: Ref.ObjectRef<RequestRecord>) : Runnable {

    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.show(
            SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful) recordRef.element?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
