/*
 * A main-thread Runnable that shows a toast once a request finishes. It shows the record's source
 * text when HTTP succeeded and a fixed network-error string otherwise.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import unnamed.ToastUtils2

/**
 * ref.element is read only when run executes, so it sees the record as filled in at that time.
 */
class RetryErrorNotifier(
    private val response: Response<ResponseBody>,
    private val ref: ObjectRef<ParcelableRecord2>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.makeToast(
            SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful) ref.element?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
