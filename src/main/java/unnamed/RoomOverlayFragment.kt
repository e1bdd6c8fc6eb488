/*
 * Adds a layer of game and reward overlays on top of the seat grid and chat that RoomSeatsView
 * provides. attachContainer must run first: it creates the GameFoldController and finds the rocket
 * and ready-state views, and every later show or hide call reaches them through null-safe calls.
 * The turntable, lucky 777, gift box and top notice views come from ViewStubs that are inflated
 * once, on first need, and reused after that. When SnsCapaAlbumExport.isDisabled is set, most of
 * the overlay work is skipped. The companion's click handlers open dialogs or launch a game from
 * data stored on the clicked view.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.GridLayoutManager
import android.widget.ImageView
import android.widget.TextView
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.deadline.FCameraServiceDelegateView
import subarea.filepath.frames.launguage.bach.securing.MallIphomeTabPagerBarCellView
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * The `!!` on liveRoom throws a NullPointerException during construction if no LiveRoomFragment is
 * passed.
 */
class RoomOverlayFragment(liveRoom: LiveRoomFragment?, roomVm: RecordHistoryViewModel3)
    : RoomSeatsView(liveRoom!!, roomVm) {

    /**
     * Inflated from its stub the first time onResume finds a running gift countdown, then reused.
     */
    var giftBoxView: FCameraServiceDelegateView? = null
    /**
     * Inflated in refreshContent. While it is null, a hide request has nothing to do.
     */
    var topNoticeView: View? = null
    var rocketView: MallIphomeTabPagerBarCellView? = null
    var turntableHolder: TurntableViewHolder? = null
    var lucky777Holder: Lucky777Holder? = null
    /**
     * Set only in attachContainer and only when the overlays are enabled. While it stays null,
     * every showX or hideLayer call below does nothing.
     */
    var gameFoldPresenter: GameFoldController? = null
    /**
     * Starts GONE. showProgress makes it visible and stores the GameStateInfo that the click
     * handler reads back.
     */
    var readyStateIcon: ImageView? = null

    /**
     * Runs super first so the container is attached before this method looks up its overlay
     * children. The fold layout must be a ViewGroup, or the cast throws.
     */
    override fun attachContainer(container: ViewGroup) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.attachContainer(container)
        if (SnsCapaAlbumExport.isDisabled) {
            container.findViewById<View>(R.id.mihaa_layoutGameFold).visibility = View.GONE
        }else{
            val gameFoldView = container.findViewById<View>(R.id.mihaa_layoutGameFold)
            gameFoldPresenter = GameFoldController(gameFoldView as ViewGroup)
            rocketView = container.findViewById(R.id.mihaa_vsRocket)
            rocketView?.setOnClickListener { reportStartClick(it) }
            readyStateIcon = container.findViewById(R.id.mihaa_ivLdoState)
            readyStateIcon?.visibility = View.GONE
            readyStateIcon?.setOnClickListener { onItemTagClick(container, it) }
        }
    }

    /**
     * The adapter gets the seat list first. The column count is then derived from the same list.
     */
    override fun restoreState(cards: List<Card>?, screenType: Int, animMap: SparseArray<ItemHolder>, flags: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val adapter = this.seatAdapter
        adapter?.submitSeats(cards, screenType, animMap, flags)

        // five columns when the seats fill full rows of five, otherwise four
        val count = cards?.size ?: 0
        // A null list counts as 0, and 0 % 5 == 0, so an empty room gets five columns. With 8
        // seats, 8 % 5 = 3, so the grid uses four. The span only changes if the layout manager is
        // a GridLayoutManager.
        val span = if (count % 5 == 0) 5 else 4
        (seatRecyclerView?.layoutManager as? GridLayoutManager)?.setSpanCount(span)
    }

    override fun destroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.destroy()
    }

    /**
     * The turntable is created only when the reward count is 1 or 2. Once it exists, it is
     * re-bound on every call, even when rewardInfo is null or has another count.
     */
    override fun pausePlayback() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (SnsCapaAlbumExport.isDisabled) return

        val rewardInfo = RoomController.getInstance().rewardInfo
        if (rewardInfo != null && (rewardInfo.count == 1 || rewardInfo.count == 2) && this.turntableHolder == null) {
            // The null check on turntableHolder matters: an inflated ViewStub leaves the
            // hierarchy, so a second lookup would get null and the cast would throw.
            val vsTurntable = rootView?.findViewById<View>(R.id.mihaa_vsTurntable) as ViewStub
            this.turntableHolder = TurntableViewHolder(vsTurntable.inflate())
        }
        turntableHolder?.apply {
            this.bind(rewardInfo)
            this.view?.let { gameFoldPresenter?.showQuaternary(it) }
        }
    }

    /**
     * When expireTime is 0, the rocket is left in whatever state it already has. It is not hidden.
     */
    override fun applyTheme(playerCardInfo: ResultState?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (SnsCapaAlbumExport.isDisabled) return

        if (playerCardInfo == null) return

        if (playerCardInfo.expireTime != 0) {
            rocketView?.let {
                val offscreen = playerCardInfo
                LuckyBagHelper.bindRocketView(it, offscreen)
                it.visibility = View.VISIBLE
                it.setLevel(playerCardInfo.phase, playerCardInfo.surplus)
                it.setProgress(playerCardInfo.level)
                gameFoldPresenter?.showTertiary(it)
            }
        }
    }

    /**
     * luckyBagView comes from the superclass. It is handed to the fold only after
     * super.dismissDialog() has run.
     */
    override fun dismissDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.dismissDialog()
        if (SnsCapaAlbumExport.isDisabled) return


        luckyBagView?.itemView?.let {
            gameFoldPresenter?.showSecondary(it)
        }
    }

    /**
     * The superclass handles the action even when the overlays are disabled or the info is null.
     * Any seat popup is cleared before the custom gift bubble is shown.
     */
    override fun handleAction(roomEnterInfo: RoomEnterInfo?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.handleAction(roomEnterInfo)
        if (SnsCapaAlbumExport.isDisabled) return
        if (roomEnterInfo == null) return
        SeatDialogController.getInstance().clearPopup()

        GiftCustomBubble.showGiftCustomCome(mKoomView.activity, rootView)
    }

    /**
     * This method is not gated by isDisabled, so the gift box can still be inflated and refreshed.
     * When the fold controller is null, it just isn't placed in the fold.
     */
    override fun onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onResume()
        val countdownRecord = GiftManager.countdownRecord
        if (countdownRecord?.timer != null
            && countdownRecord.timer.duration > 0
        ) {
            if (giftBoxView == null) {
                // The source tag is set once, at inflation. Later resumes only refresh the view.
                giftBoxView = (rootView?.findViewById<View>(R.id.mihaa_vsGiftBox) as ViewStub).inflate() as FCameraServiceDelegateView
                giftBoxView?.setSourceTag(StringDecoder.decode("ifrYx/nbkuGdh9Hujtb9l+KLi+DU="))
            }
            giftBoxView?.refresh()
            gameFoldPresenter?.showPrimary(giftBoxView as View)
        }
    }

    /**
     * The gift bubble is shown again only while the root view exists.
     */
    override fun clearSelection() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.clearSelection()
        if (rootView != null) GiftCustomBubble.showGiftCustomCome(mKoomView.activity, rootView)
    }

    /**
     * The notice shows only when layoutType is 0, 1 or 2 and layoutCode is 13. For example, type 1
     * with code 13 shows it, while type 3 hides it.
     */
    override fun refreshContent() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.refreshContent()
        val redEnvelopeState = RoomController.getInstance().redEnvelopeState
        val layoutType = redEnvelopeState.layoutType
        if (!((layoutType == 0
                        || layoutType == 1
                        || layoutType == 2)
                    && redEnvelopeState.layoutCode == 13)
        ) {
            // If the notice was never inflated, there is nothing to hide.
            if (topNoticeView == null) return
            topNoticeView?.visibility = View.GONE
            return
        } else {
            // The image, text and padding are applied only on the first inflation. Each later call
            // just makes the notice visible again.
            if (topNoticeView == null) {
                val vsTopActi = rootView?.findViewById<View>(R.id.mihaa_vsTopActi) as? ViewStub
                topNoticeView = vsTopActi?.inflate()
                ImageLoaderProxy.getInstance().displayWithCallback(
                    R.drawable.mihaa_kroom_top_act_notice,
                    this.topNoticeView,
                    ImageOptions.circle(true).rtl(UserBadgeUtils.isRtlLayout())
                        .build()
                )
                (this.topNoticeView as TextView?)?.text = ResourceStrings.getString(R.string.mihaa_in_preview)
                this.topNoticeView?.setPaddingRelative(
                    Dimens2.paddingStart,
                    Dimens2.paddingTop,
                    0,
                    0
                )
            }
            this.topNoticeView?.visibility = View.VISIBLE
            // Assigned on every call, so the new listener replaces the previous one rather than
            // adding to it.
            this.topNoticeView?.setOnClickListener { reportEndClick(it) }
        }
    }

    override fun onStop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onStop()
    }

    /**
     * The superclass always sees the message first. The cell is built only when msgItem differs,
     * by equals, from the current gifterListener, so repeating the same item does nothing.
     */
    override fun showSheet(msgItem: MessageItem<*>?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.showSheet(msgItem)
        if (msgItem == null) return

        val type = msgItem.getType()
        val activity = this.mKoomView

        // Types 2, 0, -1, 1 and the special types must be GamePkPresenter instances, and type 9
        // must be an ImageMessageView. Otherwise the cast throws, and for type 9 gameContainer
        // must also be non-null.
        if ((type == 2 || msgItem.getType() == 0
                    || type == -1
                    || MessageTypes.isSpecial(type)
                    || type == 1
                    ) && this.gifterListener != msgItem
        ) {
            (msgItem as GamePkPresenter).createCell(
                activity,
                this.gameContainer,
                this.seatRecyclerView,
                this.seatLayout
            )
        } else if (msgItem.getType() == 9 && this.gifterListener != msgItem) {
            (msgItem as ImageMessageView).bind(
                activity,
                this.gameContainer!!,
                CellBindingDelegate(this.seatAdapter)
            )
        }

        // Storing msgItem here is what makes the checks above skip it next time. The chat
        // background, expand button and padding are set only on a change.
        if (this.gifterListener != msgItem) {
            this.gifterListener = msgItem
            this.msgLayout?.setBackgroundResource(R.drawable.mihaa_kroom_msg_bg)
            this.msgExpandView?.visibility = View.VISIBLE
            val recyclerView = this.chatListController?.recyclerView
            recyclerView?.setPadding(0, Dimens2.chatPaddingTop, 0, 0)
            this.moveMessageLayout(0)
        }
    }

    /**
     * The icon is visible only for state 1 or 2. State 1 shows the ready image and any other state
     * shows the playing image. The state object is kept as a tag so a click can open that game.
     */
    override fun showProgress(g: GameStateInfo?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (SnsCapaAlbumExport.isDisabled) return
        
        if (g == null) return

        readyStateIcon?.let {
            ViewVisibility.setVisible(it, g?.state == 1 || g?.state==2)
            it.setTag(R.id.mihaa_tvValue, g)
            ImageLoaderProxy.getInstance().displayInImageView(
                if (g.state == 1) R.drawable.mihaa_games_ldo_ic_ready
                else R.drawable.mihaa_games_ldo_ic_playing, this.readyStateIcon
            )
            gameFoldPresenter?.hideLayer(it)
        }

    }

    /**
     * The lucky 777 view is inflated only when the roulette status is 1. After that it is re-bound
     * on each call, whatever the status.
     */
    override fun hideLoading() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if(SnsCapaAlbumExport.isDisabled)return

        var rouletteInfo = RoomController.getInstance().rouletteState
        if(rouletteInfo?.status==1&&lucky777Holder==null){
            val vsLucky777 = rootView?.findViewById<View>(R.id.mihaa_vsLucky777) as ViewStub
            lucky777Holder = Lucky777Holder(vsLucky777.inflate())
        }
        lucky777Holder?.bind(rouletteInfo)
        lucky777Holder?.let{ holder->
            holder.root?.let { gameFoldPresenter?.showLayer(it) }
        }
    }

    /**
     * New messages that arrived while the user reads older ones: the count shows on the chat-expand button, which
     * hides at 0.
     */
    fun setInsertCount(count: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The text is written only when count > 0, so a hidden button keeps its old number until
        // the next positive count.
        expandChatView?.visibility = if (count > 0) View.VISIBLE else View.GONE
        if (count > 0) expandChatView?.text = count.toString()
    }

    /** A user's banner (RoomController.onBanner): shown as the user's enter toast (judged). */
    fun showBanner(payload: MessageWrapper.Payload) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Nothing happens when the payload has no user.
        payload.user?.let { mKoomView.onLevelUp(it) }
    }

    companion object {
        @JvmStatic
        fun reportStartClick(v: View) = reportStart(v)
        @JvmStatic
        fun reportEndClick(v: View) = reportEnd(v)
        @JvmStatic
        fun onItemTagClick(parent: ViewGroup, view: View) = handleTagClick(parent, view)

        /**
         * Opens the start dialog with a fixed width ratio, then sends an analytics event.
         */
        private fun reportStart(view: View) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val bundle = Bundle()
            bundle.putString(CelloObserverRegisteringView.KEY_TYPE, DialogTypes.TYPE_START)
            bundle.putFloat(CelloObserverRegisteringView.KEY_RATIO, 1.352f)
            SeatDialogController.getInstance().showDialog(bundle)
            Analytics.Builder(StringDecoder.decode("DgIXcRwAFAVLFzYACAUdEwlNCw===")).build().send()
        }

        /**
         * Same as reportStart with the end type and a different ratio. No analytics event is sent.
         */
        private fun reportEnd(textView: View) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val bundle = Bundle()
            bundle.putString(CelloObserverRegisteringView.KEY_TYPE, DialogTypes.TYPE_END)
            bundle.putFloat(CelloObserverRegisteringView.KEY_RATIO, 1.2413334f)
            SeatDialogController.getInstance().showDialog(bundle)
        }

        /**
         * Does nothing when the view has no tag or the tag is not a GameStateInfo. Otherwise it
         * opens that game by id.
         */
        private fun handleTagClick(parent: ViewGroup, view: View) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val tag = view.getTag(R.id.mihaa_tvValue) ?: return
            if (tag is GameStateInfo) {
                GameEntryLauncher.openGame(
                    parent.context,
                    tag.gameId,
                    0,
                    GameEntryLauncher.GAME_LAUNCH_KEY
                )
            }
        }
    }
}
