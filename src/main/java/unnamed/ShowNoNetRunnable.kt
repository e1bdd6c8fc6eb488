/*
 * Main-thread runnable that toasts the fixed no-network string. The text is the same for every
 * record passed in.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * 提示无网络信息
 */

class ShowNoNetRunnable
    (
    record: ParcelableRecord2
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.show(
            SnsCapaAlbumExport.instance(),
            ResourceStrings.getString(R.string.mihaa_no_net)
        )
    }
}
