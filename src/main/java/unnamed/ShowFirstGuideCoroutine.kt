/*
 * After a one-second wait, shows up to three onboarding guides on the request view in turn: a
 * leave-room guide after a room has ended, a gift tip when eligible, and, by guide type, a game
 * guide or a whitelist check. Eligibility and guide type are computed on a background dispatcher,
 * while views are shown on the caller's context. Any exception ends the sequence quietly.
 */
package unnamed

import android.view.View
import java.util.HashMap
import kotlinx.coroutines.withContext
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

suspend fun RecordTranslatorFragRequestView.showFirstGuide() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    DelayUtils.delay(1000)

    try {
        // This check comes after the delay because the view may have been torn down while
        // suspended.
        if (isDestroyed()) {
            return
        }

        if (RoomController.getInstance().ended) {
            val roomInfo = RoomController.getInstance().roomInfo
            // The leave-room guide is shown only for the room whose address code matches the
            // current one.
            if (roomInfo != null && roomInfo.getAddressCode() == AddressCodes.current()) {
                val content = getLeaveRoomAnchor()
                if (content != null) {
                    val guideView = LeaveRoomGuideView(koomView, content) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        content.performClick()
                    }
                    centerView().show(guideView)
                }
            }
        }
        // The flag is cleared whether or not a guide was shown, so the next run doesn't repeat the
        // leave-room guide.
        RoomController.getInstance().ended = false

        val enable = withContext(CoroutineDispatchers.background()) {
            GuideEligibilityCoroutine()
        }
        if (enable) {
            val guideIconView = getGiftIcon()
            if (guideIconView != null) {
                val guideView = GiftTipsPopup(koomView, guideIconView)
                centerView().show(guideView)
            }
        }

        // Without a gather icon the game guide steps are skipped entirely.
        val gameIcon = getGatherIcon() ?: return

        // Compute the game guide type.
        val guideType = withContext(CoroutineDispatchers.background()) {
            GuideStatusCoroutine()
        }
        // Type 0 runs the whitelist request and type 1 shows the floating guide. Any other value
        // does nothing.
        if (gameIcon.visibility == View.VISIBLE) {
            if (guideType == 0) {
                var isLoadSuccess = false
                val param: HashMap<String, Any> = ContextProvider.isGameWhitelist()
                // The request path depends on skipParamEncoding. The encoded path encodes param
                // before dispatching.
                val response: ApiResult<*> =
                    if (SnsCapaAlbumExport.Companion.skipParamEncoding()) {
                        CoroutineRunner.runScoped(ReqGetDispatchCoroutine(true, param))
                    } else {
                        RequestUtils.encode(param)
                        CoroutineRunner.runScoped(ReqGetEncodedDispatchCoroutine(false, false, param))
                    }

                // Only a success whose model reports enabled sets reward status 1. A null model
                // leaves it unset.
                if (RequestUtils.isSuccess(response)) {
                    val responseModel = (response as ApiResult.ApiSuccess<*>).data as ResponseModel?
                    if (responseModel != null) {
                        isLoadSuccess = responseModel.isEnabled()
                    }
                }

                if (isLoadSuccess) {
                    AppSettings.RewardStatusInstance.getInstance().setRewardStatus(1)
                }
            }

            if (guideType == 1) {
                val guideView = GameGuideFloatingView(koomView, gameIcon) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    gameIcon.performClick()
                }
                centerView().show(guideView)
            }
        }
    } catch (e: Throwable) {
        // Failures while showing the guides are ignored.
        return
    }
}
