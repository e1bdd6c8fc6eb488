package unnamed

import kotlin.jvm.internal.Ref

import org.nown.ciefq.R

import retrofit2.Response

import subarea.filepath.axis.SnsCapaAlbumExport

internal class ShowJoinResultRunnable(private val response: Response<*>, private val holder: Ref.ObjectRef<ParcelableRecord2?>) : Runnable {
    /**
     * Reads holder.element on run, so it shows the source set while parsing; a null element gives
     * a null message.
     */
    override fun run() {
        // 成功时显示服务端信息，失败时显示网络错误
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(),if(response.isSuccessful()) holder.element?.source else ResourceStrings.getString(
            R.string.mihaa_join_room_service_net_error))
    }

}
