/*
 * Posted through MainThreadPoster from the request failure path, it shows the no-network string as
 * a toast.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

 class ShowListNoNetRunnable(record:ParcelableRecord2):Runnable{
    override fun run(){
        // 对静态字段自赋值，会触发该类的初始化
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
