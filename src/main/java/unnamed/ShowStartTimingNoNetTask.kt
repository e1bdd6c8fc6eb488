/*
 * Runnable that shows the no-net resource string through ToastUtil2, the same text as
 * ShowMuteNoNetTask.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

class ShowStartTimingNoNetTask(record: ParcelableRecord2?) : Runnable {
    override fun run() {
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
