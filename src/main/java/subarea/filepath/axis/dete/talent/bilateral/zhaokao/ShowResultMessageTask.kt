/*
 * A Runnable posted by the Result overload of medalsPostCoroutine after an HTTP failure or a
 * server level of 34567. It toasts either the server message or the service-error text.
 */
package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.ParcelableRecord2
import unnamed.ResourceStrings
import unnamed.ToastUtil2

/**
 * 显示结果消息的 task
 * @property response Response<*>
 * @property tagRef ObjectRef<ParcelableRecord2?>
 */
internal class ShowResultMessageTask(private val response: Response<*>, private val tagRef: ObjectRef<ParcelableRecord2?>) :
    Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // On HTTP success the toast shows the tag's source, which holds the server message stored
        // when the level was nonzero. If the tag is null, the message is null.
        val message = if (response.isSuccessful) tagRef.element?.source
        else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), message)
    }
}
