/*
 * Starts ChameleonProxyActivity with the fragment's familyCount after a debounce check, but only
 * when that count is positive, and then reports an analytics event.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.view.View
import android.widget.Checkable
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity
import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.Analytics
import unnamed.CallbackDispatcher
import unnamed.ClickTimeTracker
import unnamed.StringDecoder

// 打开代理页面点击监听器
internal class ShowProxyClickListener(
    private val target: View,
    private val debounceMs: Long,
    private val fragment: ProfileFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        val currentTime = System.currentTimeMillis()
        // Wall-clock milliseconds are compared against the per-target stamp from ClickTimeTracker;
        // Checkable targets bypass the check.
        val lastClickTime = ClickTimeTracker.getLastClickTime(target)
        // 防抖：间隔内的重复点击忽略，Checkable 视图除外
        if (currentTime - lastClickTime <= debounceMs && target !is Checkable) {
            return
        }
        // The stamp is set before the count check, so a click with familyCount 0 still opens a
        // debounce window while launching nothing.
        ClickTimeTracker.setLastClickTime(target, currentTime)
        val item = target as DownloadModelTransferLayout
        // 数量大于 0 时才打开代理页面
        if (fragment.familyCount > 0) {
            ChameleonProxyActivity.LAUNCHER.start(fragment.activity, fragment.familyCount)
            // 埋点上报
            CallbackDispatcher.addDecodedParam(
                "i8rNytTVk9aVisjQ=",
                Analytics.Builder(StringDecoder.decode("DgIXcQgOGgdCGjYNCRwKAgZJCw==")),
                StringDecoder.decode("Bx0KSx4OEAtxBgcRFBABEQI==")
            )
        }
    }
}
