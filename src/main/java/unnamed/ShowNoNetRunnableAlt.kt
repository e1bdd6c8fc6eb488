/*
 * A runnable that shows the no-network message as a toast each time it runs.
 */
package unnamed

import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport

internal class ShowNoNetRunnableAlt(record: ParcelableRecord2) : Runnable {
    override fun run() {
        // 未联网
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
    }

}
