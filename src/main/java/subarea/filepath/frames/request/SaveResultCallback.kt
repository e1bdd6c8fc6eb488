/*
 * Result callback set by SubmitWithCallbackClickListener: it dismisses the dialog, then runs
 * doLoginWithPassword on success or shows the mihaa_error_10008 message on failure.
 */
package subarea.filepath.frames.request

import org.nown.ciefq.R

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class SaveResultCallback(val activity:OCOCRPointActivity) : OCOCRPointActivity.ResultCallback {
    override fun onResult(success: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        activity.dismissDialog()
        if(success) OCOCRPointActivity.doLoginWithPassword(activity)
        else activity.showMessage(activity.getString(R.string.mihaa_error_10008))

    }

}
