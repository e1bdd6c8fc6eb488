/*
 * Runs on the main thread after a room request fails with an exception and shows the no-network
 * string as a toast.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class RoomGuiderErrorRunnable(lw: ParcelableRecord2?) : Runnable {

    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(
            SnsCapaAlbumExport.getInstance(),
            ResourceStrings.getString(R.string.mihaa_no_net)
        )
    }
}
