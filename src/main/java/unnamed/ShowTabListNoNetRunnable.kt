/*
 * Runnable that shows the no-network string as a toast with SnsCapaAlbumExport.instance, as
 * ShowTabConfigNoNetRunnable does.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class ShowTabListNoNetRunnable(record: ParcelableRecord2) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.show(
            SnsCapaAlbumExport.instance,
            ResourceUtils.getString(R.string.mihaa_no_net)
        )
    }
}
