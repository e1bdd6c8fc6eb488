/*
 * A main-thread Runnable that toasts the fixed no-network string using the SnsCapaAlbumExport
 * instance.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import unnamed.ToastUtils2

/**
 * Posted from guardianSyncCoroutine when the request throws.
 */
class RetryNoNetNotifier(it: ParcelableRecord2?) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.makeToast(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
