/*
 * Shows the no-network message as a toast using the application instance; GetRequestJob posts it
 * to the main thread when a request carrying a record throws.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import unnamed.ToastUtils2

/** 在主线程提示网络失败。 */
class ReportNoNetRunnable(record: ParcelableRecord2) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The text matches the no-net message of the returned ApiError.
        ToastUtils2.showMsg(
            SnsCapaAlbumExport.getInstance(),
            ResourceUtils.getString(R.string.mihaa_no_net)
        )
    }
}
