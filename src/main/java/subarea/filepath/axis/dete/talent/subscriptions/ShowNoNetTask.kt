/*
 * Runnable posted to the main thread after a request throws; it shows the no-network string as a
 * toast, using the instance from SnsCapaAlbumExport.getInstance().
 */
package subarea.filepath.axis.dete.talent.subscriptions

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ParcelableRecord2
import unnamed.ResourceStrings
import unnamed.ToastUtils2

class ShowNoNetTask(
    record: ParcelableRecord2?
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.show(
            SnsCapaAlbumExport.getInstance(),
            ResourceStrings.getString(R.string.mihaa_no_net)
        )
    }

}
