/*
 * Decides whether to show a banner asking the user to turn on notifications, and wires the
 * banner's buttons. The value from SharedPrefsHolder.getSecret is a formatted timestamp saved when
 * the banner was dismissed; it is compared with the current formatted time. The banner is shown
 * only when that gap exceeds 3 and the system reports notifications disabled. Showing and hiding
 * are both posted through runOperationOf, and dismissing saves the current time again, which
 * restarts the wait.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * 初始化并检查以决定是否显示通知提示
 */
internal class InitCheckNoticeTipsContinuation(private val fragment: FeedMessageListFragment) {

    suspend fun runCoroutine() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val secret = SharedPrefsHolder.getInstance().getSecret()
        val currentTime = TimeFormatter.formatUnixTimestamp(System.currentTimeMillis())
        
        // With nothing stored, the current time stands in, so the difference below is 0 and the
        // check is not due on a first run.
        var last_t = secret
        if (last_t == null || last_t.isBlank()) {
            last_t = currentTime
        }

        // Both values are parsed as Int, so a non-numeric formatted time throws
        // NumberFormatException. For example, stored 100 and current 104 give 4, which is above 3,
        // so the check is due.
        val shouldCheck = TextUtils.isEmpty(last_t) ||
            (Integer.parseInt(currentTime!!) - Integer.parseInt(last_t!!) > 3)

        // Action 7 runs only when the check is due and notifications are disabled. Every other case
        // gets 8.
        if (shouldCheck && !(SnsCapaAlbumExport.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()) {
            fragment.runOperationOf { showNoticeTipCallback(fragment) }
        } else {
            fragment.runOperationOf { hideNoticeTipCallback(fragment) }
        }
    }

    companion object {
        /**
         * Each call sets the texts again and replaces both click listeners, since
         * setOnClickListener keeps only the latest listener.
         */
        private fun showNoticeTip(fragment: FeedMessageListFragment) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val openNoticeLayout = fragment.openNoticeLayoutOf()
            ViewVisibility.show(openNoticeLayout)
            fragment.noticeTextViewOf().text = ResourceStrings.getString(R.string.mihaa_open_notice_tip)
            fragment.noticeTipTextViewOf().text = ResourceStrings.getString(R.string.mihaa_open_notice)
            fragment.noticeTipTextViewOf().setOnClickListener { onOpenSettingsClick(fragment, it) }
            fragment.closeNoticeTipImageOf().setOnClickListener { onDismissClick(fragment, it) }
        }

        private fun openNotificationSettings(fragment: FeedMessageListFragment, view: View) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // The first intent opens the app's notification settings, passing the package and uid
            // under the standard extra keys and two more decoded keys.
            try {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", SnsCapaAlbumExport.getInstance().packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", SnsCapaAlbumExport.getInstance().applicationInfo.uid)
                intent.putExtra(StringDecoder.decode("DgIXcR4OFAVPBAw=="), SnsCapaAlbumExport.getInstance().packageName)
                intent.putExtra(StringDecoder.decode("DgIXcRsGEw==="), SnsCapaAlbumExport.getInstance().applicationInfo.uid)
                fragment.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts(StringDecoder.decode("HxMERQ8IEg==="), SnsCapaAlbumExport.getInstance().packageName, null)
                fragment.startActivity(intent)
            }
        }

        private fun dismissNoticeTip(fragment: FeedMessageListFragment, view: View) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Saving the current formatted time makes the next check wait until the gap exceeds 3
            // again.
            SharedPrefsHolder.getInstance().setSecret(TimeFormatter.formatUnixTimestamp(System.currentTimeMillis()))
            val openNoticeLayout = fragment.openNoticeLayoutOf()
            ViewVisibility.hide(openNoticeLayout)
        }

        private fun hideNoticeTip(fragment: FeedMessageListFragment) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val openNoticeLayout = fragment.openNoticeLayoutOf()
            ViewVisibility.hide(openNoticeLayout)
        }

        /**
         * These internal wrappers let the lambdas in runCoroutine and the click listeners reach
         * the private functions above.
         */
        internal fun onOpenSettingsClick(fragment: FeedMessageListFragment, view: View) = openNotificationSettings(fragment, view)
        internal fun onDismissClick(fragment: FeedMessageListFragment, view: View) = dismissNoticeTip(fragment, view)
        internal fun showNoticeTipCallback(fragment: FeedMessageListFragment) = showNoticeTip(fragment)
        internal fun hideNoticeTipCallback(fragment: FeedMessageListFragment) = hideNoticeTip(fragment)
    }

    
}
