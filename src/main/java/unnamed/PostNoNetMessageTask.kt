/*
 * Runnable that shows the no-network text as a toast on the app instance when it is run.
 */
package unnamed

import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport

class PostNoNetMessageTask(record: ParcelableRecord2):Runnable{
    override fun run() {
        ToastUtils2.show(
            SnsCapaAlbumExport.Companion.getInstance(),
            ResourceStrings.getString(R.string.mihaa_no_net)
        )
    }
}
