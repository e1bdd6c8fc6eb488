/*
 * Runnable that toasts the no-network string, passing SnsCapaAlbumExport's instance and the
 * resolved resource text to ToastUtils2.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class HeartbeatNoNetRunnable(requestRecord: ParcelableRecord2?) : Runnable{
    override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
