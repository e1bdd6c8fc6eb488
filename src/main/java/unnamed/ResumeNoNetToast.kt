/*
 * Runnable that shows the no-network string through ToastUtil2, passing
 * SnsCapaAlbumExport.getInstance(); the record given to the constructor is not read.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class ResumeNoNetToast(
    record: ParcelableRecord2
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(
            SnsCapaAlbumExport.getInstance(),
            ResourceUtils.getString(R.string.mihaa_no_net)
        )
    }
}
