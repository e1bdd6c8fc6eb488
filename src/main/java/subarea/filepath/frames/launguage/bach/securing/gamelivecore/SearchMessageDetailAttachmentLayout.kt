/*
 * Shows gift animations in a vertical stack of at most two reusable item views, and draws
 * threshold, reward and rebate effects on an overlay placed in the parent view group. playGift
 * sets the config's mode and hands the gift to a GiftQueue. The queue calls back through
 * InfoListener, which posts to the view's thread to bind a free item or to refresh the item
 * already showing the same unique id. Each item reports back through its ItemListener: thresholds
 * and effects go to showGiftAt, progress goes to the outside listener, and a ready text removes
 * its entry from the queue.
 */
package subarea.filepath.frames.launguage.bach.securing.gamelivecore

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.Dimens2
import unnamed.RoomUserInfo
import unnamed.BackgroundHandler
import unnamed.MessageSession
import unnamed.ShowConfig

class SearchMessageDetailAttachmentLayout(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {
    /**
     * 队列控制
     */
    @get:JvmName("controllerLazy") private val controller: GiftQueue by lazy { createController(this) }

    /**
     * 布局
     */
    private val overlay: QMAThemeHelper by lazy { createOverlay(this) }

    /**
     * 最大同时播放数量
     */
    private val maxItems = 2

    /**
     * Item列表
     */
    private val items: ArrayList<LiveSaaSABTestServiceItem> = ArrayList()

    /**
     * 通知接受者
     */
    @get:JvmName("infoListenerLazy") private val infoListener by lazy { createInfoListener(this) }

    /**
     * 监听
     */
    private var listener: ((RoomUserInfo, RoomUserInfo, ShowConfig) -> Unit)? = null

    /**
     * The controller's callback is the lazy infoListener, so the first use of the controller also
     * creates the listener that it reports to.
     */
    companion object {
        /** The lazy fields' initializers (AttachmentLayoutSupplier calls them by index). */
        @JvmStatic
        fun createController(layout: SearchMessageDetailAttachmentLayout): GiftQueue = GiftQueue(layout.getInfoListener())

        @JvmStatic
        fun createInfoListener(layout: SearchMessageDetailAttachmentLayout): InfoListener = InfoListener(layout)

        /**
         * The cast needs the layout to already have a ViewGroup parent; if the parent is null or
         * not a ViewGroup, the first use of the overlay throws.
         */
        @JvmStatic
        fun createOverlay(layout: SearchMessageDetailAttachmentLayout): QMAThemeHelper = QMAThemeHelper(layout.parent as ViewGroup)
    }

    init {
        orientation = VERTICAL
        clipChildren = false
        // The 200 dp top padding is converted to pixels for the current screen and pushes the item
        // stack down.
        setPadding(0, Dimens2.dp2px(200f), 0, 0)
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * reset also reaches the overlay through getRewardManager, so it has the same need for a
     * ViewGroup parent as the first overlay access.
     */
    fun reset() {
        BackgroundHandler.INSTANCE.removeAll()

        getRewardManager().clear()

        getController().clear()

        // 释放动画返回之前的状态
        items.forEach { it.stop() }
        // Emptying the list lets acquireItem create new items again, up to maxItems.
        items.clear()

        // 移除所有子View
        removeAllViews()
    }

    /**
     * 播放礼物
     */
    fun playGift(config: ShowConfig, from: RoomUserInfo, to: RoomUserInfo) {
        // With three items and a count of 2 the mode is 6. With a null list the size counts as 1,
        // and with one item or an empty list the mode is just the count.
        val multiNum = if ((config.items?.size ?: 1) > 1)
            (config.items?.size ?: 1) * config.count
        else config.count
        config.mode = multiNum
        // The queue later answers through InfoListener, which binds the gift to an item.
        getController().enqueue(config, from, to)
    }

    fun getListener(): ((RoomUserInfo, RoomUserInfo, ShowConfig) -> Unit)? {
        return listener
    }

    fun setListener(listener: ((RoomUserInfo, RoomUserInfo, ShowConfig) -> Unit)?) {
        this.listener = listener
    }

    /**
     * 添加监听
     */
    private fun attachListener(item: LiveSaaSABTestServiceItem) {
        item.listener = ItemListener(this, item)
    }

    /**
     * 获取一个Item，没有了就返回Null
     */
    @Synchronized
    private fun acquireItem(): LiveSaaSABTestServiceItem? {
        // An invisible item counts as free and is reused before any new item is created.
        var item = items.firstOrNull { it.isInvisible() }
        // When both slots are busy this returns null, and bindCurrent then binds nothing for that
        // session.
        if (item == null && items.size < maxItems) {
            item = LiveSaaSABTestServiceItem(context)
            attachListener(item)
            items.add(item)
        }
        return item
    }

    /**
     * 获取布局
     */
    private fun getRewardManager(): QMAThemeHelper {
        return overlay
    }

    /**
     * 获取队列控制器
     */
    private fun getController(): GiftQueue {
        return controller
    }

    /**
     * 获取通知接受者
     */
    private fun getInfoListener(): InfoListener {
        return infoListener
    }

    /**
     * 将unique转交给队列控制
     */
    private fun dispatchUnique(unique: String) {
        // Runs when an item's text is ready, so the queue drops the entry with that unique id.
        getController().remove(unique)
    }

    /**
     * 显示礼物
     */
    private fun showGiftAt(
        index: Int,
        threshold: Int,
        model: VfxModel.VfxItem?,
        messageSession: MessageSession?,
        isSuperGift: Boolean,
        showConfig: ShowConfig?
    ) {
        // Nothing is drawn when this check returns true.
        if (SnsCapaAlbumExport.helper.check())
            return
        // A gift effect uses the session's user config title as its image url. Threshold calls
        // pass a null model, so they skip this check.
        if (model != null && messageSession?.userInfo?.config == null) {
            return
        }
        // The index comes from the item's position in its parent and is used to look up items, so
        // it only picks the right item while the two orders match; an index out of range does
        // nothing.
        if (index < 0 || index >= items.size) {
            return
        }
        val manager = getRewardManager()

        val item = items[index]
        val location = intArrayOf(0, 0)
        // Screen coordinates are used because the effects are drawn on the overlay, not inside
        // this layout.
        item.getLocationOnScreen(location)

        // 非超级礼物时显示阈值
        if (threshold > 0 && !isSuperGift) {
            // The first slot is passed as the left side.
            val isFirst = index == 0
            val top = location[1]
            // With the item's top at 400 px and a height of 120 px, the message is centred at 460.
            manager.showSlotMessage(isFirst, top + item.measuredHeight / 2, threshold)
        }

        if (null != model) {
            when {
                isSuperGift -> {
                    // The extra super reward depends only on this flag, apart from the level
                    // branch below.
                    if (model.showSuperReward == 1) {
                        manager.showAnimCoinsProSuperReward(messageSession?.userInfo, showConfig, model)
                    }
                    // Level 1 passes isYeonsung = false, while level 2 and every other non-zero level
                    // pass isYeonsung = true.
                    when (model.vfxLevelPro) {
                        // 等级0不显示
                        0 -> {
                        }

                        1 -> {
                            val isFirst = index == 0
                            val top = location[1]
                            manager.showReward(
                                isLeft = isFirst,
                                topBase = top + item.measuredHeight / 2,
                                imageUrl = messageSession?.userInfo?.config?.title ?: "",
                                type = model.coinsPro,
                                payoutAmount = model.timesPro,
                                isYeonsung = false
                            )
                        }

                        2 -> {
                            val isFirst = index == 0
                            val top = location[1]
                            manager.showReward(
                                isLeft = isFirst,
                                topBase = top + item.measuredHeight / 2,
                                imageUrl = messageSession?.userInfo?.config?.title ?: "",
                                type = model.coinsPro,
                                payoutAmount = model.timesPro,
                                isYeonsung = true
                            )
                        }

                        else -> {
                            val isFirst = index == 0
                            val top = location[1]
                            manager.showReward(
                                isLeft = isFirst,
                                topBase = top + item.measuredHeight / 2,
                                imageUrl = messageSession?.userInfo?.config?.title ?: "",
                                type = model.coinsPro,
                                payoutAmount = model.timesPro,
                                isYeonsung = true
                            )
                        }
                    }
                }

                else -> {
                    // Ordinary gifts show a rebate using the model's coins and times at the same
                    // vertical centre.
                    manager.showRebate(
                        index == 0,
                        location[1] + item.measuredHeight / 2,
                        messageSession?.userInfo?.config?.title ?: "",
                        model.coins,
                        model.times
                    )
                }
            }
        }
    }

    private fun postRunnable(runnable: Runnable?) {
        // post adds the runnable to the view's message queue, so queue and item callbacks run
        // later on the view's thread, not inside the caller.
        post(runnable)
    }

    /**
     * 队列回调
     */
    class InfoListener(private val layout: SearchMessageDetailAttachmentLayout) : GiftQueue.Callback {
        override fun onUpdated(info: MessageSession) {
            // Binding is posted, so it runs on the view's thread after the current work.
            layout.postRunnable(Runnable { bindCurrent(layout, info) })
        }

        override fun onAppended(info: MessageSession) {
            // This only refreshes an item already showing the same unique id; it never takes a new
            // slot.
            layout.postRunnable(Runnable { releaseMatching(layout, info) })
        }

        override fun onPrioritized(info: MessageSession) {
            // A prioritized session is handled the same way as an appended one.
            onAppended(info)
        }

        companion object {
            private fun bindCurrent(layout: SearchMessageDetailAttachmentLayout, info: MessageSession) {
                layout.acquireItem()?.bind(layout, info)
            }

            /**
             * 尝试释放东西
             */
            private fun releaseMatching(layout: SearchMessageDetailAttachmentLayout, info: MessageSession) {
                // The item is matched by comparing its itemText with the session's uniqueId; if no
                // item matches, nothing happens.
                layout.items.firstOrNull { it.itemText == info.uniqueId }?.refresh()
            }
        }
    }

    /**
     * Item监听
     */
    class ItemListener(
        private val layout: SearchMessageDetailAttachmentLayout,
        private val item: LiveSaaSABTestServiceItem
    ) : LiveSaaSABTestServiceItem.ItemListener {
        override fun onThreshold(threshold: Int) {
            // No model is passed, so only the threshold message can appear.
            layout.showGiftAt(item.indexInParent, threshold, null, null, false, null)
        }

        override fun onShowGift(
            messageSession: MessageSession?,
            vfx: VfxModel.VfxItem,
            isSuperGift: Boolean,
            showConfig: ShowConfig
        ) {
            layout.showGiftAt(item.indexInParent, 0, vfx, messageSession, isSuperGift, showConfig)
        }

        override fun onGiftProgress(from: RoomUserInfo, to: RoomUserInfo, bean: ShowConfig) {
            // The outside listener is called through post, so it runs on the view's thread.
            layout.postRunnable(Runnable { notifyListener(layout, from, to, bean) })
        }

        override fun onTextReady(unique: String) {
            layout.dispatchUnique(unique)
        }

        companion object {
            private fun notifyListener(
                layout: SearchMessageDetailAttachmentLayout,
                from: RoomUserInfo,
                to: RoomUserInfo,
                bean: ShowConfig
            ) {
                val lt = layout.getListener()
                // With no listener set, the progress update is dropped.
                lt?.invoke(from, to, bean)
            }
        }
    }
}
