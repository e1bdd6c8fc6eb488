package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

class ShowNoNetTask(record: ParcelableRecord2): Runnable {
    override fun run() {
        // Shows the no-network message through the application instance.
        ToastUtil2.showMessage(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
