/*
 * Suspending handler for a fetch result. It first dismisses the activity's dialog, then starts
 * navigation on success or reports the reason code and message as a login error on failure. Any
 * other result kind is ignored.
 */
package subarea.filepath.frames.request

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

import unnamed.FetchResult

class LoginEventCollector(val activity: OCOCRPointActivity) : suspend (FetchResult) -> Unit {
    override suspend fun invoke(gm: FetchResult) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        activity.dismissDialog()
        when (gm){
            is FetchResult.SuccessResult -> {
                OCOCRPointActivity.triggerNavigation(activity)
            }
            is FetchResult.FailedResult -> {
                val code=gm.reason
                val msg=gm.message
                // A null message is passed as an empty string, so handleLoginError always receives
                // non-null text.
                if(msg==null)OCOCRPointActivity.handleLoginError(activity, code, "")
                else OCOCRPointActivity.handleLoginError(activity, code, msg)
            }
            else -> {}
        }
    }

}
