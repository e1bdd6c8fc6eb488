/*
 * Posted to the main thread after an invite call throws. It shows the no-network toast, with
 * SnsCapaAlbumExport.getInstance() as the context.
 */
package unnamed

import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class ShowInviteNoNetRunnable(record: ParcelableRecord2?) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
