/*
 * Runnable that toasts the no-network string; RoomRequestWorker posts it to the main thread when a
 * request throws, and the record argument is ignored.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class RoomNoNetRunnable(record: ParcelableRecord2?) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(
            SnsCapaAlbumExport.Companion.instance(),
            ResourceStrings.getString(R.string.mihaa_no_net)
        )
    }
}
