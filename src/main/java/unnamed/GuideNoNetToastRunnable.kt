/*
 * A Runnable that shows the no-network string as a toast, using the SnsCapaAlbumExport instance as
 * context, each time run is called.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * 弹出无网络提示
 */
class GuideNoNetToastRunnable(record: ParcelableRecord2) : Runnable {

    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
