package unnamed

import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * Posted from the request's catch block so the no-network toast is shown on the main thread.
 */
class NoNetToastRunnable(record: RequestRecord) : Runnable {
    override fun run() {
        ToastUtils2.showToast(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
