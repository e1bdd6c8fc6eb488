/*
 * Runs a sign-in request and routes its ApiResult to the activity. run() picks a request path
 * based on whether SnsCapaAlbumExport is bound. It then chains the result through
 * RequestUtils.onSuccess and onError, each with a ChameleonProxyCallback for the same activity.
 * The companion's two handlers close the progress dialog and update the sign-in layout only while
 * the activity is still active.
 */
package subarea.filepath.axis.dete.talent

import android.view.View
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.ChameleonProxyCallback
import unnamed.CoroutineRunner
import unnamed.DialogUtils
import unnamed.TaskDispatcher
import unnamed.MapFactory
import unnamed.RequestUtils
import unnamed.StatsModel
import unnamed.StringDecoder

class SignInCoroutine(private val activity: ChameleonProxyActivity) {

    suspend fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The params map holds a single decoded key, and both request paths receive this same map.
        val params = MapFactory.buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18cGwBAJwE=="))

        // When bound, params go to SignInReqPost as built. Otherwise RequestUtils fills them
        // first, and the fallback request runs with both flags false.
        val result = if (SnsCapaAlbumExport.isBound()) {
            CoroutineRunner.runInScope { signInReqPost(true, params) }
        } else {
            RequestUtils.prepareParams(params)
            CoroutineRunner.runInScope { SignInFallbackRequest(false, false, params).run() }
        }

        // Hand the result to the activity's success and failure callbacks
        RequestUtils.onError(
            RequestUtils.onSuccess(result, ChameleonProxyCallback(activity, 4)),
            ChameleonProxyCallback(activity, 5)
        )
    }

    /**
     * Both handlers call DialogUtils.dismiss() before the isActive() check, so the dialog is
     * closed even when the activity is gone and the remaining UI work is skipped.
     */
    companion object {
        fun onSignInSucceeded(activity: ChameleonProxyActivity, success: ApiSuccess<*>) {
            applySignInSuccess(activity, success)
        }
        fun onSignInFailed(activity: ChameleonProxyActivity, error: ApiError<*>) {
            applySignInFailure(activity, error)
        }
        private fun applySignInSuccess(activity: ChameleonProxyActivity, success: ApiSuccess<*>) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            DialogUtils.dismiss()
            if (!activity.isActive()) {
                return
            }
            // The sign-in layout may be absent, so hiding it is skipped on null, but the event and
            // the success callback still run.
            activity.getSignInLayout()?.visibility = View.GONE
            // Event 6802 is dispatched before the activity shows the returned StatsModel value.
            TaskDispatcher.getInstance().dispatch(TaskDispatcher.Event(6802))
            activity.callShowSignInSuccess((success as ApiSuccess<StatsModel>).data.value)
        }

        private fun applySignInFailure(activity: ChameleonProxyActivity, error: ApiError<*>) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            DialogUtils.dismiss()
            if (!activity.isActive()) {
                return
            }
            // On failure the layout is only re-enabled and stays visible, so the user can retry.
            activity.getSignInLayout()?.isEnabled = true
        }
    }
}
