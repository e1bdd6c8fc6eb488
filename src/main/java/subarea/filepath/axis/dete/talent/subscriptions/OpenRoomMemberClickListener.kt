/*
 * Opens BroadcastMessageOgvRoomMemberChangeEventActivity for the fragment's user after a debounce
 * check, passing fragment.userId as an intent extra.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.content.Intent
import android.view.View
import android.widget.Checkable
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BroadcastMessageOgvRoomMemberChangeEventActivity
import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ClickTimeTracker
import unnamed.StringDecoder

// 访问群成员页面点击监听器
internal class OpenRoomMemberClickListener(
    private val target: View,
    private val debounceMs: Long,
    private val fragment: ProfileFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        val currentTime = System.currentTimeMillis()
        // The debounce is tracked per target view, not per clicked view. With debounceMs 500 and a
        // last click at 1000, a click at 1400 is dropped and one at 1600 passes.
        val lastClickTime = ClickTimeTracker.getLastClickTime(target)
        // 防抖：间隔内的重复点击忽略，Checkable 视图除外
        if (currentTime - lastClickTime <= debounceMs && target !is Checkable) {
            return
        }
        // Only accepted clicks refresh the stamp, so dropped clicks never extend the window.
        ClickTimeTracker.setLastClickTime(target, currentTime)
        val item = target as DownloadModelTransferLayout
        // 访问群成员页面
        val intent = Intent(fragment.requireActivity(),
            BroadcastMessageOgvRoomMemberChangeEventActivity::class.java)
        intent.putExtra(StringDecoder.decode("GhsD="), fragment.userId)
        fragment.startActivity(intent)
    }
}
