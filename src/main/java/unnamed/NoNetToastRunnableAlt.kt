/*
 * When run, shows the fixed no-network toast using the instance from SnsCapaAlbumExport.
 */
package unnamed

import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport

class NoNetToastRunnableAlt(record: ParcelableRecord2) : Runnable {
    override fun run() {
        ToastUtils2.showToast(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
