/*
 * FetchFamilyInfoCall posts this through MainThreadPoster from its catch block. run uses the
 * SnsCapaAlbumExport instance as the toast context together with the no-network string resource.
 */
package subarea.filepath.axis.dete.talent

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import unnamed.ToastUtils2

/**
 * Shows the "no network" message after a request threw.
 */
class NoNetCallback(record: ParcelableRecord2) : Runnable {

    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
