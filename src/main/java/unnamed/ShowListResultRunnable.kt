/*
 * Toasts the outcome of a finished request: the record's source text for a successful HTTP
 * response, otherwise the join-room network error string.
 */
package unnamed

import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

 class ShowListResultRunnable(val response: Response<*>,val record: Ref.ObjectRef<ParcelableRecord2?>):Runnable{
    override fun run(){
        // 对静态字段自赋值，会触发该类的初始化
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(
            SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful) {
                // Reads the shared ObjectRef when run, not when built, so it shows the source that
                // parseRoomState set for a non-zero body code.
                record.element?.source
            } else {
                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            }
        )
    }
}
