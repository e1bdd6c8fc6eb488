/*
 * A Runnable that shows one toast for a finished HTTP response: on success the text is the source
 * field of the record held in the shared ObjectRef, otherwise a fixed service-error string.
 */
package unnamed

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * 根据响应结果弹出提示
 */
class ResponseToastRunnable(
    private val response: Response<*>,
    private val ref: ObjectRef<ParcelableRecord2?>
) : Runnable {

    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val context = SnsCapaAlbumExport.getInstance()
        // ref.element is read when run executes, not at construction, so the toast shows the
        // record's source as it is at that moment; a null element gives a null message.
        val message = if (response.isSuccessful) ref.element?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        ToastUtils2.show(context, message)
    }
}
