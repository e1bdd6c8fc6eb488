package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.Interpolator
import android.view.animation.RotateAnimation
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.OverScroller
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager
import subarea.filepath.axis.deadline.purchases.PNSignalStatusDataView
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity
import subarea.filepath.frames.launguage.bach.securing.PanDocumentOpenOptionsView
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView
import subarea.filepath.frames.recoginition.fitsize.chlid.ViewDecorator
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap

/**
 * 房间座位和头部View管理
 */
abstract class RoomSeatsView(
    @JvmField val mKoomView: LiveRoomFragment,
    @JvmField val roomVm: RecordHistoryViewModel3
) : ChatPanelCallbacks, View.OnClickListener,
    RadioSeatAdapter.OnSeatClickListener,
    ImSessionManager.ChatMessageListener {

    /**
     * This is null when the fragment has no activity at construction, and every launch here is
     * then skipped.
     */
    @JvmField
    val scope = mKoomView.activity?.lifecycleScope

    @JvmField
    var roomTopView: View? = null
    @JvmField
    var topMoreInfoView: View? = null
    @JvmField
    var moreDotView: View? = null
    @JvmField
    var seatRecyclerView: RecyclerView? = null
    /** The seat-area controller last shown by showSheet (RoomOverlayFragment binds a new one only when it changes). */
    @JvmField
    var gifterListener: MessageItem<*>? = null
    @JvmField
    var giftView: ImageView? = null
    @JvmField
    var seatAdapter: RadioSeatAdapter<*>? = null
    @JvmField
    var collectView: ImageView? = null
    @JvmField
    var memberView: ImageView? = null
    @JvmField
    var avatarView: ActionCardLiveRelatedConversationModel? = null
    @JvmField
    var roomIdView: TextView? = null
    @JvmField
    var queueView: PanDocumentOpenOptionsView? = null
    @JvmField
    var shareView: ImageView? = null
    @JvmField
    var chatListController: ChatListController? = null
    @JvmField
    var dailyRankView: TextView? = null
    @JvmField
    var weekRankView: TextView? = null
    @JvmField
    var monthRankView: TextView? = null
    @JvmField
    var rankFlipper: ViewFlipper? = null
    @JvmField
    var bannerView: PNSignalStatusDataView? = null
    @JvmField
    var bannerAdapter: ImageAdapter? = null
    @JvmField
    var roomLayout: ViewGroup? = null
    @JvmField
    var seatLayout: ConstraintLayout? = null
    @JvmField
    var msgView: ImageView? = null
    @JvmField
    var gatherView: ImageView? = null
    @JvmField
    var howToPlayView: ImageView? = null
    @JvmField
    var gatherCountView: TextView? = null
    @JvmField
    var luckyBagView: LuckyBagViewHolder? = null
    @JvmField
    var imLayout: View? = null
    @JvmField
    var loadingDialog: LoadingDialog? = null
    @JvmField
    var imMsgCountView: TextView? = null
    @JvmField
    var rootView: ViewGroup? = null
    @JvmField
    var gameStartView: View? = null
    @JvmField
    var scroller: OverScroller? = null
    @JvmField
    var gameTimer: Chronometer? = null
    @JvmField
    var topicView: TextView? = null
    @JvmField
    var expressionView: ImageView? = null
    @JvmField
    var applyMicView: ImageView? = null
    @JvmField
    var applyCountView: TextView? = null
    @JvmField
    var sayStateView: ImageView? = null
    @JvmField
    var seatPanel: SeatPanel<*>? = null
    @JvmField
    var inputDialog: MentionProvider? = null
    @JvmField
    var gameContainer: FrameLayout? = null
    @JvmField
    var msgLayout: ConstraintLayout? = null
    @JvmField
    var giftJob: Job? = null
    @JvmField
    var msgExpandView: View? = null
    @JvmField
    var expandAllView: TextView? = null
    @JvmField
    var expandChatView: TextView? = null
    @JvmField
    var seatLayoutManager: MCATRouteDetailWalkControllerManager? = null
    /**
     * This stays 0 until the seat area is measured. While it is 0, dragging clamps to 0 and
     * settling does not animate.
     */
    @JvmField
    var maxTopMargin = 0
    @JvmField
    var giftLayer: GiftSwoopAnimator? = null
    @JvmField
    var seatChangeHost: OverlayBubbleHost? = null
    @JvmField
    var gatherLayout: View? = null
    @JvmField
    var userPopup: GiftPopup? = null
    @JvmField
    var imUnreadCount = 0
    /**
     * 0 means no mention target, and a positive value is the uid the next message mentions.
     */
    @JvmField
    var atUserId = 0
    @JvmField
    var isSpecialInput = false
    @JvmField
    var destroyed = false

    companion object {
        var enabled = false

        /** The IM dialog's dismiss (DismissDispatcher kind 0, the R8 form of onClick's lambda): unblock and reload the count. */
        @JvmStatic
        fun dismissCallback(view: RoomSeatsView, dialog: DialogInterface?) {
            view.imLayout?.isSelected = false
            view.imLayout?.postDelayed({ view.updateImCount() }, 500L)
        }
    }

    // Cached screen location of each seat's name label, keyed by seat position
    private val seatLocations: MutableMap<Int, IntArray> by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        LinkedHashMap<Int, IntArray>()
    }

    val viewHelper: RoomViewHelper by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        RoomViewHelper()
    }

    // Moves the message layout step by step while the scroller is running
    @JvmField
    val scrollRunnable: Runnable = object : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // destroy() sets the flag, and this stops the frame loop and aborts the scroller so
            // nothing keeps moving a detached layout.
            if (isDestroyed()) {
                getScroller()?.abortAnimation()
                return
            }
            val current = getScroller()
            if (current != null && current.computeScrollOffset()) {
                val params = msgLayout?.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = getScroller()?.currY ?: 0
                msgLayout?.layoutParams = params
                val background = msgLayout?.background
                if (background != null) {
                    if (maxTopMargin > 0) {
                        // Alpha goes from 200 at margin 0 down to 20 at maxTopMargin. With max 600
                        // and margin 300 it is 200 - 300*180/600 = 110. Multiplying before
                        // dividing keeps the integer result exact enough.
                        background.alpha = 200 - params.topMargin * 180 / maxTopMargin
                    }
                }
                // The runnable posts itself once per animation frame until computeScrollOffset
                // reports the scroll finished. Then the else branch scrolls the chat to its last
                // item.
                ViewCompat.postOnAnimation(msgLayout!!, this)
            } else {
                chatListController?.getRecyclerView()?.adapter?.let { adapter ->
                    chatListController?.scrollTo(false, adapter.itemCount - 1)
                }
            }
        }
    }

    @JvmField
    val seatLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The usable drag range is the seat area's measured height minus seatBottomOffset. Only a
        // positive value that differs from the current one is applied, so repeated layout passes
        // do not keep moving the message layout.
        val height = (seatLayout?.measuredHeight ?: 0) - DimensionUtils.seatBottomOffset
        if (height > 0 && height != maxTopMargin) {
            maxTopMargin = height
            // The new range is added to the current margin and clamped. From margin 0 with range
            // 600 this gives 600, which pushes the message layout to the bottom of the seats.
            moveMessageLayout(height)
        }
    }

    internal val giftQueue: MutableList<GiftEntry> by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Entries are added from coroutines on Dispatchers.Default and removed by the consumer
        // loop and by openSettings(), so the list is synchronized.
        Collections.synchronizedList(ArrayList<GiftEntry>())
    }

    private fun selectAllTab() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        expandAllView?.isSelected = true
        expandChatView?.isSelected = false
        roomVm.sendIntent(RecordHistoryViewModel3.RecordHistoryIntent.FilterRoomMsg(RecordFilter.AllFilter.INSTANCE))
    }

    private fun selectChatTab() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        expandAllView?.isSelected = false
        expandChatView?.isSelected = true
        roomVm.sendIntent(RecordHistoryViewModel3.RecordHistoryIntent.FilterRoomMsg(RecordFilter.ChatFilter.INSTANCE))
    }

    private fun sendMessage(editable: Editable?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Special input sends the raw text without the canSendMessage check.
        if (isSpecialInput) {
            scope?.launch {
                RoomController.getInstance().sendTextMessage(editable?.toString())
            }
        } else {
            // If sending is not allowed the method returns before dismissing, so the dialog stays
            // open and the mention target and special flag are kept.
            if (!RoomController.getInstance().canSpeak(true)) {
                return
            }
            val spans: Array<UserMention>? = editable?.getSpans(0, editable.length, UserMention::class.java)
            val target = atUserId
            // A positive atUserId sends a message of type "4" to that user, with the mention spans
            // when there are any. Spans without a target go as type "1" to uid 0, and anything
            // else is sent as plain text.
            if (target > 0) {
                if (spans != null && spans.isNotEmpty()) {
                    RoomController.getInstance().sendChatInternal(
                        target,
                        editable.toString(),
                        "4",
                        ArrayList(listOf(*spans)),
                        false, true
                    )
                } else {
                    RoomController.getInstance().sendChatInternal(
                        target,
                        editable.toString(),
                        "4",
                        null,
                        false, true
                    )
                }
            } else if (spans != null && spans.isNotEmpty()) {
                RoomController.getInstance().sendChatInternal(
                    0,
                    editable.toString(),
                    "1",
                    ArrayList(Arrays.asList(*spans)),
                    false, true
                )
            } else {
                RoomController.getInstance().sendTextMessage(editable?.toString())
            }
        }
        dismissInput()
        resetInput()
    }

    private fun showGiftOnSeat(gift: ShowConfig, uid: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (destroyed) {
            return
        }
        if (!(mKoomView.isActive && mKoomView.isPageVisible())) {
            return
        }
        val layout = roomLayout
        if (layout == null || layout.visibility != View.VISIBLE) {
            return
        }
        val seatPos = RoomController.getInstance().findSeatIndex(Int.MAX_VALUE, uid)
        if (seatPos == null) {
            val moreInfo = topMoreInfoView
            if (moreInfo != null && moreInfo.visibility == View.VISIBLE) {
                val itemWidth = queueView?.getCountWidth() ?: 0
                val queueHeight = queueView?.height ?: 0
                val location = IntArray(2)
                queueView?.getCountLocation(location)
                // Zero values mean the queue view is not laid out or not on screen, so no gift is
                // drawn from it.
                if (itemWidth > 0 && location[0] > 0 && location[1] > 0 && queueHeight > 0) {
                    getNavigator()?.enqueue(gift, location[0], location[1], itemWidth)
                }
            }
        } else {
            // The pair's first value picks where the user sits: 0 is a seat in seatRecyclerView at
            // the given position, and 1 is handled by seatPanel. A null result means the user is
            // not seated, and the gift goes to the queue view when the top info row is visible.
            val type = seatPos.first
            if (type == 0) {
                val position = seatPos.second
                val holder = seatRecyclerView?.findViewHolderForAdapterPosition(position) as RadioSeatAdapter.SeatViewHolder?
                if (holder != null) {
                    val nameView = holder.nameView
                    val nameWidth = nameView?.measuredWidth ?: 0
                    val nameHeight = nameView?.measuredHeight ?: 0
                    val cached = seatLocations[position]
                    val location: IntArray
                    // A cached seat location is reused only when no other seat has the same cached
                    // coordinates. Two seats sharing coordinates means at least one was measured
                    // before layout settled, so this seat is measured again.
                    if (cached != null && !DuplicateLocationChecker(seatLocations).isDuplicated(position)) {
                        location = cached
                    } else {
                        location = IntArray(2)
                        nameView?.getLocationOnScreen(location)
                        if (location[0] > 0) {
                            // Only positions with x > 0 and 0 < y < 1100 are cached. Others are
                            // still used for this one gift but are measured again on the next
                            // gift.
                            if (location[1] > 0 && location[1] < 1100) {
                                seatLocations[position] = location
                            }
                        }
                    }
                    if (location[0] > 0 && location[1] > 0 && nameWidth > 0 && nameHeight > 0) {
                        // The animation is skipped unless the label's top is above the bottom of
                        // the root view, so labels scrolled below the visible area get nothing.
                        if ((rootView?.measuredHeight ?: 0) > location[1]) {
                            getNavigator()?.enqueue(gift, location[0], location[1], nameWidth)
                        }
                    }
                }
            } else if (type == 1) {
                seatPanel?.showGift(uid, gift)
            }
        }
    }

    internal fun playNewGiftBySeat() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val job = giftJob
        // Only one consumer loop runs at a time. New gifts only get queued while it is active, and
        // a finished or cancelled job is replaced by a new launch.
        if (job != null && job.isActive) {
            return
        }
        giftJob = scope?.launch(Dispatchers.Default) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            while (isActive) {
                try {
                    if (!isDestroyed() && mKoomView.isPageVisible() && !giftQueue.isEmpty()) {
                        var entry: GiftEntry? = null
                        try {
                            // isEmpty and removeAt are separate calls on the synchronized list,
                            // and openSettings() can clear the list between them, so the removal is
                            // wrapped and a failed take leaves entry null.
                            entry = giftQueue.removeAt(0)
                        } catch (e: Exception) {
                        }
                        // An entry taken while the page has just become hidden or inactive is
                        // dropped, not put back. The job then ends below, and it only clears
                        // giftJob when nothing is left queued.
                        if (entry != null && mKoomView.isPageVisible() && mKoomView.isActive) {
                            val owner = entry.user
                            val gift = entry.gift
                            if (owner != null && owner.uid() > 0) {
                                // For targetType 4 the gift is shown on every occupied adapter
                                // seat (uid > 0) and then on every anchor mic. The anchors are
                                // copied into a local list before iterating.
                                if (gift.targetType == 4) {
                                    val count = seatAdapter?.itemCount ?: 0
                                    for (index in 0 until count) {
                                        val seatUser = seatAdapter?.getSeatUser(index)
                                        if (seatUser != null && seatUser.uid() > 0) {
                                            showGiftOnSeat(gift, seatUser.uid())
                                        }
                                    }
                                    val anchors = ArrayList<RoomUserInfo?>()
                                    anchors.addAll(RoomController.getInstance().getAnchorMics())
                                    for (anchor in anchors) {
                                        if (anchor != null && anchor.uid() > 0) {
                                            showGiftOnSeat(gift, anchor.uid())
                                        }
                                    }
                                    continue
                                }
                                showGiftOnSeat(gift, owner.uid())
                                continue
                            }
                            // Splitting on commas and dropping only trailing empty strings turns
                            // "12,34," into ["12","34"], but an empty piece in the middle, as in
                            // "12,,34", is still passed on. Each piece goes to showGiftOnSeat
                            // separately, so every listed receiver gets its own animation.
                            val uids = gift.uids.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (uid in uids) {
                                showGiftOnSeat(gift, UserBadgeUtils.toInt(uid))
                            }
                            continue
                        }
                        if (giftQueue.isEmpty()) {
                            getGiftJob()?.cancel()
                            setGiftJob(null)
                        }
                        return@launch
                    }
                    if (giftQueue.isEmpty()) {
                        getGiftJob()?.cancel()
                        setGiftJob(null)
                    }
                    return@launch
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onSayStateClick(view: View) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val role = RoomController.getInstance().getMicController().getMode()
        if (role == -1 && RoomController.getInstance().getMicController().isLocked()) {
            mKoomView.showToast(ResourceStrings.getString(R.string.mihaa_not_open_mic))
            return
        }
        val tag = view.tag
        // The tag is the drawable id set by removeItem, so it reflects the icon currently shown.
        // A missing or non-Int tag does nothing.
        if (tag != null && tag is Int) {
            when (tag) {
                R.drawable.mihaa_kroom_say_ban -> {
                    mKoomView.showToast(ResourceStrings.getString(R.string.mihaa_kroom_mic_ban_admin))
                    return
                }
                R.drawable.mihaa_did_not_say -> {
                    Logger2.info(
                        LogTags.ROOM,
                        StringDecoder.decode("iPDey+nUn+mEht7Uj8vJltqjiOP+h7zNU0WDze+b3Yg==")
                    )
                    // The mic state value sent depends on which icon was showing when tapped.
                    TraceFacade.setSpan(UserSession.getUserId(), 0)
                }
                R.drawable.mihaa_say -> {
                    Logger2.info(
                        LogTags.ROOM,
                        StringDecoder.decode("iPDey+nUn+mEht7Uj8vJltqjiOP+h7zNU0WB1+6b3Yg==")
                    )
                    TraceFacade.setSpan(UserSession.getUserId(), 1)
                }
            }
        }
    }

    private fun showUserSend(seq: CharSequence = "", mention: UserMention? = null, filterFlag: Boolean = false) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val current = inputDialog
        // Any visible input dialog is closed first, so only one is shown at a time.
        if (current != null && current.isVisible) {
            inputDialog?.dismiss()
        }
        val dialog = MentionProvider.newInstance(seq, mention, filterFlag)
        dialog.setOnSendListener(object : MentionProvider.OnSendListener {
            override fun onSend(text: Editable?) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                sendMessage(text)
            }
        })
        // Closing the dialog by any path clears the mention target and special flag and drops the
        // reference.
        dialog.setOnDismissAction {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            resetInput()
            inputDialog = null
        }
        inputDialog = dialog
        val activity = mKoomView.activity
        // The dialog is shown only while the fragment is active. Otherwise it is built and stored
        // but never shown.
        if (mKoomView.isActive) {
            inputDialog?.show(
                activity.supportFragmentManager,
                StringDecoder.decode("IhsPTw86BAtcMAwLAjUGEwtBCQ===")
            )
        }
    }

    private fun dismissInput() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val current = inputDialog
        if (current != null && current.isVisible) {
            inputDialog?.dismiss()
            inputDialog = null
        }
    }

    fun loadDatas() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        scope?.launch {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Setup runs 500 ms later, so destruction is checked again after the delay.
            delay(500L)
            if (!isDestroyed()) {
                ImSessionManager.getInstance().addListener(this@RoomSeatsView)
                refreshContent()
                launch { loadBanners() }
                loadRank()
                if (mKoomView.isPageVisible()) {
                    // onResume work runs only if the page is visible now; otherwise it waits for
                    // the real resume.
                    onResume()
                }
                selectTab(RoomController.getInstance().speakPermission)
            }
        }
    }

    override fun bindPair(source: RoomUserInfo?, target: RoomUserInfo?, gift: ShowConfig, num: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        scope?.launch(Dispatchers.Default) {
            // The entry keeps the receiver, not the sender, so the animation plays on the
            // receiving user's seat.
            giftQueue.add(GiftEntry(target, gift))
            playNewGiftBySeat()
        }
    }

    override fun updateSeatDecoration(decoration: SeatDecoration?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        seatAdapter?.setDecoration(decoration)
    }

    override fun handleAction(event: RoomEnterInfo?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    override fun addRecord(info: RoomInfo2?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (info != null) {
            // Only ranks 1 to 100 get a label; any other value removes that label from the
            // flipper.
            if (info.dailyRank() in 1..100) {
                dailyRankView?.let { rank1 ->
                    if (rank1.parent == null) {
                        rankFlipper?.addView(rank1, 0)
                    }
                    rank1.text = UserBadgeUtils.format(
                        ResourceStrings.getString(R.string.mihaa_daily_rank1),
                        info.dailyRank()
                    )
                }
            } else {
                rankFlipper?.removeView(dailyRankView)
            }
            if (info.weekRank() in 1..100) {
                weekRankView?.let { rank2 ->
                    if (rank2.parent == null) {
                        // Weekly goes right after daily when daily is present, and monthly is
                        // appended last. This keeps the order daily, weekly, monthly.
                        if (rankFlipper?.getChildAt(0) == dailyRankView) {
                            rankFlipper?.addView(rank2, 1)
                        } else {
                            rankFlipper?.addView(rank2, 0)
                        }
                    }
                    rank2.text = UserBadgeUtils.format(
                        ResourceStrings.getString(R.string.mihaa_week_rank1),
                        info.weekRank()
                    )
                }
            } else {
                rankFlipper?.removeView(weekRankView)
            }
            if (info.monthRank() in 1..100) {
                monthRankView?.let { rank3 ->
                    if (rank3.parent == null) {
                        rankFlipper?.addView(rank3)
                    }
                    rank3.text = UserBadgeUtils.format(
                        ResourceStrings.getString(R.string.mihaa_month_rank1),
                        info.monthRank()
                    )
                }
            } else {
                rankFlipper?.removeView(monthRankView)
            }
            val childCount = rankFlipper?.childCount ?: 0
            // With no rank, the daily view is reused to show the no-ranking text, so tapping it
            // still opens the daily list. One label or none does not flip, and two or more
            // auto-flip.
            if (childCount <= 0) {
                dailyRankView?.let { rank4 ->
                    if (rank4.parent == null) {
                        rankFlipper?.addView(rank4)
                    }
                    rank4.text = ResourceStrings.getString(R.string.mihaa_no_ranking)
                }
                rankFlipper?.setAutoStart(false)
                rankFlipper?.stopFlipping()
            } else if (childCount == 1) {
                rankFlipper?.setAutoStart(false)
                rankFlipper?.stopFlipping()
            } else {
                rankFlipper?.setAutoStart(true)
                rankFlipper?.startFlipping()
            }
        }
    }

    open fun notifyPositions(positionList: List<Int>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        chatListController?.updatePositions(positionList)
    }

    override fun finishRefresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    open fun scrollToMessage(forceUpdate: Boolean, position: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        chatListController?.scrollTo(forceUpdate, position)
    }

    open fun submitMessages(msgList: List<ListItemModel>, time: Long, refresh: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        chatListController?.setMessages(msgList, time, refresh)
    }

    override fun onMessagesReceived(messages: List<V2TIMMessage>?, move: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (mKoomView.isPageVisible()) {
            // Messages arriving while the page is hidden are not counted here; updateImCount later
            // replaces the total with the session manager's count.
            imUnreadCount += messages?.size ?: 0
            showImCount()
        }
    }

    fun updateImCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        scope?.launch {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val entry = getImLayout()
            // The count is not refreshed while the IM layout is selected, which is while the IM
            // dialog is open. The unread count is read on Dispatchers.Default.
            if (entry == null || !entry.isSelected) {
                val count = withContext(Dispatchers.Default) {
                    ImSessionManager.getInstance().getUnreadCount()
                }
                setImCount(count)
                showImCount()
            }
        }
    }

    override fun refreshContent() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        updateBanner()
        updateGame()
    }

    override fun bindRow(mention: UserMention?, uid: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (!RoomController.getInstance().canSpeak(true)) {
            return
        }
        atUserId = uid
        scope?.launch {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            delay(200L)
            // The dialog opens 200 ms after the mention. filterFlag is true only when no positive
            // target uid was set.
            showUserSend("", mention, getAtUserId() <= 0)
        }
    }

    override fun clearSelection() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val layout = roomLayout
        // Work happens only on the GONE to VISIBLE change. Repeated calls, or an INVISIBLE layout,
        // reload nothing.
        if (layout != null && layout.visibility == View.GONE) {
            roomLayout?.visibility = View.VISIBLE
            loadDatas()
            showEmpty()
            updateGame()
            dismissDialog()
        }
    }

    override fun attachContainer(viewGroup: ViewGroup) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        DimensionUtils.applyInsets(viewGroup) { view, insets ->
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Bottom padding follows the window insets. Insets are requested now only when already
            // attached, since an unattached view gets them on attach.
            view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, insets.bottom)
        }
        if (viewGroup.isAttachedToWindow) {
            viewGroup.requestApplyInsets()
        }
        rootView = viewGroup
        msgLayout = viewGroup.findViewById(R.id.mihaa_rlMsgLayout)
        val expandView = viewGroup.findViewById<View>(R.id.mihaa_msgExpand)
        msgExpandView = expandView
        ViewDecorator.decorate(expandView!!)
        expandAllView = viewGroup.findViewById<TextView>(R.id.mihaa_msg_expand_all)?.apply {
            text = ResourceStrings.getString(R.string.mihaa_all)
            isSelected = true
            postInvalidate()
            // Ignores repeated clicks within 700 ms
            setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L
                override fun onClick(v: View?) {
                    val now = SystemClock.elapsedRealtime()
                    if (now - lastClickTime >= 700L) {
                        lastClickTime = now
                        selectAllTab()
                    }
                }
            })
        }
        expandChatView = viewGroup.findViewById<TextView>(R.id.mihaa_msg_expand_chat)?.apply {
            text = ResourceStrings.getString(R.string.mihaa_chat)
            // Ignores repeated clicks within 700 ms
            setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L
                override fun onClick(v: View?) {
                    val now = SystemClock.elapsedRealtime()
                    if (now - lastClickTime >= 700L) {
                        lastClickTime = now
                        selectChatTab()
                    }
                }
            })
        }
        gameContainer = viewGroup.findViewById(R.id.mihaa_ffGameView)
        roomLayout = rootView?.findViewById(R.id.mihaa_rlRoomLayout)
        chatListController = ChatListController(mKoomView, roomVm).apply {
            attach(roomLayout)
        }
        dailyRankView = roomLayout?.findViewById<TextView>(R.id.mihaa_tv_room_rank_text1)?.apply {
            text = ResourceStrings.getString(R.string.mihaa_no_ranking)
        }
        weekRankView = roomLayout?.findViewById<TextView>(R.id.mihaa_tv_room_rank_text2)?.apply {
            text = ResourceStrings.getString(R.string.mihaa_no_ranking)
        }
        monthRankView = roomLayout?.findViewById<TextView>(R.id.mihaa_tv_room_rank_text3)?.apply {
            text = ResourceStrings.getString(R.string.mihaa_no_ranking)
        }
        dailyRankView?.setOnSingleClickListener(this)
        weekRankView?.setOnSingleClickListener(this)
        monthRankView?.setOnSingleClickListener(this)
        rankFlipper = roomLayout?.findViewById<ViewFlipper>(R.id.mihaa_vfRank)?.apply {
            // The flipper starts empty, so rank labels are detached (parent null) until addRecord
            // adds the ones that apply.
            removeAllViews()
        }
        rankFlipper?.setAutoStart(false)
        rankFlipper?.stopFlipping()
        imMsgCountView = roomLayout?.findViewById(R.id.mihaa_tvImMsgCount)
        imLayout = roomLayout?.findViewById<View>(R.id.mihaa_flImLayout)?.apply {
            setOnSingleClickListener(this@RoomSeatsView)
        }
        seatLayout = roomLayout?.findViewById(R.id.mihaa_rlSeat)
        topicView = rootView?.findViewById(R.id.mihaa_tv_room_topic)
        queueView = rootView?.findViewById<PanDocumentOpenOptionsView>(R.id.mihaa_ruqv)
            ?.apply { ViewVisibility.reset(this) }
        applyCountView = rootView?.findViewById<TextView>(R.id.mihaa_tvApplyCount)
            ?.apply { setOnSingleClickListener(this@RoomSeatsView) }
        expressionView = rootView?.findViewById<ImageView>(R.id.mihaa_iv_room_expression)
            ?.apply { setOnSingleClickListener(this@RoomSeatsView) }
        expressionView?.visibility = View.GONE
        applyMicView = rootView?.findViewById<ImageView>(R.id.mihaa_iv_apply_for_mic)
            ?.apply { setOnSingleClickListener(this@RoomSeatsView) }
        val sayView = rootView?.findViewById<ImageView>(R.id.mihaa_ivSayState)
        sayStateView = sayView
        // Ignores repeated clicks within 700 ms
        sayView?.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 700L) {
                    lastClickTime = now
                    onSayStateClick(sayView)
                }
            }
        })
        howToPlayView = rootView?.findViewById<ImageView>(R.id.mihaa_ivHowToPlay)?.apply {
            setOnSingleClickListener(this@RoomSeatsView)
        }
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_bottom_play, howToPlayView)
        val howToPlay = howToPlayView
        if (howToPlay != null && SnsCapaAlbumExport.isAuditMode()) {
            howToPlay.visibility = View.GONE
        }
        gatherView = roomLayout?.findViewById(R.id.mihaa_ivGather)
        gatherCountView = roomLayout?.findViewById(R.id.mihaa_tvGatherCount)
        shareView = rootView?.findViewById<ImageView>(R.id.mihaa_iv_room_share)?.apply {
            setOnSingleClickListener(this@RoomSeatsView)
        }
        avatarView = rootView?.findViewById<ActionCardLiveRelatedConversationModel>(R.id.mihaa_riv_room_avatar)
            ?.apply { setOnSingleClickListener(this@RoomSeatsView) }
        avatarView?.setBorder(1.0f, Color.parseColor(StringDecoder.decode("TDEjal4rMg===")))
        roomIdView = rootView?.findViewById(R.id.mihaa_tv_room_id)
        rootView?.findViewById<ImageView>(R.id.mihaa_iv_room_exit)?.setOnSingleClickListener(this)
        gatherLayout = rootView?.findViewById<View>(R.id.mihaa_rlGather)?.apply {
            setOnSingleClickListener(this@RoomSeatsView)
        }
        rootView?.findViewById<ImageView>(R.id.mihaa_iv_room_more)?.setOnSingleClickListener(this)
        moreDotView = rootView?.findViewById<View>(R.id.mihaa_ivRoomMoreDot)?.apply {
            visibility = View.GONE
        }
        msgView = rootView?.findViewById<ImageView>(R.id.mihaa_ivMsg)?.apply {
            setOnSingleClickListener(this@RoomSeatsView)
        }
        ImageLoaderProxy.getInstance().displayWithTransform(
            R.drawable.mihaa_kroom_image_msg,
            msgView,
            DisplayOptions.DEFAULT
        )
        topMoreInfoView = rootView?.findViewById(R.id.mihaa_llTopMoreInfo)
        roomTopView = rootView?.findViewById<View>(R.id.mihaa_llRoomTop)?.apply {
            setOnSingleClickListener(this@RoomSeatsView)
        }
        val rtl = UserBadgeUtils.isRtl()
        roomTopView?.let {
            ViewStyler.of(it)
                .solid(
                    ResourceStrings.getColor(
                        it.context,
                        R.color.mihaa_pure_white_10
                    ),
                    0.0f
                )
                .corners(
                    if (rtl) DimensionUtils.radiusInner else DimensionUtils.radiusOuter,
                    if (rtl) DimensionUtils.radiusOuter else DimensionUtils.radiusInner,
                    if (rtl) DimensionUtils.radiusInner else DimensionUtils.radiusOuter,
                    if (rtl) DimensionUtils.radiusOuter else DimensionUtils.radiusInner
                )
        }
        rootView?.findViewById<ImageView>(R.id.mihaa_iv_room_bulletin)?.setOnSingleClickListener(this)
        collectView = rootView?.findViewById<ImageView>(R.id.mihaa_iv_room_collect)
            ?.apply { setOnSingleClickListener(this@RoomSeatsView) }
        collectView?.visibility = View.GONE
        memberView = rootView?.findViewById<ImageView>(R.id.mihaa_ivRoomMember)
            ?.apply { setOnSingleClickListener(this@RoomSeatsView) }
        memberView?.visibility = View.GONE
        seatRecyclerView = rootView?.findViewById<RecyclerView>(R.id.mihaa_rv_seats)
            ?.apply { setHasFixedSize(true) }
        seatRecyclerView?.setItemViewCacheSize(5)
        // A second bind keeps the existing adapter and its data.
        if (seatAdapter == null) {
            seatAdapter = RadioSeatAdapter<RadioSeatAdapter.SeatViewHolder>(rootView?.context)
        }
        seatAdapter?.setItemClickListener(this)
        val manager = MCATRouteDetailWalkControllerManager(viewGroup.context, 4)
        seatLayoutManager = manager
        seatRecyclerView?.layoutManager = manager
        seatRecyclerView?.setItemAnimator(null)
        seatRecyclerView?.adapter = seatAdapter
        giftView = rootView?.findViewById<ImageView>(R.id.mihaa_iv_room_gift)
            ?.apply { setOnSingleClickListener(this@RoomSeatsView) }
        if (!SnsCapaAlbumExport.isAuditMode()) {
            val banner = rootView?.findViewById<PNSignalStatusDataView>(R.id.mihaa_bannerView)
            bannerView = banner
            banner?.setAspectRatio(0.8181818f)
            bannerView?.setCornerRadius(0.0f)
            val bannerValue = bannerView
            if (bannerValue != null) {
                val adapter = ImageAdapter()
                bannerAdapter = adapter
                bannerValue.setAdapter(adapter)
            }
            bannerAdapter?.setOnItemClickListener { _, _, position ->
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                val item = bannerAdapter?.getItem(position)
                if (item is LiveInteractiveChatLayoutChangeInfo) {
                    val bundle = Bundle()
                    bundle.putString(CelloObserverRegisteringView.KEY_URL, WebPages.BANNER_GAME)
                    bundle.putFloat(CelloObserverRegisteringView.KEY_RATIO, 1.2413334f)
                    SeatDialogController.getInstance().openWebDialog(bundle)
                } else {
                    ActivityRouter.openActionTarget(mKoomView.activity, item as ActionPayload?)
                }
                Analytics.Builder(StringDecoder.decode("DgIXcQwOGQBLETYGChgMGQ==="))
                    .put(
                        StringDecoder.decode("DRMJQAsdKB5BEAARDx4B="),
                        StringDecoder.decode("ifrYx/nbkuir=")
                    )
                    .put(StringDecoder.decode("DRMJQAsdKAFcBwwX="), (position + 1).toString())
                    .build()
                    .send()
            }
        }
        DimensionUtils.addGlobalLayoutListener(seatLayout, seatLayoutListener)
        msgExpandView?.setOnTouchListener(object : View.OnTouchListener {
            var startDrag = false
            var lastY = 0f
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                if (event != null) {
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            lastY = event.rawY
                            startDrag = true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (startDrag) {
                                // Raw screen Y is used because this view moves with the layout it
                                // drags. View-relative Y would shift under the finger. Each move
                                // applies only the change since the previous event.
                                moveMessageLayout((event.rawY - lastY).toInt())
                                lastY = event.rawY
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            if (startDrag) {
                                settleMessageLayout()
                            }
                            startDrag = false
                        }
                    }
                }
                // Every event is consumed, so this view keeps receiving the MOVE and UP events of
                // a drag it started.
                return true
            }
        })
        // If the content frame cannot be found, giftLayer and seatChangeHost stay null and gift
        // and seat-change animations simply do not play.
        try {
            val frameLayout = mKoomView.activity.window.decorView
                .findViewById<View>(android.R.id.content) as FrameLayout
            giftLayer = GiftSwoopAnimator(frameLayout)
            seatChangeHost = OverlayBubbleHost(frameLayout)
        } catch (e: Exception) {
        }
        DimensionUtils.addGlobalLayoutListener(giftView, object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // This listener removes itself after the first layout where the gift view has a width
            // and the fragment is active. Until then it runs on every layout pass.
            override fun onGlobalLayout() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                val gift = getGiftView()
                if ((gift?.measuredWidth ?: 0) > 0
                    && mKoomView.isActive
                ) {
                    getGiftView()?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    loadGather()
                }
            }
        })
    }

    override fun updatePair(source: RoomUserInfo?, target: RoomUserInfo?, gift: ShowConfig, num: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    fun interceptClick(view: View): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Always false, so every click reaches the switch below.
        return false
    }

    override fun removeItem(seat: RoomUserInfo?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (seat != null) {
            if (seat.micInfo() != null) {
                val state = seat.micInfo().muteState()
                // A ban takes priority over mute state, so a banned user always sees the ban icon
                // whatever muteState says.
                if (seat.micInfo().banned == 1) {
                    ImageLoaderProxy.getInstance().displayInImageView(
                        R.drawable.mihaa_kroom_say_ban,
                        sayStateView
                    )
                    // The tag must be set together with the icon, because onSayStateClick reads it
                    // to decide what to do.
                    sayStateView?.tag = R.drawable.mihaa_kroom_say_ban
                } else if (state == 1) {
                    ImageLoaderProxy.getInstance().displayInImageView(
                        R.drawable.mihaa_did_not_say,
                        sayStateView
                    )
                    sayStateView?.tag = R.drawable.mihaa_did_not_say
                } else {
                    ImageLoaderProxy.getInstance().displayInImageView(
                        R.drawable.mihaa_say,
                        sayStateView
                    )
                    sayStateView?.tag = R.drawable.mihaa_say
                }
            }
            if (SnsCapaAlbumExport.isAuditMode()) {
                expressionView?.visibility = View.GONE
            } else {
                expressionView?.visibility = View.VISIBLE
            }
            if (RoomController.getInstance().getMicController().getMode() == -1 &&
                RoomController.getInstance().getMicController().isLocked()
            ) {
                sayStateView?.visibility = View.GONE
            } else {
                sayStateView?.visibility = View.VISIBLE
            }
            applyMicView?.visibility = View.GONE
        } else {
            expressionView?.visibility = View.GONE
            sayStateView?.visibility = View.GONE
            val mySeat = RoomController.getInstance().getSelfUser()
            if (mySeat != null && mySeat.isHost()) {
                applyMicView?.visibility = View.GONE
            } else {
                applyMicView?.visibility = View.VISIBLE
            }
        }
    }

    open fun resetInput() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        atUserId = 0
        isSpecialInput = false
    }

    fun loadRank() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (SnsCapaAlbumExport.isAuditMode()) {
            return
        }
        scope?.launch {
            addRecord(RoomController.getInstance().roomInfo)
        }
    }

    fun updateBanner() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (SnsCapaAlbumExport.isAuditMode()) {
            return
        }
        bannerAdapter?.refresh()
        val banner = bannerView
        if (banner != null) {
            // The banner is hidden while its adapter has no items.
            banner.visibility = if ((bannerAdapter?.itemCount ?: 0) <= 0) View.GONE else View.VISIBLE
        }
    }

    open fun updateMemberState(isMember: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Any exception from the seat lookup is swallowed, and views keep whatever was set before
        // it.
        runCatching {
            if (isMember) {
                collectView?.visibility = View.GONE
                memberView?.visibility = View.VISIBLE
                memberView?.isSelected = RoomUserInfo.isMemberRole(
                    RoomController.getInstance().getSelfUser().role
                )
            } else {
                collectView?.visibility = View.VISIBLE
                memberView?.visibility = View.GONE
            }
        }
    }

    override fun updateRecord(info: RoomInfo2?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        info ?: return
        ImageLoaderProxy.getInstance().displayInImageView(info.avatarUrl(), avatarView)
        roomIdView?.text = UserBadgeUtils.format(
            ResourceStrings.getString(R.string.mihaa_room_id),
            info.roomId()
        )
        val badge = info.badge()
        if (badge != null && !UserBadgeUtils.isEmpty(badge.iconUrl)) {
            ImageLoaderProxy.getInstance().fetchWithOptions(
                badge.iconUrl,
                DisplayOptions.Builder().size(
                    DimensionUtils.iconWidth,
                    DimensionUtils.iconHeight
                ).build(),
                object : ImageTarget<Drawable>() {
                    override fun onResourceReady(drawable: Drawable) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        super.onResourceReady(drawable)
                        getRoomIdView()
                            ?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                    }
                })
        } else {
            roomIdView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
        val mySeat = RoomController.getInstance().getSelfUser()
        // The owner always gets the member view and never the collect view. Others see it by
        // memberState.
        if (info.ownerId() != UserSession.getUserId()) {
            if (info.memberState() == 1) {
                collectView?.visibility = View.GONE
                memberView?.visibility = View.VISIBLE
                memberView?.isSelected = RoomUserInfo.isMemberRole(mySeat.role)
            } else {
                collectView?.visibility = View.VISIBLE
                memberView?.visibility = View.GONE
            }
        } else {
            collectView?.visibility = View.GONE
            memberView?.visibility = View.VISIBLE
            memberView?.isSelected = RoomUserInfo.isMemberRole(mySeat.role)
        }
        val topic = info.topic()
        topicView?.text = topic
        topicView?.visibility = View.VISIBLE
        // Only the owner can tap the topic to edit it, and the hint text follows the same rule.
        val isOwner = mySeat != null && mySeat.isHost()
        topicView?.setOnSingleClickListener(if (isOwner) this else null)
        topicView?.hint = ResourceStrings.getString(
            if (isOwner) R.string.mihaa_topic_not else R.string.mihaa_kroom_topic_not_audience
        )
    }

    override fun onItemClick(view: View, uid: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (userPopup == null) {
            userPopup = GiftPopup(mKoomView.activity)
        }
        // One popup is reused, and it is closed before showing so it reopens for the new user.
        userPopup?.dismiss()
        userPopup?.show(RoomController.getInstance().getUser(uid), view)
    }

    fun updateGame() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (!RoomController.getInstance().isGameEnabled()) {
            return
        }
        val game = RoomController.getInstance().gameInfo()
        if (game.status == 2) {
            if (gameStartView == null) {
                // The stub is inflated only once. After that gameStartView is non-null and later
                // calls only toggle visibility and the timer.
                val gameStart = roomLayout?.findViewById<View>(R.id.mihaa_vsGameStart) as? ViewStub
                gameStartView = gameStart?.inflate()
                gameStartView?.findViewById<ImageView>(R.id.mihaa_ivGameRule)
                    ?.setOnSingleClickListener(this)
                gameTimer = gameStartView?.findViewById(R.id.mihaa_tvGameTime)
                gameTimer?.setOnSingleClickListener(this)
                // Time left is game.endTime minus elapsedRealtime, so endTime must be on that
                // boot-based clock. With endTime 100000 and now 40000, 60000 ms are shown. The
                // listener keeps the game object read when the stub was first inflated.
                gameTimer?.setOnChronometerTickListener { chronometer ->
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    val timeLeft = game.endTime - SystemClock.elapsedRealtime()
                    if (timeLeft > 0L) {
                        chronometer.text = TimeFormatter.formatElapsedTime(timeLeft)
                    } else {
                        chronometer.text = ResourceStrings.getString(R.string.mihaa_timed_out)
                    }
                }
                gameTimer?.let { timer ->
                    ViewStyler.of(timer)
                        .gradient(
                            intArrayOf(
                                Color.parseColor(StringDecoder.decode("TEpXG15eTw===")),
                                Color.parseColor(StringDecoder.decode("TDQhb15cRw==="))
                            ),
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            0, DimensionUtils.timerRadius, 0, 0
                        )
                }
            }
            gameTimer?.start()
            gatherLayout?.visibility = View.GONE
            shareView?.visibility = View.GONE
            gameStartView?.visibility = View.VISIBLE
        } else {
            showPopup(RoomController.getInstance().getCountdownState())
            shareView?.visibility = View.VISIBLE
            if (gameStartView != null) {
                gameTimer?.stop()
                gameStartView?.visibility = View.GONE
            }
        }
    }

    fun setImCount(count: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        imUnreadCount = count
    }

    override fun onSeatClick(view: View?, index: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (view == null) {
            return
        }
        // A seat tap drops any pending mention target or special input.
        resetInput()
        val roomInfo = RoomController.getInstance().roomInfo
            ?: return
        val seat = seatAdapter?.getSeatUser(index)
        val mySeat = RoomController.getInstance().getSelfUser()
        if (seat == null) {
            if (mySeat != null && mySeat.isHost()) {
                mKoomView.manageSeat(index, false)
            } else {
                if (RoomController.getInstance().isSeatOccupied(index, false)) {
                    mKoomView.showToast(ResourceStrings.getString(R.string.mihaa_kroom_seat_locked))
                    return
                }
                // Seat 0 can only be taken by role 9; others get a toast.
                if (index == 0 && RoomController.getInstance().getMicController().getMode() != 9) {
                    mKoomView.showToast(ResourceStrings.getString(R.string.mihaa_not_admin_tip))
                    return
                }
                val micType = mySeat?.micInfo()?.micType() ?: -1
                // Mic mode 0 takes or changes a seat directly, with setQuad when not yet on a mic
                // (micType -1). Other modes go through an application.
                if (roomInfo.getMicMode() == 0) {
                    if (micType == -1) {
                        TraceFacade.setQuad(UserSession.getUserId(), index, 0, 0)
                    } else {
                        TraceFacade.recordPair(index, 0)
                    }
                } else {
                    mKoomView.applyForMic(micType, index, 0)
                }
            }
        } else if (view.id != R.id.mihaa_kroom_heartbeat_mark) {
            if (view.id == R.id.mihaa_briv_user_avater) {
                mKoomView.showUserCard(seat)
            } else if (view.id == R.id.mihaa_tvCounterCount) {
                SeatDialogController.getInstance().showCounterDialog(seat.uid())
            } else {
                val avatar = view.findViewById<View>(R.id.mihaa_briv_user_avater)
                    ?: return
                onItemClick(avatar, seat.uid())
            }
        }
    }

    override fun showSpecialInput() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        isSpecialInput = true
        showUserSend("")
    }

    fun setGiftJob(job: Job?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        giftJob = job
    }

    fun getImLayout(): View? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return imLayout
    }

    override fun onRangeChanged(fromIndex: Int, toIndex: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Adjacent seats use change type 0 and any larger jump uses 1; 2 to 3 gives 0, and 1 to 4
        // gives 1.
        val distance = Math.abs(toIndex - fromIndex)
        var changeType = 1
        if (distance == 1) {
            changeType = 0
        }
        val seatFrom = seatAdapter?.findSeatAvatarView(fromIndex)
        val seatTo = seatAdapter?.findSeatAvatarView(toIndex)
        // Role 2 users who are limited never see the seat-change animation.
        if (RoomController.getInstance().getMicController().getMode() == 2 &&
            RoomController.getInstance().getMicController().isLocked()
        ) {
            return
        }
        if (seatFrom != null && seatTo != null) {
            seatChangeHost?.anchorBubble(seatFrom, seatTo, changeType)
        }
    }

    override fun setTabIndex(role: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Only role 200 can edit the topic, and other roles lose the apply-count badge.
        topicView?.setOnSingleClickListener(if (role == 200) this else null)
        topicView?.hint = ResourceStrings.getString(
            if (role == 200) R.string.mihaa_topic_not else R.string.mihaa_kroom_topic_not_audience
        )
        if (role != 200) {
            applyCountView?.visibility = View.GONE
        }
        memberView?.isSelected = RoomUserInfo.isMemberRole(role)
    }

    override fun destroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The flag is set first so the scroll loop, the gift loop and delayed coroutines see it
        // before the views go away.
        destroyed = true
        seatLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(seatLayoutListener)
        val parent = rootView?.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(rootView)
        }
        seatLocations.clear()
        openSettings()
        ImSessionManager.getInstance().removeListener(this)
    }

    fun isDestroyed(): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return destroyed
    }

    open fun setAtUserMessages(atUserMsgList: List<ListItemModel>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        chatListController?.setAtUserMessages(atUserMsgList)
    }

    fun getHowToPlayView(): ImageView? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return howToPlayView
    }

    override fun showEmpty() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    override fun updateItem(index: Int, emoji: FaceItem?, num: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        seatAdapter?.showEmoji(index, emoji, num)
    }

    fun getRoomTopView(): View? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return roomTopView
    }

    override fun dismissDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val luckyBag = RoomController.getInstance().luckyBag
        // Once the lucky bag view exists it is rebound even with a null or empty bag, so it can
        // reflect the bag being gone. It is inflated only the first time there is a bag with a
        // count above zero.
        if (luckyBag != null && luckyBag.count > 0 || luckyBagView != null) {
            if (luckyBagView == null) {
                val stub = roomLayout?.findViewById<View>(R.id.mihaa_vsLuckyBag)
                val inflated = (stub as ViewStub).inflate()
                val activity = mKoomView.activity as NewDiscoveryViewControllerActivity
                luckyBagView = LuckyBagViewHolder(activity, inflated!!)
            }
            luckyBagView?.bind(luckyBag)
        }
    }

    fun loadGather() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        scope?.launch {
            showPopup(RoomController.getInstance().getCountdownState())
        }
    }

    fun getBannerAdapter(): ImageAdapter? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return bannerAdapter
    }

    override fun setPageIndex(count: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        applyCountView?.text = UserBadgeUtils.format(
            ResourceStrings.getString(R.string.mihaa_kroom_num_apply_for_mic),
            count.toString()
        )
        // The badge hides when there are no applications.
        applyCountView?.visibility = if (count <= 0) View.GONE else View.VISIBLE
    }

    fun showImCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Posting to roomLayout runs the update on the UI thread whatever thread called it. Counts
        // above 99 show a fixed capped label, and 0 or less hides the badge.
        roomLayout?.post {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            imMsgCountView?.text =
                if (imUnreadCount > 99) StringDecoder.decode("QVxJ=") else imUnreadCount.toString()
            imMsgCountView?.visibility = if (imUnreadCount > 0) View.VISIBLE else View.GONE
        }
    }

    fun getGiftView(): ImageView? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return giftView
    }

    override fun showPopup(info: RoomState2?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        info ?: return
        // A running game hides the gather entry.
        if (RoomController.getInstance().gameInfo().status == 2) {
            gatherLayout?.visibility = View.GONE
            return
        }
        val mySeat = RoomController.getInstance().getSelfUser()
        if (info.enabled == 1) {
            // The gather entry shows when gathering is enabled and either the user is a manager or
            // a gathering is running.
            if (mySeat != null && (mySeat.isManager() || info.gathering == 1)) {
                gatherView?.isSelected = info.gathering == 1
                if (info.gathering == 1) {
                    val params = gatherCountView?.layoutParams as ViewGroup.MarginLayoutParams
                    val count = info.count
                    // More digits get a smaller end margin: a count of 5 gets 13 dp, 50 gets 10 dp
                    // and 150 gets 7 dp.
                    params.marginEnd = DimensionUtils.dp2px(if (count > 100) 7f else if (count > 10) 10f else 13f)
                    gatherCountView?.layoutParams = params
                    gatherCountView?.text = info.count.toString()
                } else {
                    gatherCountView?.text = ""
                }
                val layout = gatherLayout
                // The wobble plays only when the entry becomes visible: 1.5 s later it rotates
                // between 5 and -5 degrees around its bottom center, for three cycles over one
                // second.
                if (layout == null || layout.visibility != View.VISIBLE) {
                    gatherLayout?.visibility = View.VISIBLE
                    gatherLayout?.postDelayed({
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        val animation: Animation = RotateAnimation(5.0f, -5.0f, 1, 0.5f, 1, 1.0f)
                        animation.duration = 1000L
                        animation.interpolator = CycleInterpolator(3.0f)
                        animation.fillAfter = false
                        gatherView?.startAnimation(animation)
                    }, 1500L)
                }
            } else {
                gatherLayout?.visibility = View.GONE
            }
        } else {
            gatherLayout?.visibility = View.GONE
        }
    }

    override fun openSettings() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        scroller?.abortAnimation()
        roomLayout?.visibility = View.GONE
        queueView?.let { ViewVisibility.reset(it) }
        seatLocations.clear()
        // The queue is cleared and the job cancelled so gifts received earlier do not play after a
        // reset.
        giftQueue.clear()
        giftJob?.cancel()
        giftJob = null
        bannerView?.stopLoop()
        userPopup?.dismiss()
        queueView?.updateItems(ArrayList(), 1, 0)
    }

    fun getRoomIdView(): TextView? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return roomIdView
    }

    override fun showSheet(message: MessageItem<*>?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    fun getScroller(): OverScroller? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return scroller
    }

    override fun onClick(view: View?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (view == null) {
            return
        }
        if (interceptClick(view)) {
            return
        }
        when (view.id) {
            R.id.mihaa_flImLayout -> {
                // Selecting the IM entry blocks count refreshes while its dialog is open. After it
                // closes, the count is reloaded 500 ms later.
                imLayout?.isSelected = true
                SeatDialogController.getInstance().showImDialog { _: DialogInterface? ->
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    imLayout?.isSelected = false
                    imLayout?.postDelayed({
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        updateImCount()
                    }, 500L)
                }
            }
            R.id.mihaa_ivGameRule -> SeatDialogController.getInstance().showGameRule()
            R.id.mihaa_ivHowToPlay -> {
                val activity = mKoomView.activity
                if (mKoomView.isActive) {
                    GameDialogFragment.show(activity.supportFragmentManager)
                }
                Analytics.Builder(StringDecoder.decode("DgIXcQkOGgtxAAUMBRo=="))
                    .build()
                    .send()
            }
            R.id.mihaa_ivMsg -> {
                if (!RoomController.getInstance().canSpeak(true)) {
                    return
                }
                showUserSend("")
                // The message button opens a plain message with no mention target.
                atUserId = 0
            }
            R.id.mihaa_ivRoomMember -> SeatDialogController.getInstance().showMemberList()
            R.id.mihaa_iv_apply_for_mic -> {
                val mySeat = RoomController.getInstance().getSelfUser()
                val roomInfo = RoomController.getInstance().roomInfo
                    ?: return
                // In a non-zero mic mode non-owners apply with no seat chosen (-1, -1); otherwise
                // a seat is taken at index -1.
                if (roomInfo.getMicMode() != 0 && (mySeat == null || !mySeat.isHost())) {
                    Logger2.info(
                        LogTags.ROOM,
                        StringDecoder.decode("iPDey+nUn+mEht7Uj8vJltqjiOP+h7zNU0WB5dyayJmK1/2HlMU==")
                    )
                    mKoomView.applyForMic(-1, -1, 0)
                } else {
                    Logger2.info(
                        LogTags.ROOM,
                        StringDecoder.decode("iPDey+nUn+mEht7Uj8vJltqjiOP+h7zNU0WCyeWb3Yg==")
                    )
                    TraceFacade.setQuad(UserSession.getUserId(), -1, 0, 0)
                }
                return
            }
            R.id.mihaa_iv_room_bulletin -> mKoomView.showBulletin(view)
            R.id.mihaa_iv_room_collect -> mKoomView.collectRoom(!view.isSelected)
            R.id.mihaa_iv_room_exit -> mKoomView.exitRoom()
            R.id.mihaa_iv_room_expression -> {
                mKoomView.showExpressionPanel()
                return
            }
            R.id.mihaa_iv_room_gift -> {
                PopoverItemConfig.onGiftEntryClick()
                mKoomView.showGiftPanel(0)
                Analytics.Builder(StringDecoder.decode("DgIXcQkGERpsDAgXAi4KHBNcDwEUCw==="))
                    .build()
                    .send()
            }
            R.id.mihaa_iv_room_more -> {
                mKoomView.showMoreMenu()
                val dot = moreDotView
                if (dot != null && dot.visibility == View.VISIBLE) {
                    moreDotView?.visibility = View.GONE
                }
            }
            R.id.mihaa_iv_room_share -> mKoomView.shareRoom()
            R.id.mihaa_llRoomTop, R.id.mihaa_riv_room_avatar -> mKoomView.showRoomInfo()
            R.id.mihaa_rlGather -> SeatDialogController.getInstance().showGatherDialog()
            R.id.mihaa_tvApplyCount -> {
                SeatDialogController.getInstance().showApplyList(0)
                return
            }
            R.id.mihaa_tvGameTime -> {
                val mySeat = RoomController.getInstance().getSelfUser()
                if (mySeat != null && mySeat.isManager()) {
                    showLoading()
                }
            }
            R.id.mihaa_tv_room_rank_text1 -> SeatDialogController.getInstance().showRankDialog(0)
            R.id.mihaa_tv_room_rank_text2 -> SeatDialogController.getInstance().showRankDialog(1)
            R.id.mihaa_tv_room_rank_text3 -> SeatDialogController.getInstance().showRankDialog(2)
            R.id.mihaa_tv_room_topic -> SeatDialogController.getInstance().editTopic()
            else -> {
            }
        }
    }

    override fun onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val layout = roomLayout
        if (layout != null && layout.visibility == View.VISIBLE) {
            scope?.launch(Dispatchers.Default) {
                ImSessionManager.getInstance().syncConversations()
            }
            updateImCount()
            val banner = bannerView
            if (banner != null && banner.visibility == View.VISIBLE) {
                bannerView?.startLoop()
            }
        }
    }

    override fun onStop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        bannerView?.stopLoop()
    }

    override fun onSeatPanelChanged(panel: SeatPanel<*>?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Seat views may have moved, so cached label positions are no longer valid.
        seatLocations.clear()
    }

    fun getGiftJob(): Job? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return giftJob
    }

    open fun updateMessageCount(count: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        chatListController?.updateCount(count)
    }

    override fun selectTab(mode: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val defaultDraw = R.drawable.mihaa_kroom_image_msg
        // In chat mode 1 non-owners see the disabled message icon and owners keep the normal one.
        if (mode == 1) {
            val mySeat = RoomController.getInstance().getSelfUser()
            ImageLoaderProxy.getInstance().displayWithTransform(
                if (mySeat == null || !mySeat.isHost()) {
                    R.drawable.mihaa_kroom_bottom_msg_no
                } else {
                    defaultDraw
                },
                msgView,
                DisplayOptions.DEFAULT
            )
        } else {
            ImageLoaderProxy.getInstance().displayWithTransform(
                R.drawable.mihaa_kroom_image_msg,
                msgView,
                DisplayOptions.DEFAULT
            )
        }
    }

    /**
     * The loading dialog is created on first use and reused afterwards.
     */
    fun showLoading() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mKoomView.activity)
        }
        loadingDialog?.showDimmed()
    }

    override fun replaceItems(list: List<RoomUserInfo>, line: Int, buttonType: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        queueView?.updateItems(list, line, buttonType)
    }

    fun getAtUserId(): Int {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return atUserId
    }

    override fun setLoading(editing: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        seatAdapter?.setEditing(editing)
    }

    override fun setTitleState(uid: Int, text: String?, flag: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    override fun getNavigator(): GiftSwoopAnimator? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return giftLayer
    }

    override fun refresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        roomVm.sendIntent(RecordHistoryViewModel3.RecordHistoryIntent.ShowLastMsg)
    }

    override fun handleEvent(update: PanelEvent?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    fun moveMessageLayout(offsetY: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val params = msgLayout?.layoutParams as? ViewGroup.MarginLayoutParams
        // The drag delta is added to the current margin and clamped to 0..maxTopMargin. With max
        // 600 and margin 500, +150 gives 600 and -700 gives 0. While maxTopMargin is 0 the margin
        // always stays 0.
        var offset = offsetY + (params?.topMargin ?: 0)
        if (offset > maxTopMargin) {
            offset = maxTopMargin
        } else if (offset < 0) {
            offset = 0
        }
        params?.topMargin = offset
        msgLayout?.layoutParams = params
        val background = msgLayout?.background
        if (background != null) {
            if (maxTopMargin > 0) {
                background.alpha = 200 - (params?.topMargin ?: 0) * 180 / maxTopMargin
            }
        }
    }

    fun settleMessageLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        try {
            val params = msgLayout?.layoutParams as? ViewGroup.MarginLayoutParams
            val topMargin = params?.topMargin ?: 0
            var moveTo = maxTopMargin
            if (moveTo > 0 && topMargin != moveTo) {
                // The layout snaps to whichever end is nearer. With max 600, margin 250 goes to 0
                // and margin 350 goes to 600. Exactly 300 also goes to 600, because the test is
                // strictly less than half.
                if (topMargin < moveTo / 2) {
                    moveTo = 0
                }
                // One scroller is created lazily and reused. A move still running is aborted
                // before the new one starts from the current margin.
                if (scroller != null) {
                    scroller?.abortAnimation()
                } else {
                    // The interpolator is a quintic ease-out, (t-1)^5 + 1. It gives 0 at t=0 and 1
                    // at t=1, and already 0.96875 at t=0.5, so most of the 350 ms move happens
                    // early.
                    scroller = OverScroller(msgLayout?.context, Interpolator { input ->
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        val t = input - 1.0f
                        t * t * t * t * t + 1.0f
                    })
                }
                scroller?.forceFinished(false)
                scroller?.startScroll(0, topMargin, 0, moveTo - topMargin, 350)
                msgLayout?.let { ViewCompat.postOnAnimation(it, scrollRunnable) }
            } else {
                chatListController?.getRecyclerView()?.adapter?.let { adapter ->
                    chatListController?.scrollTo(false, adapter.itemCount - 1)
                }
            }
        } catch (e: Exception) {
        }
    }

    // Tells whether the cached location of a key is shared with another key
    class DuplicateLocationChecker<K>(val map: Map<K, IntArray>) {
        /**
         * IntArray compares by identity, so locations are grouped by their text form; [120, 340]
         * and another [120, 340] fall in one group. The groups are a snapshot taken when the
         * checker is built.
         */
        val groups = map.entries.groupBy({ Arrays.toString(it.value) }, { it.key })

        fun isDuplicated(key: K): Boolean {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val location = map[key] ?: return false
            // A group larger than one means some other key holds the same coordinates.
            return (groups[Arrays.toString(location)]?.size ?: 0) > 1
        }
    }

    // A gift waiting to be shown on a seat
    class GiftEntry(val user: RoomUserInfo?, val gift: ShowConfig)
}

// A click within ClickGuard's interval of the last one on the same view is dropped
private fun View.setOnSingleClickListener(listener: View.OnClickListener?) =
    setOnClickListener(listener?.let { l -> View.OnClickListener { if (!ClickGuard.isFastClick(it.id)) l.onClick(it) } })
