/*
 * Shows the no-network string resource through ToastUtil2.show when run, passing the object
 * returned by SnsCapaAlbumExport.getInstance(); the string is resolved at run time.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ParcelableRecord2
import unnamed.ResourceStrings
import unnamed.ToastUtil2

internal class AvatarSyncAltNoNetRunnable (lw : ParcelableRecord2?): Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(),
            ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
