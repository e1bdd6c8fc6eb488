/*
 * Shows the generic no-network string as a toast on SnsCapaAlbumExport.instance, with the same
 * body as GetMyRoomCoroutine.MyRoomNetErrorToastRunnable.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class RoomInfoNetErrorToastRunnable(record: ParcelableRecord2) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.showToast(SnsCapaAlbumExport.instance, ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
