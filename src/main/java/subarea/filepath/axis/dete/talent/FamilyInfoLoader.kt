/*
 * Loads the family info for the account id held in activity.flag and applies the result to that
 * activity. invoke builds the account params and fetches through FetchFamilyInfoWrapper. When
 * approval is enabled it passes active and encode as true; otherwise it calls prepareParams first
 * and passes both as false. The ApiResult then goes to onSuccess or onFailure. Both handlers
 * dismiss the dialog first and do nothing more if the activity is no longer active.
 */
package subarea.filepath.axis.dete.talent

import android.content.Intent
import kotlinx.coroutines.coroutineScope
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult
import unnamed.AppConfig
import unnamed.GiftRecord
import unnamed.DialogUtils
import unnamed.MapFactory
import unnamed.RequestUtils.prepareParams
import unnamed.UserBadgeUtils

class FamilyInfoLoader(private val activity: ChameleonProxyActivity) {

    private fun onSuccess(record: GiftRecord) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        DialogUtils.dismiss()
        if (!activity.isActive())
            return
        activity.family_info = record
        if (activity.flag == 0) {
            // Only a flag still at 0 is replaced, using the record's code converted by toIntSafe.
            // A nonzero flag set earlier is kept.
            activity.flag = UserBadgeUtils.toIntSafe(activity.family_info?.code)
        }
        // Runs after family_info and flag are updated, so the bind sees the new record.
        ChameleonProxyActivity.callBindFamilyInfo(activity)
    }

    private fun onFailure(a1: ApiResult.ApiError<GiftRecord>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        DialogUtils.dismiss()
        if (!activity.isActive())
            return
        // On any failure the activity is replaced: the failure screen opens with the
        // family-info-failed type, and this activity finishes.
        activity.startActivity(Intent(activity, LinkAttrArrayEntityActivity::class.java).apply {
            putExtra(CelloObserverRegisteringView.EXTRA_TYPE, AppConfig.TYPE_FAMILY_INFO_FAILED)
        })
        activity.finish()
    }

    suspend operator fun invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The !! throws if no params exist for this flag, before any request is made.
        val map = MapFactory.AccountParams.accountByIdA(activity.flag)!!
        val registerWithError = SnsCapaAlbumExport.isApprovalEnabled()
        val result = if (registerWithError) {
            coroutineScope {
                FetchFamilyInfoWrapper(true, true, map).invoke()
            }
        } else {
            // Only this branch calls prepareParams. The same map is then sent without encoding.
            prepareParams(map)
            coroutineScope {
                FetchFamilyInfoWrapper(
                    active = false,
                    encode = false,
                    params = map
                ).invoke()
            }
        }
        result
            .onSuccess { data ->
                onSuccess(data)
            }
            .onFailure { error ->
                onFailure(error)
            }
    }

}
