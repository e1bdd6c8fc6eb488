/*
 * Click handler that throttles repeated taps, records an analytics event and requires a country
 * code before starting the reload path. It stores a ReloadResultCallback on the activity and shows
 * loading. If SessionManager reports its configuration ready, that callback fires at once with
 * success; otherwise the account fetch receives the same callback. Either way the flow ends in
 * ReloadResultCallback, and each accepted click overwrites the activity's shared resultCallback.
 */
package subarea.filepath.frames.request

import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.TextView

import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

import unnamed.Analytics
import unnamed.CallbackDispatcher
import unnamed.ClickTimeTracker
import unnamed.SessionManager
import unnamed.StringDecoder
import unnamed.ToastUtils2

class SubmitClickListener(val target: View, val interval: Long, val activity: OCOCRPointActivity):
    View.OnClickListener
{

    override fun onClick(v: View?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val prev = System.currentTimeMillis()
        // ignore repeated clicks within the interval, except on checkable views
        val wasSuccess= prev - ClickTimeTracker.getLastClickTime(target) > interval || target is Checkable
        if (wasSuccess) {
            // The time is stored before validation, so a tap rejected for an empty country code
            // still starts a new throttle window.
            ClickTimeTracker.setLastClickTime(target, prev)
            val view : TextView=target as TextView
            CallbackDispatcher.addDecodedParam("i8rsytbvkcOL=", Analytics.Builder(StringDecoder.decode("DgIXcR4HGABLLwYCDx8wEQtHDQQ==")), StringDecoder.decode("HxoIQAsjGAlHDTYAEBQBBg==="))
            // The !! throws if the activity returns no country-code view.
            val failed =OCOCRPointActivity.getCountryCodeText(activity)!!.text.toString()

            // Trimming every character up to a space makes whitespace-only input count as empty,
            // and the method returns before any loading is shown.
            if (TextUtils.isEmpty(failed.trim { it <= ' ' })) {
                ToastUtils2.show(SnsCapaAlbumExport.getInstance(), R.string.mihaa_select_country_zone)
                return
            }
            // Must be assigned before the fetch call below, which is handed this field.
            activity.resultCallback=ReloadResultCallback(activity)
            activity.showLoading()
            if(SessionManager.isConfigReady())activity.resultCallback!!.onResult(true)
            else
                SessionManager.fetchCurrentAccount(activity,true,SessionManager.buildParams(activity.getFullPhoneNumber(), 1, ""),activity.resultCallback)
        }
    }
}
