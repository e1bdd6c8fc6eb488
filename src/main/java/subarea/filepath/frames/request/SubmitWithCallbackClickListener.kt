/*
 * Counterpart of SubmitClickListener that leads to a password login instead of a reload. After the
 * same throttle, analytics event and country-code check, it installs a SaveResultCallback on the
 * activity and shows loading. It then either invokes that callback directly with success when
 * SessionManager's configuration is ready, or passes it to the account fetch. The activity's
 * resultCallback field is shared with the other listener, and the last accepted click decides
 * which callback handles the result.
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

class SubmitWithCallbackClickListener(val target: View, val interval: Long, val activity: OCOCRPointActivity):
    View.OnClickListener
{

    override fun onClick(v: View?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val prev = System.currentTimeMillis()
        // ignore repeated clicks within the interval, except on checkable views
        val wasSuccess= prev - ClickTimeTracker.getLastClickTime(target) > interval || target is Checkable
        if (wasSuccess) {
            // Recorded before the country-code check, so an invalid tap still delays the next
            // accepted one.
            ClickTimeTracker.setLastClickTime(target, prev)
            val view: TextView=target as TextView
            CallbackDispatcher.addDecodedParam("iOvcy9P6=", Analytics.Builder(StringDecoder.decode("DgIXcR4HGABLLwYCDx8wEQtHDQQ==")), StringDecoder.decode("HxoIQAsjGAlHDTYAEBQBBg==="))
            val failed =OCOCRPointActivity.getCountryCodeText(activity)!!.text.toString()

            // A blank or whitespace-only code stops the flow with a toast and leaves
            // resultCallback unchanged.
            if (TextUtils.isEmpty(failed.trim { it <= ' ' })) {
                ToastUtils2.show(SnsCapaAlbumExport.getInstance(), R.string.mihaa_select_country_zone)
                return
            }
            // Replaces any callback left by an earlier click, so the fetch result is routed to
            // doLoginWithPassword.
            activity.resultCallback=SaveResultCallback(activity)
            activity.showLoading()
            // Uses ?. where SubmitClickListener uses !!, but the field was assigned just above.
            if(SessionManager.isConfigReady())activity.resultCallback?.onResult(true)
            else
                SessionManager.fetchCurrentAccount(activity,true,SessionManager.buildParams(activity.getFullPhoneNumber(), 1, ""),activity.resultCallback)
        }
    }
}
