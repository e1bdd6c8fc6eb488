/*
 * Runnable that shows one toast: the record's source when the response succeeded, otherwise the
 * network-error string. recordRef is read only when run executes, so later changes to it are seen.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class RoomResultReporter(
    private val response: Response<*>,
    private val recordRef: ObjectRef<ParcelableRecord2?>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(
            SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful) recordRef.element?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
