/*
 * Sends an analytics event through CallbackDispatcher after a debounce check and then starts
 * SpaceStageHandleProtocolActivity for the fragment's userId.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.view.View
import android.widget.Checkable
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity
import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.Analytics
import unnamed.CallbackDispatcher
import unnamed.ClickTimeTracker
import unnamed.StringDecoder

// 访问舞台协议页面点击监听器
internal class OpenStageHandleClickListener(
    private val target: View,
    private val debounceMs: Long,
    private val fragment: ProfileFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        val currentTime = System.currentTimeMillis()
        // Checkable targets skip the debounce entirely, so every click on them reports and
        // launches.
        val lastClickTime = ClickTimeTracker.getLastClickTime(target)
        // 防抖：间隔内的重复点击忽略，Checkable 视图除外
        if (currentTime - lastClickTime <= debounceMs && target !is Checkable) {
            return
        }
        // The stamp is set before launching, so a second tap within debounceMs while the activity
        // is starting is dropped.
        ClickTimeTracker.setLastClickTime(target, currentTime)
        val item = target as DownloadModelTransferLayout
        // 埋点上报
        CallbackDispatcher.addDecodedParam(
            "i8rNx8/an9uqhf/8g/zOlO+8iOPw=",
            Analytics.Builder(StringDecoder.decode("DgIXcQ0AAh5CBjYNCRwKAgZJCw==")),
            StringDecoder.decode("Bx0KSx4OEAtxBgcRFBABEQI==")
        )
        // requireActivity() throws IllegalStateException if the fragment is detached; by then the
        // analytics event has already been sent.
        SpaceStageHandleProtocolActivity.LAUNCHER.start(fragment.requireActivity(), fragment.userId)
    }
}
