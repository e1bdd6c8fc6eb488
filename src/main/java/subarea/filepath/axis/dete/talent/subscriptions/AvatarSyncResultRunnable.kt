/*
 * Posted by AvatarSyncRequestCoroutine when the HTTP call fails or the parsed status is 34567.
 * When run, it shows the record's source on HTTP success, otherwise the join-room network-error
 * string.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ParcelableRecord2
import unnamed.ResourceStrings
import unnamed.ToastUtil2

internal class AvatarSyncResultRunnable(
    private val response: Response<*>,
    private val ref: Ref.ObjectRef<ParcelableRecord2?>
) : Runnable {
    /**
     * Example: HTTP 200 with status 34567 and a message shows that message, because the coroutine
     * stored it as source before posting.
     */
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        // 成功时提示服务端消息，否则提示网络错误
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful) ref.element?.source
            else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
    }
}
