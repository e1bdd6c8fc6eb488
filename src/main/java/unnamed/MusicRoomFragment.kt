/*
 * Runs the screen of a music room: onCreateView inflates the root layout, and showSheet later
 * inflates the radio layout off the main thread and wraps it in a RoomOverlayFragment (gameView).
 * Most room callbacks are forwarded to gameView, and the `?.` calls drop them while it is null.
 * onViewCreated registers with TaskDispatcher and RoomController and starts three view model
 * collectors, and onDestroyView undoes them. Gift show, vehicle, horn and VIP views come from
 * ViewStubs, each inflated on first use. A pending app URL waits until the room is joined, and
 * follow tips are posted as delayed FollowTipTask runnables.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadLocalRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.deadline.TPDownloadProxyImpView
import subarea.filepath.axis.deadline.hugging.limited.KSearchDistrictByUIDParserLayout
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity
import subarea.filepath.axis.dete.talent.SwiftyDropbox16NSDataSerializerActivity
import subarea.filepath.frames.launguage.bach.securing.KGYouthBarrageViewView
import subarea.filepath.frames.launguage.bach.securing.gamelivecore.SearchMessageDetailAttachmentLayout
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup
import subarea.filepath.frames.recoginition.fitsize.inteval.PopupBuilder
import unnamed.SettingRangeCellFragment.ConfirmDialogListener
import unnamed.SettingRangeCellFragment.CountdownTextBinder
import unnamed.SettingRangeCellFragment.GiftAnimationCoroutine
import unnamed.SettingRangeCellFragment.RocketResultCoroutine
import unnamed.SettingRangeCellFragment.RoomUserAddCoroutine

/**
 * The class is open. Callbacks that come before the radio layout is inflated, or after
 * onDestroyView, find gameView null and are ignored. Host actions such as sheets and dialogs go to
 * the SeatDialogController from getRoomManager instead.
 */
open class MusicRoomFragment : ProgressFragment(),
    LiveRoomFragment,
    SeatDialogController.HostCallbacks,
    KSearchDistrictByUIDParserLayout.Callback,
    TaskDispatcher.Listener {

    /**
     * Created once in showGameCard, and only when the host activity is a
     * NewDiscoveryViewControllerActivity. startGame reads it to refuse a second game while one is
     * running.
     */
    private var roomGameHelper: CardOverlayController? = null

    /**
     * Set only by onRadioLayoutInflated, which destroys any earlier instance first. onDestroyView
     * sets it to null.
     */
    var gameView: RoomOverlayFragment? = null

    /**
     * Looked up in onViewCreated. showSheet dereferences it with `!!`, so showSheet must not run
     * before onViewCreated.
     */
    private var containerLayout: ConstraintLayout? = null

    private var roomBgView: RMSquareBtnManagerView? = null

    /**
     * Inflated by ensureVehicleView. Its anchor is set again to the seat list whenever the radio
     * layout is inflated.
     */
    var vehicleView: KGYouthBarrageViewView? = null

    private var hornView: HornViewHolder? = null

    var giftPanel: GiftOverlayController? = null

    /**
     * Reused by every checkFollowOwner call. It is removed from MainThreadPoster and its popup is
     * dismissed in releaseRoom and onDestroyView.
     */
    private var followTipTask: FollowTipTask? = null

    /**
     * Not set in the shown code, but releaseRoom and onDestroyView clean it up the same way as
     * followTipTask.
     */
    var extraTipTask: FollowTipTask? = null

    private var roomPopup: BasePopupWindow? = null

    /**
     * Combo gift button. Event -622 and its own click start the animation. stopComboGift,
     * showQuestion, openSettings and releaseRoom cancel it.
     */
    private var continuousView: TPDownloadProxyImpView? = null

    /**
     * Holds the String key of the last animated background, or the Int default background
     * resource. updateRoomInfo compares against it so the same background is not restarted. For
     * example, two room infos with suffix "k" start the animation once.
     */
    private var lastRoomId: Any? = null

    /**
     * Created on the first showSheet that needs the radio layout, and then reused.
     */
    private var radioPanel: AsyncLayoutInflater? = null

    /**
     * The top notice guide popup. Its dismiss listener sets it back to null.
     */
    private var tipPopup: Popup? = null

    private var rootView: View? = null

    var giftShowView: SearchMessageDetailAttachmentLayout? = null

    private var vipView: LiveToastHolder? = null

    /**
     * Written by openAppUrl and consumed by jumpAppUrl, which sets it to null once the URL is
     * acted on.
     */
    private var pendingUrl: String? = null

    /**
     * Sent with a web link as EXTRA_OFFSET. It is kept between calls, and openAppUrl always
     * overwrites it.
     */
    private var pendingOffset: Float = 0f

    private val roomViewModel: RecordHistoryViewModel3 by viewModels()

    private val roomManager: RoomController = RoomController.getInstance()

    /**
     * -1 means no radio layout has been requested. It is set to the radio layout id before the
     * async inflation starts, so the callback's resid check passes. onDestroyView resets it, so a
     * callback that arrives after that is ignored.
     */
    private var layoutId: Int = -1

    /**
     * On first use by getRoomManager, SeatDialogController.prepare() runs once and only then
     * getInstance.
     */
    private val roomControllerLazy = lazy {
        SeatDialogController.prepare()
        SeatDialogController.getInstance()
    }

    /**
     * Its gift queues are cleared in onStop, releaseRoom and onDestroyView.
     */
    val giftViewModel: GiftAnimationController by viewModels()

    /**
     * Lazy because requireContext and requireActivity throw before the fragment is attached. It is
     * built on first use, by playFirework or by the cancel in onDestroyView.
     */
    val popupHelper by lazy { createPopupHelperInstance() }

    /**
     * The URL is acted on only after a 2000 ms delay and only while the user is in the room.
     * If the room has no info yet, or it is not joined when the delay ends, the URL stays in
     * pendingUrl for the next onRoomEntered or openAppUrl call.
     */
    private fun jumpAppUrl() {
        val url = pendingUrl
        if (!url.isNullOrBlank()) {
            if (!RoomController.getInstance().hasRoomInfo()) return
            // The Default dispatcher only waits. All reads and writes of pendingUrl happen in the
            // Main block below.
            lifecycleScope.launch(Dispatchers.Default) {
                delay(2000L)
                // pendingUrl is read again after the delay, on the main thread that writes it, so a
                // newer openAppUrl call made during the wait takes its place.
                withContext(Dispatchers.Main) {
                    val target = pendingUrl
                    if (!target.isNullOrBlank()) {
                        if (!RoomController.getInstance().isInRoom()) return@withContext
                        val target2 = pendingUrl
                        // Cleared before the URL is opened, so a later onRoomEntered does not open
                        // the same URL again.
                        pendingUrl = null
                        if (activity != null && this@MusicRoomFragment.isActive() && !TextUtils.isEmpty(target2)) {
                            // Web links open in the web page with the stored offset (launchActivity); any
                            // other URL, an app link, goes to openLink, which routes it in the app.
                            if (UserBadgeUtils.isHttpLink(target2)) {
                                val bundle = Bundle()
                                bundle.putString(CelloObserverRegisteringView.EXTRA_URL, target2)
                                bundle.putFloat(CelloObserverRegisteringView.EXTRA_OFFSET, pendingOffset)
                                SeatDialogController.getInstance().launchActivity(bundle)
                            } else {
                                ActivityRouter.openLink(context, target2)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A non-empty suffix starts the animated background keyed by that suffix, with PlayDynamicInfo
     * built from pages() when that pair is non-null. An empty suffix shows RoomController's
     * default background resource. Each branch returns early when lastRoomId already holds its
     * value.
     */
    private fun updateRoomInfo(yh: RoomInfo2) {
        val key = yh.getSuffix()
        val old = lastRoomId
        if (!TextUtils.isEmpty(key)) {
            if (key == old) return
            lastRoomId = key
            val typed = yh.pages()
            val params = typed?.let { AnimationPlayer.PlayDynamicInfo(it.first, it.second) }
            roomBgView?.startAnimation(key, params)
        } else {
            val def = RoomController.getInstance().backgroundRes
            // For example, two room infos with an empty suffix and a default resource of 7 give
            // lastRoomId = 7 after the first call, so the second call returns here.
            if (old != null && old is Int && old == def) return
            lastRoomId = def
            roomBgView?.showBackgroundRes(def)
        }
    }

    /**
     * Runs UserTipCoroutine with value as the uid. It uses the fragment's lifecycleScope, not the
     * view's.
     */
    fun loadLayoutAsyncStatic(value: Int) {
        lifecycleScope.launch(block = UserTipCoroutine(this, value))
    }

    /**
     * Logs the reason, leaves the room through RoomController and tears down the seat controller,
     * messages and gameView before finishing. minimizeRoom does the same teardown without
     * leaveRoom. gameView is not set to null here.
     */
    private fun exitRoom(reason: String) {
        EventTracker.reportEvent(
            LogTags.ROOM,
            StringDecoder.decodeFormat(
                "CxcUWhwADjxBDARYW0xRHw5GDw4oTR9FWA===",
                reason
            )
        )
        roomManager.leaveRoom(StringDecoder.decode("CxcUWhwADjxBDAQ=="))
        getRoomManager().destroy()
        roomViewModel.clearMessages()
        gameView?.destroy()
        RoomExitHandler.get().onRoomExit()
        finish()
    }

    private fun getPopupHelperInstance(): PlayerOverlayController = popupHelper

    private fun getRoomManager(): SeatDialogController = roomControllerLazy.value

    /**
     * A ViewStub can be inflated only once and then leaves the view tree. The giftShowView check
     * and the safe cast mean a repeated call finds nothing and does nothing.
     */
    fun showGiftView() {
        val view = rootView ?: return
        if (giftShowView != null) return
        giftShowView = (view.findViewById<View>(R.id.mihaa_vsGiftShow) as? ViewStub)?.inflate()
            ?.findViewById<SearchMessageDetailAttachmentLayout>(R.id.mihaa_kroom_showGift)
            ?.apply {
                // Each gift pair shown is passed to gameView with the gift's own amount as the
                // count.
                setListener { from, to, gift ->
                    gameView?.bindPair(from, to, gift, gift.amount)
                }
            }
    }

    /**
     * Inflated at most once. The anchor found here is replaced in onRadioLayoutInflated when the
     * radio layout arrives.
     */
    fun ensureVehicleView() {
        val view = rootView ?: return
        if (vehicleView != null) return
        vehicleView =
            view.findViewById<ViewStub>(R.id.mihaa_vsVehicle)?.inflate()
                ?.findViewById<KGYouthBarrageViewView>(R.id.mihaa_vehicleView)
                ?.apply {
                    setAnchorView(view.findViewById<View>(R.id.mihaa_rv_seats))
                }
    }

    /**
     * Called from showHorn before each message is shown. The stub is inflated only the first time.
     */
    private fun showHornView() {
        val view = rootView ?: return
        if (hornView != null) return
        val inflated = view.findViewById<ViewStub>(R.id.mihaa_vsHorn)?.inflate()
        hornView = inflated?.findViewById<View>(R.id.mihaa_topHornView)?.let {
            HornViewHolder(it)
        }
    }

    /**
     * The three collectors run in the view's lifecycle scope as children of one coroutine, so they
     * stop when the view is destroyed and restart with the next onViewCreated.
     */
    private fun subscribeData() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            launch(block = RoomMessageSubscriber(this@MusicRoomFragment))
            launch(block = RoomStateSubscriber(this@MusicRoomFragment))
            launch(block = RoomEffectSubscriber(this@MusicRoomFragment))
        }
    }

    /**
     * The AsyncLayoutInflater callback. It is ignored if another layout was requested since, or if
     * onDestroyView reset layoutId, or if the fragment is no longer active. The old overlay is
     * destroyed only after the new one is created, and the new view is attached as gameView before
     * rejoinRoom.
     */
    private fun onRadioLayoutInflated(view: View, resid: Int, parent: ViewGroup?) {
        if (resid == layoutId && isActive()) {
            val overlay = RoomOverlayFragment(this, roomViewModel)
            gameView?.let {
                SeatDialogController.getInstance().updatePopup()
                it.destroy()
                gameView = null
            }
            containerLayout?.let {
                // The view fills the parent, pinned to its top and start. Index 1 places it
                // above the first child.
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                it.addView(view, 1, layoutParams)
            }
            overlay.attachContainer(view as ViewGroup)
            gameView = overlay
            RoomController.getInstance().rejoinRoom()
            vehicleView?.setAnchorView(view.findViewById<View>(R.id.mihaa_rv_seats))
            // RoomMessageSubscriber skips states while gameView is null. Here the current message
            // state is pushed into the new overlay by hand so it does not wait for the next
            // change.
            val state = roomViewModel.roomMsgState.value as? RoomState.RoomMsgState
            if (state != null) {
                gameView?.let { seats ->
                    seats.submitMessages(state.msgList, state.getMsgUpdateTime(), state.isFastScroll())
                    seats.setAtUserMessages(state.atUserMsgList)
                    seats.setInsertCount(state.getMsgInsertCount())
                }
            }
        }
    }

    /**
     * Handles the four event types registered in onViewCreated and ignores any other type.
     */
    override fun onEvent(event: TaskDispatcher.Event) {
        when (event.type) {
            -622 -> {
                // event.data must be a PendingGift. The combo animation starts only once an
                // overlay exists and the gift info was stored.
                val info = event.data as PendingGift
                roomViewModel.updateGiftInfo(info)
                if (gameView != null && roomViewModel.getGiftInfo() != null) {
                    continuousView?.startAnimation()
                }
            }
            -530 -> {
                if (event.label == ResourceStrings.getString(R.string.mihaa_app_name)) {
                    // When label equals the app name, targetId carries an Int. Otherwise 0 is
                    // reported and label is cast to String. The last argument is 1 on failure and
                    // 0 on success.
                    RequestRecordStore.reportStat(
                        roomManager.getRoomId(),
                        1,
                        event.targetId as Int,
                        0,
                        ResourceStrings.getString(R.string.mihaa_app_name),
                        if (!event.isSuccess) 1 else 0
                    )
                } else {
                    RequestRecordStore.reportStat(
                        roomManager.getRoomId(),
                        1,
                        0,
                        0,
                        event.label as String,
                        if (!event.isSuccess) 1 else 0
                    )
                }
            }
            3103 -> {
                if (event.isError()) return
                if (event.isSuccess) {
                    ToastUtil2.show(activity, R.string.mihaa_focus_success)
                    // For this event, extra must be an Int uid. The tip dialog is shown only when
                    // that profile is already cached and its level value is not 3.
                    val uid = event.extra as Int
                    val userInfo = ProfileCacheManager.getInstance().getCached(uid)
                    if (userInfo != null && userInfo.getLevelValue() != 3) {
                        getRoomManager().showTipDialog(userInfo)
                    }
                }
            }
            3203 -> {
                if (event.isError()) return
                if (event.isSuccess) {
                    ToastUtil2.show(activity, R.string.mihaa_cancel_focus_success)
                }
            }
            else -> Unit
        }
    }

    override fun playGiftAnimation(
        from: RoomUserInfo?,
        to: RoomUserInfo?,
        gift: ShowConfig,
        count: Int
    ) {
        // Returns when the fragment is detached, because the coroutine needs the activity.
        val scope = activity ?: return
        lifecycleScope.launch(
            block = GiftAnimationCoroutine(
                this,
                from,
                to,
                gift,
                scope,
                count
            )
        )
    }

    /** playGiftAnimation under the name the gift animation's tasks call (SettingRangeCellFragment.GiftAnimationCoroutine). */
    fun onGiftAnimation(from: RoomUserInfo?, to: RoomUserInfo?, gift: ShowConfig, count: Int) = playGiftAnimation(from, to, gift, count)

    override fun showBanner(vc: MessageWrapper.Payload) {
        gameView?.showBanner(vc)
    }

    override fun updateGameState(gameState: GameStateInfo) {
        gameView?.showProgress(gameState)
        roomGameHelper?.setRoomInfo(gameState)
    }

    override fun updateGuide(yh: RoomInfo2) {
        gameView?.addRecord(yh)
    }

    override fun exitRoom() {
        // While the user is in the room, the permission sheet is shown in place of leaving.
        if (roomManager.isInRoom()) {
            getRoomManager().showPermissionSheet()
        } else {
            exitRoom(StringDecoder.decode("ABwlTw0EJxxLEBoAAg==="))
        }
    }

    override fun hideLoading() {
        gameView?.hideLoading()
    }

    override fun onSeatAction(
        uid: RoomUserInfo,
        liveId: Int,
        position: Int
    ) {
        getRoomManager().showSheetForUser(uid, liveId, position)
    }

    override fun updateRedEnvelope() {
        gameView?.refreshContent()
    }

    override fun showError(mic: String, checked: Boolean) {
        getRoomManager().showConfirm(mic, checked)
    }

    fun refreshRoomState() {
        getRoomManager().refreshPermission()
    }

    /**
     * Any earlier follow tip is dismissed and removed first. Nothing more happens when no snapshot
     * exists or the owner is the current user. Otherwise the owner profile is refreshed, and the
     * tip is posted only if the reply is a success, is for the owner, and has a level value of 0
     * or less, or exactly 3.
     */
    override fun checkFollowOwner() {
        followTipTask?.let {
            it.dismissPopup()
            MainThreadPoster.remove(it)
        }
        val session = TraceFacade.getSnapshot()
        if (session != null && session.getOwnerId() != UserSession.getUserId()) {
            ProfileCacheManager.getInstance().refreshRecord(
                session.getOwnerId(),
                { success, user, _ ->
                    if (success && user.getMaxValue() == session.getOwnerId() &&
                        (user.getLevelValue() <= 0 || user.getLevelValue() == 3) && isActive()
                    ) {
                        if (followTipTask == null) {
                            followTipTask = FollowTipTask()
                            followTipTask?.setTaskOwner(WeakReference(this))
                        }
                        followTipTask?.setRule(user)
                        followTipTask?.setTipText(
                            ResourceStrings.getString(
                                R.string.mihaa_follow_home_owner_tips
                            )
                        )
                        // Fires after 60 s. FollowTipTask checks again whether the fragment is
                        // active before showing anything.
                        MainThreadPoster.postDelayed(followTipTask, 60000L)
                    }
                },
                session.getOwnerId()
            )
        }
    }

    override fun bindRow(
        tagType: UserMention,
        tagId: Int
    ) {
        gameView?.bindRow(tagType, tagId)
    }

    /**
     * Sends the chosen face to the room as JSON through TraceFacade.setTags on TaskRunner2, then
     * shows it locally with the same rand value, so both sides show the same result. rand is drawn
     * from [0, randomRange) only for random faces with a positive range. For example, a range of 6
     * gives a value from 0 to 5, and any other face gives 0. The result is true whenever this
     * method returns.
     */
    override fun onFaceSelected(
        groupID: String,
        i1: FaceItem?
    ): Boolean {
        if (i1 != null) {
            val json = JSONObject()
            var rand = 0
            try {
                json.put(StringDecoder.decode("AhsEawMAHQd6GhkA="), i1.id)
                json.put(StringDecoder.decode("Ch8IRAcoBQFbEyAB="), groupID)
                if (i1.isRandom && i1.randomRange > 0) {
                    rand = ThreadLocalRandom.current().nextInt(i1.randomRange)
                }
                json.put(StringDecoder.decode("DhETRwEBBQtdFgUR="), rand)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            TaskRunner2.execute {
                TraceFacade.setTags(0, json.toString(), "2", null)
            }
            // The local display through gameView and the mic controller happens only while the
            // overlay exists, but the message above is sent either way.
            gameView?.let {
                it.updateItem(
                    UserSession.getUserId(),
                    i1,
                    rand
                )
                RoomController
                    .getInstance()
                    .getMicController()
                    .showEmoji(
                        UserSession.getUserId(),
                        i1,
                        rand
                    )
            }
        }
        return true
    }

    /**
     * Entering the room is the point where a URL held back by jumpAppUrl can be used.
     */
    override fun onRoomEntered() {
        gameView?.clearSelection()
        jumpAppUrl()
    }

    override fun manageSeat(il: Int, selected: Boolean) {
        getRoomManager().showSeatMenu(il, selected)
    }

    override fun attachContainer(appId: ViewGroup) {
        // The fragment hosts the container itself, nothing to attach here.
    }

    open fun refreshVehicle() {
        roomViewModel.refreshMessages()
    }

    override fun collectRoom(textSize: Boolean) {
        roomManager.setRoomSubscribed(textSize)
    }

    fun setTipPopup(tipPopup: Popup?) {
        this.tipPopup = tipPopup
    }

    override fun updateSeats(
        name: List<Card>,
        mode: Int,
        tags: SparseArray<ItemHolder>,
        count: Int
    ) {
        gameView?.restoreState(name, mode, tags, count)
    }

    override fun showRoomUi() {
        roomManager.showRoomUi()
    }

    /**
     * A newer call replaces both values. A null or blank URL clears the pending one, and
     * jumpAppUrl then does nothing.
     */
    fun openAppUrl(url: String?, offset: Float) {
        pendingUrl = url
        pendingOffset = offset
        jumpAppUrl()
    }

    /**
     * Shown only when the top notice config is enabled and the guide settings allow it, anchored
     * to the top notice icon. The 5000 ms dismiss is posted whenever an activity exists, even when
     * the popup was not shown because the fragment was inactive.
     */
    fun showTopNotice() {
        try {
            if (RoomController.getInstance().getTopNoticeConfig().isEnabled() &&
                GuideSettings.get().shouldShowNoticeGuide()
            ) {
                val builder = PopupBuilder()
                val view = getView()
                if (view != null) {
                    val anchor = view.findViewById<View>(R.id.mihaa_ivTopActNotice)
                    if (anchor != null) {
                        builder.setTargetView(anchor).setAlpha(0).setOutsideTouchable(true).setOverlayTarget(true)
                            .setVisibilityListener(object : PopupBuilder.PopupDismissListener {
                                override fun onShown() {
                                }

                                override fun onDismiss() {
                                    setTipPopup(null)
                                }
                            })
                        builder.addComponent(NoticeGuideComponent())
                        val popup = builder.create()
                        val host = activity
                        if (host != null) {
                            if (isActive()) {
                                popup.show(host)
                                tipPopup = popup
                            }
                            rootView?.postDelayed({ tipPopup?.dismiss() }, 5000L)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The guide is skipped on any failure.
        }
    }

    override fun stopComboGift(value: Int) {
        continuousView?.cancelAnimation()
        getRoomManager().finishComboGift(value)
    }

    override fun getChatManager(): LiveRoomFragment = this

    override fun updateSelfUser(on: RoomUserInfo) {
        gameView?.removeItem(on)
    }

    override fun showErrorDialog(title: String?, content: String?) {
        getRoomManager().showTextDialog(title, content)
    }

    /**
     * Shares the fragment's monitor with the synchronized block in showGameCard. It detaches from
     * roomManager, and at the end attaches again through RoomController.getInstance() only while
     * gameView exists.
     */
    @Synchronized
    fun releaseRoom() {
        getRoomManager().dismissAll()
        continuousView?.cancelAnimation()
        roomManager.detachView(this)
        gameView?.openSettings()
        giftShowView?.reset()
        roomPopup?.dismiss()
        giftViewModel.clearQueues()
        vehicleView?.stopBarrage()
        hornView?.release()
        vipView?.cancelAll()
        followTipTask?.let {
            MainThreadPoster.remove(it)
            it.dismissPopup()
        }
        extraTipTask?.let {
            MainThreadPoster.remove(it)
            it.dismissPopup()
        }
        if (gameView != null) {
            RoomController.getInstance().attachView(this)
        }
    }

    override fun showMoreMenu() {
        getRoomManager().showRosterSheet()
    }

    /**
     * Falls back to the collect icon when no view is given. It acts only if that view is visible.
     * The dialog x is the view's screen x minus 48 dp, so x = 500 px at density 3 gives 500 - 144
     * = 356.
     */
    override fun showCollectGuide(view: View?, type: Int) {
        var target = view
        if (target == null) {
            target = getView()?.findViewById(R.id.mihaa_iv_room_collect)
        }
        if (target != null && target.visibility == View.VISIBLE) {
            val location = IntArray(2)
            target.getLocationOnScreen(location)
            getRoomManager().showPositionDialog(location[0] - Dimens2.dpToPx(48.0f), location[1])
        }
    }

    /**
     * A null room info is ignored, so neither the overlay nor the background changes.
     */
    override fun onRoomInfoLoaded(yh: RoomInfo2?) {
        if (yh != null) {
            gameView?.updateRecord(yh)
            updateRoomInfo(yh)
        }
    }

    override fun onItemClick(view: View, position: Int) {
        gameView?.onItemClick(view, position)
    }

    override fun getHostActivity(): FragmentActivity? = activity

    override fun onRefresh() = refreshRoomState()

    override fun onHostLeave() = exitRoom(StringDecoder.decode("ABwlTw0EJxxLEBoAAg==="))

    override fun notifyClosed() = minimizeRoom()

    override fun onResumeHost() = loadMore()

    /**
     * If a game is already running, a toast is shown and no new game is started.
     */
    override fun startGame() {
        val helper = roomGameHelper
        if (helper != null && helper.isGameRunning()) {
            ToastUtil2.showText(requireContext(), ResourceStrings.getString(R.string.mihaa_room_game_ing))
            return
        }
        roomManager.startGame(StringDecoder.decode("ABwrSw8ZEjxBDAQ=="))
    }

    override fun showEmpty() {
        gameView?.showEmpty()
    }

    override fun onRangeChanged(
        parentRef: Int,
        min: Int
    ) {
        gameView?.onRangeChanged(parentRef, min)
    }

    /**
     * Skipped when SnsCapaAlbumExport.isLocked() is true or the host is not a
     * NewDiscoveryViewControllerActivity. The helper is created once under the fragment's lock.
     * The card goes into the activity's content FrameLayout after the listener sheet is dismissed.
     */
    override fun showGameCard(param1: Int, bundle: Bundle) {
        if (SnsCapaAlbumExport.isLocked()) return
        if (activity !is NewDiscoveryViewControllerActivity) return
        synchronized(this) {
            if (roomGameHelper == null) {
                roomGameHelper = CardOverlayController(activity as NewDiscoveryViewControllerActivity)
            }
        }
        val window = activity?.window ?: return
        val container = window.findViewById<FrameLayout>(android.R.id.content) ?: return
        SeatDialogController.getInstance().dismissListenerSheet()
        roomGameHelper?.showCardLater(
            container,
            param1,
            bundle
        )
    }

    /**
     * Without room info nothing is started. Otherwise the room id is passed as EXTRA_ROOM_ID.
     */
    override fun showRoomInfo() {
        val info = roomManager.getRoomInfo()
        if (info != null) {
            val intent = Intent(activity, SwiftyDropbox16NSDataSerializerActivity::class.java)
            intent.putExtra(SwiftyDropbox16NSDataSerializerActivity.EXTRA_ROOM_ID, info.getRoomId())
            activity?.startActivity(intent)
        }
    }

    override fun onSelfRoleChanged(position: Int) {
        gameView?.setTabIndex(position)
    }

    /**
     * Main.immediate runs exitRoom at once when called on the main thread. From another thread it
     * is dispatched to the main thread.
     */
    override fun destroy() {
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            exitRoom(StringDecoder.decode("CxcUWhwADg==="))
        }
    }

    override fun loadMore() {
        roomViewModel.loadMore()
    }

    override fun stopPlayback() {
        gameView?.pausePlayback()
    }

    override fun showEmoji(
        uid: Int,
        role: FaceItem?,
        myPosition: Int
    ) {
        gameView?.updateItem(uid, role, myPosition)
    }

    override fun showPermissionSheet() {
        getRoomManager().showPermissionSheet()
    }

    /**
     * Opens the face sheet; a face picked there comes back through onFaceSelected.
     */
    override fun showExpressionPanel() {
        getRoomManager().showSearchSheet(this)
    }

    override fun showGiftPanel(tab: Int) {
        getRoomManager().showGiftPopup(tab)
    }

    /**
     * A count of zero or less shows nothing. The picker's listener receives the count.
     */
    override fun showActModeDialog(count: Int, mode: Int) {
        if (count <= 0) return
        getRoomManager().showPicker(
            ResourceStrings.getString(R.string.mihaa_kroom_act_mode_open),
            ConfirmDialogListener(count, this),
            CountdownTextBinder()
        )
    }

    override fun showUserCard(uid: RoomUserInfo?) {
        uid?.let {
            getRoomManager().showGameSheet(it.getUserId())
        }
    }

    override fun showBarrage(position: ChannelConfig) {
        lifecycleScope.launch(block = RoomUserAddCoroutine(
            position,
            this
        ))
    }

    override fun updateLuckyBag() {
        gameView?.dismissDialog()
    }

    override fun onRoomListSync(index: Int) {
        gameView?.setPageIndex(index)
    }

    override fun onResult(on: ResultState.ResultInfo) {
        lifecycleScope.launch(block = RocketResultCoroutine(
            on,
            this
        ))
    }

    override fun updateCountdown(user: RoomState2) {
        gameView?.showPopup(user)
    }

    override fun showNameTooltip() {
        getRoomManager().showNameTooltip(getView())
    }

    override fun openSettings() {
        gameView?.openSettings()
        giftShowView?.reset()
        continuousView?.cancelAnimation()
        vipView?.cancelAll()
    }

    override fun showRosterSheet() {
        getRoomManager().showRosterSheet()
    }

    override fun handleAction(action: RoomEnterInfo) {
        gameView?.handleAction(action)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view. rootView is kept
     * for the ViewStub lookups.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(
            R.layout.mihaa_activity_music_room,
            container,
            false
        )
        return rootView
    }

    /**
     * Undoes what onViewCreated set up. Resetting layoutId makes a late radio inflation callback
     * do nothing, and super runs last, after all helpers are torn down.
     */
    override fun onDestroyView() {
        TaskDispatcher.getInstance().unregister(this)
        roomManager.detachView(this)
        giftViewModel.clearQueues()
        vehicleView?.stopBarrage()
        hornView?.release()
        vipView?.cancelAll()
        getRoomManager().destroy()
        roomViewModel.clearMessages()
        followTipTask?.let {
            MainThreadPoster.remove(it)
            it.dismissPopup()
        }
        extraTipTask?.let {
            MainThreadPoster.remove(it)
            it.dismissPopup()
        }
        gameView?.destroy()
        gameView = null
        layoutId = -1
        getPopupHelperInstance().cancel()
        RadioSeatAdapter.clearRecycledViews()
        super.onDestroyView()
    }

    /**
     * Pending room messages are flushed only when an overlay exists, and before the overlay
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        gameView?.let {
            roomManager.flushPendingMessages()
            it.onResume()
        }
    }

    /**
     * Gift animations still queued are dropped when the screen stops.
     */
    override fun onStop() {
        super.onStop()
        gameView?.onStop()
        giftViewModel.clearQueues()
    }

    /**
     * The order matters: the host is set on the seat controller before the event registration, and
     * containerLayout is looked up before any showSheet can inflate into it. The types registered
     * here are the ones onEvent handles.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRoomManager().setHost(this)
        RadioSeatAdapter.prefillPool(requireContext())
        TaskDispatcher.getInstance().register(this, -622, 3203, 3103, -530)
        containerLayout = view.findViewById(R.id.mihaa_fragmentContainer)
        roomBgView = view.findViewById(R.id.mihaa_svgaRoomBg)
        roomManager.attachView(this)
        continuousView = view.findViewById<TPDownloadProxyImpView>(R.id.mihaa_iv_continuous)
        // A tap restarts the combo animation and reloads the room messages through refreshVehicle.
        continuousView?.setOnClickListener {
            continuousView?.startAnimation()
            refreshVehicle()
        }
        subscribeData()
        val labels = roomViewModel.labelState.value as? RoomUiState.Loaded
        // When the saved label state says the room is minimized, opening this view sends
        // MiniRoom(false) to show the full room again.
        if (labels != null && labels.isMinimized()) {
            roomViewModel.sendIntent(
                RecordHistoryViewModel3.RecordHistoryIntent.MiniRoom(false)
            )
        }
    }

    /**
     * The background is refreshed from the current room info first. Once the radio layout has been
     * requested, later calls go to gameView, and while inflation is still running gameView is
     * null, so those calls are dropped. On the first call the radio layout is requested instead,
     * and game is not passed on.
     */
    override fun showSheet(game: MessageItem<*>) {
        val info = RoomController.getInstance().getRoomInfo()
        if (info != null) {
            updateRoomInfo(info)
        }
        getRoomManager().hidePopup()
        if (layoutId == R.layout.mihaa_kroom_radio_layout) {
            gameView?.showSheet(game)
        } else {
            if (radioPanel == null) {
                val container = containerLayout!!
                val ctx2 = container.context
                radioPanel = AsyncLayoutInflater(ctx2)
            }
            layoutId = R.layout.mihaa_kroom_radio_layout
            radioPanel?.inflate(
                R.layout.mihaa_kroom_radio_layout,
                containerLayout
            ) { view, resid, parent -> onRadioLayoutInflated(view, resid, parent) }
        }
    }

    /**
     * Marks the room as minimized in the view model and tears down the screen like exitRoom, but
     * does not call leaveRoom, so the room session is not left here.
     */
    override fun minimizeRoom() {
        roomViewModel.sendIntent(
            RecordHistoryViewModel3.RecordHistoryIntent.MiniRoom(true)
        )
        getRoomManager().destroy()
        roomViewModel.clearMessages()
        gameView?.destroy()
        finish()
    }

    override fun updateSpeakPermission(position: Int) {
        gameView?.selectTab(position)
    }

    override fun showConsentSheet(p1: Boolean) {
        getRoomManager().showConsentSheet(p1)
    }

    override fun updateAudience(
        watingUserQueue: List<RoomUserInfo>,
        receiver: Int,
        count: Int
    ) {
        gameView?.replaceItems(watingUserQueue, receiver, count)
    }

    /**
     * A null message is ignored, so no horn view is inflated for it.
     */
    override fun showHorn(b1: HornViewHolder.HornMessage?) {
        if (b1 != null) {
            showHornView()
            hornView?.show(b1)
        }
    }

    override fun setLoading(z: Boolean) {
        gameView?.setLoading(z)
    }

    /**
     * The VIP stub is inflated on the first call even when channelUid is null. A toast is shown
     * only for a non-null user.
     */
    override fun onLevelUp(
        channelUid: RoomUserInfo?
    ) {
        val root = rootView
        if (root != null && vipView == null) {
            val stub = root.findViewById<View>(R.id.mihaa_vsVip) as? ViewStub
            stub?.inflate()?.let {
                vipView = LiveToastHolder(this, it)
            }
        }
        channelUid?.let {
            vipView?.show(it)
        }
    }

    /**
     * A count of 0 only closes the popup, and only when gap is true. Any other count cancels the
     * combo animation and, when an overlay exists, sets the title state. The code 30001 then opens
     * apply list 2, and other codes show msg as a toast.
     */
    override fun showQuestion(
        count: Int,
        msg: String?,
        gap: Boolean
    ) {
        if (count == 0) {
            if (gap) {
                getRoomManager().closePopup()
            }
            return
        }
        continuousView?.cancelAnimation()
        gameView?.let { root ->
            root.setTitleState(count, msg, gap)
            if (count == 30001) {
                SeatDialogController.getInstance().showApplyList(2)
            } else {
                showToast(msg)
            }
        }
    }

    override fun getNavigator(): GiftSwoopAnimator? = gameView?.getNavigator()

    override fun finishRefresh() {
        gameView?.finishRefresh()
    }

    override fun applyTheme(yz: ResultState) {
        gameView?.applyTheme(yz)
    }

    /**
     * Only queued while the screen is showing. z picks the queue call that takes a callback, here
     * passed as null.
     */
    override fun playFirework(on: FireworkInfo?, z: Boolean) {
        if (isShowing() && on != null) {
            if (z) {
                giftViewModel.enqueueGiftWithCallback(getPopupHelperInstance(), on, null)
            } else {
                giftViewModel.enqueueGift(getPopupHelperInstance(), on)
            }
        }
    }

    override fun applyForMic(
        modeIndex: Int,
        countRef: Int,
        state: Int
    ) {
        getRoomManager().showApplyMicDialog(modeIndex, countRef, state)
    }

    /**
     * The tooltip appears only when both the room info and its announcement exist.
     */
    override fun showBulletin(view: View) {
        val info = roomManager.getRoomInfo()
        if (info != null) {
            val tips = info.getAnnouncement()
            if (tips != null) {
                getRoomManager().showTooltip(tips, view)
            }
        }
    }

    override fun onMessage(data: String) {
        roomManager.sendTextMessage(data)
    }

    /**
     * The container is the activity's decor view, so the helper's overlays cover the whole window,
     * not just this fragment.
     */
    private fun createPopupHelperInstance(): PlayerOverlayController =
        PlayerOverlayController(requireContext()).apply {
            setContainer(requireActivity().window.decorView as ViewGroup)
        }

    /**
     * The five fields are set once, when the class loads, from StringDecoder.decode results.
     */
    companion object {
        @JvmField
        val KEY_ROOM_INFO: String

        @JvmField
        val KEY_ROOM_TYPE: String

        @JvmField
        val KEY_ROOM_ID: String

        @JvmField
        val KEY_ROOM_SOURCE: String

        @JvmField
        val KEY_ROOM_EXTRA: String

        init {
            KEY_ROOM_INFO = StringDecoder.decode("CgoTXA8wHBxBDAQ6CB4bGwFX=")
            KEY_ROOM_TYPE = StringDecoder.decode("CgoTXA8wHBxBDAQ6Dx8JHQ===")
            StringDecoder.decode("CgoTXA8wHBxBDAQ6BBABHAJc=")
            KEY_ROOM_ID = StringDecoder.decode("CgoTXA8wHBxBDAQ6DxU==")
            StringDecoder.decode("CgoTXA8wHBxBDAQ6Cx4AFg===")
            KEY_ROOM_SOURCE = StringDecoder.decode("CgoTXA8wHBxBDAQ6CBACFw===")
            KEY_ROOM_EXTRA = StringDecoder.decode("CgoTXA8wHBxBDAQ6AAMAHzhbBws==")
        }
    }

    /**
     * Posted to MainThreadPoster with a delay and holds only a weak reference to the fragment, so
     * a pending post does not keep a destroyed fragment alive. run builds a popup anchored to the
     * bottom bar and shows it only if the fragment is still active, visible and showing. A shown
     * popup is dismissed after 11 s, or earlier by dismissPopup.
     */
    class FollowTipTask : Runnable {

        private var taskOwnerRef: WeakReference<MusicRoomFragment>? = null
        private var rule: FeedItem? = null
        private var tipText: String? = null
        private var popup: Popup? = null

        /**
         * Can be called any number of times. popup is null afterwards, so later calls, including
         * the 11 s post, do nothing.
         */
        fun dismissPopup() {
            popup?.let {
                it.dismiss()
                popup = null
            }
        }

        fun setTipText(text: String?) {
            tipText = text
        }

        fun setPopup(popup: Popup?) {
            this.popup = popup
        }

        fun setRule(rule: FeedItem?) {
            this.rule = rule
        }

        fun setTaskOwner(ref: WeakReference<MusicRoomFragment>) {
            taskOwnerRef = ref
        }

        override fun run() {
            // Stops when the fragment was collected, is inactive, or no rule was set.
            val owner = taskOwnerRef?.get() ?: return
            if (!owner.isActive() || rule == null) return

            val builder = PopupBuilder()
            val view = owner.view?.findViewById<View>(R.id.mihaa_rlBottom) ?: return

            builder.setTargetView(view)
                .setAlpha(0)
                .setVisibilityListener(object : PopupBuilder.PopupDismissListener {
                    override fun onShown() {
                    }

                    override fun onDismiss() {
                        setPopup(null)
                    }
                })

            val contentView = FollowTipComponent(rule, tipText)
            builder.addComponent(contentView)
            builder.setEnterAnimation(R.anim.mihaa_show_from_bottom_in)
            builder.setExitAnimation(R.anim.mihaa_show_from_bottom_out)
            builder.setOutsideTouchable(true)

            // Stored even when the checks below keep it from showing, so dismissPopup can still
            // release it.
            contentView.popup = builder.create()
            popup = contentView.popup

            if (owner.isActive() && owner.isVisible && owner.isShowing()) {
                contentView.popup.show(owner.getHostActivity())
                MainThreadPoster.postDelayed(
                    { dismissPopup() },
                    11000L
                )
            }
        }
    }

    /** Hands each message-list state of the room to the seat view: the messages, the @-messages, the new-message count. */
    class RoomMessageSubscriber(private val fragment: MusicRoomFragment) : suspend (CoroutineScope) -> Unit {
        /**
         * States other than RoomMsgState are skipped, and so are states that arrive while gameView
         * is null. onRadioLayoutInflated pushes the current state when the overlay appears.
         */
        override suspend fun invoke(p1: CoroutineScope) {
            fragment.roomViewModel.roomMsgState.collect { state ->
                val msgState = state as? RoomState.RoomMsgState ?: return@collect
                fragment.gameView?.let { seats ->
                    seats.submitMessages(msgState.msgList, msgState.getMsgUpdateTime(), msgState.isFastScroll())
                    seats.setAtUserMessages(msgState.atUserMsgList)
                    seats.setInsertCount(msgState.getMsgInsertCount())
                }
            }
        }
    }

    /** Closes the room screen once the room is left (kicked, closed, or left from elsewhere). */
    class RoomStateSubscriber(private val fragment: MusicRoomFragment) : suspend (CoroutineScope) -> Unit {
        /**
         * Finishes only while the fragment is active. Other states are ignored.
         */
        override suspend fun invoke(p1: CoroutineScope) {
            fragment.roomViewModel.labelState.collect { state ->
                if (state is RoomUiState.Left && fragment.isActive()) fragment.finish()
            }
        }
    }

    /** Opens the lucky-bag dialog for each bag the room asks to open (ChatRoomRepository.openLuckyBag). */
    class RoomEffectSubscriber(private val fragment: MusicRoomFragment) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(p1: CoroutineScope) {
            fragment.roomViewModel.sideEffects.collect { event ->
                val activity = fragment.activity as? NewDiscoveryViewControllerActivity ?: return@collect
                LuckyBagDialogFragment.show2(activity, event.bagId)
            }
        }
    }

    /**
     * After the user sent a gift: offers the follow tip for the receiver (followTipsCoroutine_tips, on the extra tip
     * task, as checkFollowOwner offers it for the owner).
     */
    class UserTipCoroutine(private val fragment: MusicRoomFragment, private val uid: Int) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(p1: CoroutineScope) = fragment.followTipsCoroutine_tips(uid)
    }
}
