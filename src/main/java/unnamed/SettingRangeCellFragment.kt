/*
 * Holds callback objects for a music room fragment: coroutine bodies that turn a gift, a rocket
 * result or a user entry into queued visual effects, and dialog callbacks for a confirm picker.
 * Each coroutine class implements a suspending function over CoroutineScope, so it can be launched
 * directly, and its invoke forwards to invokeSuspend. Before queuing anything, the coroutines read
 * a hide-effect flag from AppSettings on Dispatchers.Default. Effects the local user sent or
 * receives are still shown while that flag is set. All work goes through the fragment's
 * giftViewModel, giftPanel, gameView or vehicleView.
 */
package unnamed

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer
import unnamed.ResultState.ResultInfo
import kotlinx.coroutines.Dispatchers

class SettingRangeCellFragment {

    class GiftAnimationCoroutine(
        private val fragment: MusicRoomFragment,
        private val sender: RoomUserInfo?,
        private val receiver: RoomUserInfo?,
        private val code: ShowConfig,
        private val activity: FragmentActivity,
        private val remaining: Int
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope is passed on so the delayed banner for kind 3 can be launched as a child of
         * the same coroutine.
         */
        override suspend fun invoke(p1: CoroutineScope) = invokeSuspend(p1)

        suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
            // Returning when the fragment is inactive stops any view or queue being touched.
            if (!fragment.isActive()) return

            // Whether the local user is the sender decides both the early pending path and whether
            // hidden effects are still shown.
            val isSelfSender = sender != null && sender.uid == UserSession.userId
            if (isSelfSender) {
                if (receiver != null && receiver.uid > 0) {
                    fragment.loadLayoutAsyncStatic(receiver.uid)
                }
            }

            // A pending config sent by the local user only queues one type 1 message whose
            // dynamics map holds code.url, then returns before any overlay, banner or view step
            // runs. resetAndNotify clears pendingFlag, so a later run with this config skips this
            // branch.
            if (code.pendingFlag == 1 && isSelfSender) {
                val chatMessage = FireworkInfo()
                chatMessage.type = 1
                chatMessage.content = StringDecoder.decode(
                    "HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EPHAYNCDAVDkgaQQQYSQI=="
                )
                chatMessage.dynamics = hashMapOf<String, AnimationPlayer.ImageInfo>().also {
                    it[StringDecoder.decode("CBsBWg===")] = AnimationPlayer.ImageInfo(code.url)
                }
                // The last argument is 0 here and 1 in the giftType 4 banner path below.
                chatMessage.task = ChannelTask(code, fragment, sender, receiver, remaining, 0)
                fragment.giftViewModel.enqueueGiftWithCallback(fragment.popupHelper, chatMessage)
                return
            }

            // Effects of gifts sent by others may be hidden; the sender always sees them.
            val isGiftEffectHidden = withContext(Dispatchers.Default) {
                AppSettings.getInstance().isGiftEffectHidden()
            }
            // The effect shows when the local user sent it or effects are not hidden; for example,
            // another user's gift with hiding on gives false.
            val isValidSender = isSelfSender || !isGiftEffectHidden

            // The overlay needs a non-blank overlayUrl and a ratio above zero.
            if (isValidSender && !UserBadgeUtils.isBlank(code.overlayUrl) && code.overlayRatio > 0f) {
                // The panel is created at most once and is rechecked for activity, because the
                // withContext call above suspended.
                if (fragment.giftPanel == null && fragment.isActive()) {
                    fragment.giftPanel = GiftOverlayController(activity)
                }
                fragment.giftPanel?.playGift(code)
            }

            val hasNoSubtitle = UserBadgeUtils.isBlank(code.subtitle)
            if (!hasNoSubtitle && isValidSender) {
                val chatMessage = FireworkInfo()
                // The pair's first element becomes the image dynamics and its second element
                // becomes the extras.
                val flagMap = code.ratioMap
                if (flagMap != null) {
                    chatMessage.extras = flagMap.second as HashMap<Any?, Any?>
                    chatMessage.dynamics = flagMap.first as HashMap<String, AnimationPlayer.ImageInfo>
                }
                // For giftType 4 the subtitle is moved into the message and blanked on the config,
                // the same instance is queued remaining times (3 gives three entries), and the
                // method returns before the message, dialog and view steps.
                if (code.giftType == 4) {
                    chatMessage.task = ChannelTask(code, fragment, sender, receiver, remaining, 1)
                    chatMessage.content = code.subtitle
                    code.subtitle = ""
                    for (i in 0 until remaining) {
                        fragment.giftViewModel.enqueueGift(fragment.popupHelper, chatMessage)
                    }
                    return
                }
                // Kind 3 queues a single banner after 1.5 s whatever remaining is, and the
                // subtitle is read only after the delay.
                if (code.kind == 3) {
                    coroutineScope.launch {
                        delay(1500L)
                        chatMessage.content = code.subtitle
                        fragment.giftViewModel.enqueueGift(fragment.popupHelper, chatMessage)
                    }
                } else {
                    for (i in 0 until remaining) {
                        // Type 10000 messages carry detailMap and use the callback queue; each
                        // loop pass queues the same message object again.
                        if (code.giftType == 10000) {
                            chatMessage.type = code.giftType
                            chatMessage.detail = code.detailMap
                            chatMessage.content = code.subtitle
                            fragment.giftViewModel.enqueueGiftWithCallback(fragment.popupHelper, chatMessage)
                            continue
                        }
                        chatMessage.content = code.subtitle
                        fragment.giftViewModel.enqueueGift(fragment.popupHelper, chatMessage)
                    }
                }
            }

            // The message banner is independent of the subtitle banner, so a config with both
            // queues two entries.
            if (!UserBadgeUtils.isBlank(code.message) && isValidSender) {
                val chatMessage = FireworkInfo()
                val flagMap = code.ratioMap
                if (flagMap != null) {
                    chatMessage.extras = flagMap.second as HashMap<Any?, Any?>
                    chatMessage.dynamics = flagMap.first as HashMap<String, AnimationPlayer.ImageInfo>
                }
                chatMessage.content = code.message
                fragment.giftViewModel.enqueueGift(fragment.popupHelper, chatMessage)
            }

            // The new-user dialog opens only on the receiving user's device, and only for kind 4.
            if (code.kind == 4 && receiver != null && receiver.uid == UserSession.userId) {
                NewUserGiftDialog.showNewUserGift(
                    sender,
                    code,
                    remaining,
                    activity.supportFragmentManager
                )
            }

            // Single-count gifts and giftType 4 go to gameView; any other count goes to
            // giftShowView.
            if (code.giftType == 4 || code.count == 1) {
                fragment.gameView?.bindPair(sender, receiver, code, remaining)
            } else {
                fragment.showGiftView()
                fragment.giftShowView?.let {
                    // This return leaves invokeSuspend, so a missing sender or receiver also skips
                    // the kind 3 update below.
                    if (sender == null || receiver == null) return

                    it.playGift(code, sender, receiver)
                }
            }

            if (code.kind == 3) {
                fragment.gameView?.updatePair(sender, receiver, code, remaining)
            }
        }

        companion object {
            @JvmStatic
            fun resetAndNotify(
                code: ShowConfig,
                fragment: MusicRoomFragment,
                sender: RoomUserInfo?,
                receiver: RoomUserInfo?,
                remaining: Int
            ) {
                code.pendingFlag = 0
                fragment.onGiftAnimation(sender, receiver, code, remaining)
            }

            @JvmStatic
            fun clearAndNotify(
                code: ShowConfig,
                fragment: MusicRoomFragment,
                sender: RoomUserInfo?,
                receiver: RoomUserInfo?,
                remaining: Int
            ) {
                // Blanking the subtitle before notifying means a rerun with this config queues no
                // subtitle banner.
                code.subtitle = ""
                fragment.onGiftAnimation(sender, receiver, code, remaining)
                RoomController.getInstance().onGiftEffect(code)
            }
        }
    }

    class ConfirmDialogListener(
        private val roomIndex: Int,
        private val fragment: MusicRoomFragment
    ) : OptionPicker.ConfirmCallback {
        /**
         * The room id and roomIndex, sent as text, go in one request; both callbacks are empty, so
         * neither the result nor a failure changes anything here.
         */
        override fun onConfirm() {
            HttpClient.send(
                RequestParams4.build(
                    RoomController.getInstance().roomId,
                    roomIndex.toString()
                ),
                object : RequestCallback<ApiResponse2<Any>> {
                    override fun onSuccess(code: Int, data: ApiResponse2<Any>, step: Int, extra: Any?) {
                    }

                    override fun onFailure(
                        code: Int,
                        errorMsg: String,
                        step: Int,
                        data: Any?
                    ) {
                    }
                }
            )
        }

        override fun onDismiss() {
            fragment.showTopNotice()
        }

    }

    class CountdownTextBinder : OptionPicker.CancelCallback {
        /**
         * Both labels come from string resources: the start view gets the hold-on text and the end
         * view gets the start text.
         */
        override fun bindButtonText(startView: TextView, endView: TextView) {
            startView.text = ResourceStrings.getString(R.string.mihaa_hold_on)
            endView.text = ResourceStrings.getString(R.string.mihaa_start)
        }
    }

    class RocketResultCoroutine(
        private val info: ResultInfo?,
        private val fragment: MusicRoomFragment
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope is ignored because this body launches nothing.
         */
        override suspend fun invoke(p1: CoroutineScope) = invokeSuspend()

        suspend fun invokeSuspend() {

            // Despite its name, this value is the rocket-effect hidden setting, so true ends the
            // coroutine.
            val isValidSender = withContext(Dispatchers.Default) {
                AppSettings.getInstance().isRocketEffectHidden()
            }

            if (isValidSender) return
            val info = info ?: return
            // requireActivity throws when the fragment is not attached to an activity.
            fragment.giftViewModel.enqueueTask(
                LoginLogoPresenter(
                    fragment.requireActivity(),
                    info
                )
            )
        }
    }

    class RoomUserAddCoroutine(
        private val item: ChannelConfig?,
        private val fragment: MusicRoomFragment
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(p1: CoroutineScope) = invokeSuspend()

        suspend fun invokeSuspend() {
            val info = item ?: return
            fragment.ensureVehicleView()
            // ensureVehicleView may still leave the view null, and then nothing is queued.
            if (fragment.vehicleView == null) return

            // This holds the entry-effect hidden setting.
            val isValidSender = withContext(Dispatchers.Default) {
                AppSettings.getInstance().isEntryEffectHidden()
            }

            // An entry is shown when entry effects are not hidden or when the entering user is the
            // local user.
            if (!isValidSender || info.uid == UserSession.userId) {
                fragment.vehicleView?.let { vehicleView ->
                    fragment.giftViewModel.enqueueVehicle(vehicleView, info)
                }
            }
        }
    }
}
