/*
 * A Runnable that the Result overload of medalsPostCoroutine posts to the main thread when a
 * request with a ParcelableRecord2 tag throws. Running it shows the no-network string as a toast
 * through ToastUtil2.
 */
package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ParcelableRecord2
import unnamed.ResourceStrings
import unnamed.ToastUtil2

/**
 * 提示无网络的 task
 * @param tag ParcelableRecord2?
 */
internal class ShowNoNetTask(tag: ParcelableRecord2?) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
    }

}
