/*
 * Shows the no-network toast with the SnsCapaAlbumExport instance as context; SendRingRequest
 * posts it to the main thread after a request throws.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class NoNetToastRunnable(
    record: ParcelableRecord2
) : Runnable {

    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        ToastUtils2.show(
            SnsCapaAlbumExport.getInstance(),
            ResourceStrings.getString(R.string.mihaa_no_net)
        )
    }
}
