/*
 * Runnable that shows the localized no-network string as a toast.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

class NoNetRunnableAlt(lw: ParcelableRecord2) : Runnable {
    override fun run() {
        ToastUtil2.showToast(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
