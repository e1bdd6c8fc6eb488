/*
 * Runnable that, when run, shows a toast with the no-network string resource on the
 * SnsCapaAlbumExport instance, whatever record it was built with.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

@Suppress("UNUSED_PARAMETER")
class AltShowNoNetTask(lw: ParcelableRecord2) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(SnsCapaAlbumExport.instance, ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
