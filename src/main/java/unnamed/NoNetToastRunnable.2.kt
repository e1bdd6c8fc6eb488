package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

internal class NoNetToastRunnable(
    record: ParcelableRecord2
) : Runnable {

    /**
     * Always shows the fixed no-network text, whatever the record holds.
     */
    override fun run() {
        ToastUtil2.show(
            SnsCapaAlbumExport.getInstance(),
            ResourceStrings.getString(R.string.mihaa_no_net)
        )
    }
}
