package unnamed

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class ShowJoinResultRunnable(
    private val response1: Response<*>,
    private val resultBody1: ObjectRef<*>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // On success shows the body's source, null when no body; otherwise the fixed network-error
        // string. A non-RequestRecord element throws.
        ToastUtils2.shortLong(
            SnsCapaAlbumExport.getInstance(),
            if (response1.isSuccessful) (resultBody1.element as RequestRecord?)?.source else ResourceUtils.getString(
                R.string.mihaa_join_room_service_net_error
            )
        )
    }
}
