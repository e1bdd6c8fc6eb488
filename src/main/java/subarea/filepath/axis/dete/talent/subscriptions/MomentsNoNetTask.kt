/*
 * A Runnable that shows the no-network string as a toast on the SnsCapaAlbumExport instance each
 * time it runs, doing the same as FamilyNoNetTask.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import unnamed.ToastUtils2

class MomentsNoNetTask(
    record: ParcelableRecord2
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.show(
            SnsCapaAlbumExport.getInstance(),
            ResourceUtils.getString(R.string.mihaa_no_net)
        )
    }
}
