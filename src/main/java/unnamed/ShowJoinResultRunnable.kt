/*
 * Main-thread toast after a request. For a successful HTTP response it shows the record's label,
 * otherwise a fixed service-error string.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * 提示请求结果信息
 */

class ShowJoinResultRunnable(
    private val response: Response<*>,
    private val record: ObjectRef<out ParcelableRecord2?>,
) : Runnable {

    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The label is read from the holder at run time, so writes made before posting are seen. A
        // null record or label is passed straight through.
        ToastUtils2.show(
            SnsCapaAlbumExport.instance(),
            if (response.isSuccessful) record.element?.label else ResourceStrings.getString(
                R.string.mihaa_join_room_service_net_error
            )
        )
    }

}
