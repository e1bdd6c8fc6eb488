/*
 * Shows reward animations over a single root ViewGroup: slot messages in slots 1 and 2, rebate
 * views in slots 3 and 4, reward views in slots 5 and 6, and a coin animation view that is hidden
 * three seconds after it is shown. Every public method wraps its work in checkedMainThreadAction,
 * which sends it into an unbounded channel. One coroutine on the main dispatcher, started in init,
 * takes actions from that channel and runs them one after another. The layout methods share
 * currentSlot to decide when an attached view must be re-added, and each slot view's completion
 * callback releases that value. All sizes and vertical positions are derived from the screen
 * height and a caller-supplied topBase.
 */
package subarea.filepath.frames.launguage.bach.securing.gamelivecore

import android.graphics.Paint
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.frames.launguage.bach.securing.PanImageStoryComboBoxViewDelegateItem
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView
import unnamed.Analytics
import unnamed.Dimens2
import unnamed.RoomUserInfo
import unnamed.MainThreadPoster
import unnamed.ResourceStrings
import unnamed.ResultCallback4
import unnamed.ShowConfig
import unnamed.StringDecoder
import unnamed.SwitchSupplier3
import unnamed.TextMetrics
import unnamed.ViewVisibility

/**
 * Holds up to six slot views and one coin animation view, all created on demand as children of
 * mRootView; fields are only touched inside queued actions or animation callbacks, so view work
 * stays on the main thread.
 */
class QMAThemeHelper(
    /**
     * 视图管理层
     * 负责奖励相关视图的创建、布局和动画展示
     *
     * 根据屏幕高度的百分比计算位置和尺寸
     */
    private val mRootView: ViewGroup,
) {
    // 屏幕高度，用于百分比计算
    private val screenHeight: Int = Dimens2.getScreenHeight()
    /**
     * Integer division gives the vertical midline used by both setup methods, e.g. a 2400 px
     * screen gives 1200 and a 2401 px screen also gives 1200.
     */
    private val halfScreenHeight = screenHeight / 2

    companion object {
        /** The lazy values' initializers (SwitchSupplier3): the number format; the hide task is ItemUpdateRunnable's. */
        @JvmStatic
        fun lazyInit(helper: QMAThemeHelper): DecimalFormat = helper.createDecimalFormat()
    }

    // ===== 协程管理 =====
    /**
     * 主线程协程作用域
     * 使用主线程调度器，用于 UI 操作
     */
    private val coroutineScope: CoroutineScope by lazy {
        // SupervisorJob keeps a failing child, such as the show coroutine in addAnimationItem,
        // from cancelling the scope and with it the consumer loop in init; Main.immediate runs a
        // launch inline when the caller is already on the main thread.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    // ===== 异步通道 =====
    /**
     * 异步操作通道
     * 用于将操作发送到主线程执行
     */
    private val actionChannel: Channel<suspend CoroutineScope.() -> Unit> by lazy {
        // A capacity of Int.MAX_VALUE is an unlimited buffer, so the non-suspending trySend in
        // checkedMainThreadAction does not fail for lack of space.
        Channel(Int.MAX_VALUE)
    }

    // ===== 数字格式化 =====
    /**
     * 数字格式化器
     * 使用英文区域设置
     */
    private val formatter by lazy(SwitchSupplier3(this, 0) as () -> DecimalFormat)
    // ===== 视图管理 =====
    /**
     * 结果文字视图（槽位 1）
     */
    private var firstView: RMSquareBtnManagerView? = null

    /**
     * 结果文字视图（槽位 2）
     */
    private var secondView: RMSquareBtnManagerView? = null

    /**
     * 返点视图（槽位 3）
     */
    private var thirdView: RMSquareBtnManagerView? = null

    /**
     * 返点视图（槽位 4）
     */
    private var fourthView: RMSquareBtnManagerView? = null

    /**
     * 中奖视图（槽位 5）
     */
    private var fifthView: RMSquareBtnManagerView? = null

    /**
     * 中奖视图（槽位 6）
     */
    private var sixthView: RMSquareBtnManagerView? = null

    /**
     * 动画视图
     */
    private var coinAnimationView: PanImageStoryComboBoxViewDelegateItem? = null

    /**
     * 0 means no slot is claimed; the layout methods set it to 1 to 6, and a completion callback
     * or showReward sets it back to 0 only while it still holds that slot's number.
     */
    private var currentSlot: Int = 0

    /**
     * The loop is started once per instance, so every queued action is run by this single
     * coroutine in the order it is received.
     */
    init {
        // 在主线程中依次执行通道中的动作，单个动作出错不影响后续动作
        coroutineScope.launch {
            while (isActive) {
                // runCatching swallows an exception thrown by an action, so later actions still
                // run; when the scope is cancelled, receive throws, the exception is caught,
                // isActive turns false and the loop ends.
                runCatching {
                    val action = actionChannel.receive()
                    // The action receives the consumer's own scope as its receiver; actions built
                    // by checkedMainThreadAction ignore it.
                    action.invoke(this@launch)
                }
            }
        }
    }

    /**
     * 布局槽位视图
     *
     * 先停止视图当前的动画，其他槽位占用时重新添加视图，
     * 上边距为定位基准值减去视图高度
     *
     * @param view 要布局的视图
     * @param topBase 定位基准值
     * @param slot 槽位编号
     */
    private fun layoutSlotView(view: RMSquareBtnManagerView, topBase: Int, slot: Int) {
        // Stops the running animation first so the view replays from the start;
        // layoutSlotViewWithOffset does not do this because showReward stops the old view itself
        // and lays out a new one.
        view.stopAnimation()
        val destHeight = topBase
        val parent = mRootView

        // 其他槽位占用时移除已经存在的视图
        val curSlot = currentSlot
        // An attached view is detached only when another slot is claimed; the add below then puts
        // it last among the children, so it draws above the others. Example: currentSlot is 2 and
        // slot 1's view is attached, so it is removed and re-added; if currentSlot is 0 or 1 it
        // stays in place.
        if (parent.indexOfChild(view) != -1 && curSlot > 0 && curSlot != slot) {
            parent.removeView(view)
        }

        // 添加新的UI视图
        if (parent.indexOfChild(view) == -1) {
            parent.addView(view)
        }

        // If the parameters are not MarginLayoutParams nothing is repositioned; the start and top
        // constraints are set only when the parent produced ConstraintLayout.LayoutParams,
        // otherwise only the margins change.
        view.layoutParams?.let {
            (it as? ViewGroup.MarginLayoutParams)?.let { margeParams ->
                (it as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.startToStart = parent.id
                    params.topToTop = parent.id
                }
                // Places the view's bottom edge on topBase, replacing the top margin set in setup.
                // Example: slot 1 on a 2400 px screen has height 2080, so topBase 1500 gives
                // topMargin -580.
                val topMargin = destHeight - margeParams.height
                margeParams.marginStart = 0
                margeParams.topMargin = topMargin
                margeParams.marginEnd = 0
                margeParams.bottomMargin = 0
            }
        }
        // Records the slot last laid out; the next layout of a different slot's view compares
        // against it.
        currentSlot = slot
    }

    /**
     * 布局槽位视图（带偏移）
     *
     * 与 [layoutSlotView] 相同，但不停止动画，并在上边距基础上再向上移动 100
     *
     * @param view 要布局的视图
     * @param topBase 定位基准值
     * @param slot 槽位编号
     */
    private fun layoutSlotViewWithOffset(view: RMSquareBtnManagerView, topBase: Int, slot: Int) {
        val destHeight = topBase
        val parent = mRootView

        // 其他槽位占用时移除已经存在的视图
        val curSlot = currentSlot
        if (parent.indexOfChild(view) != -1 && curSlot > 0 && curSlot != slot) {
            parent.removeView(view)
        }

        // 添加新的UI视图
        if (parent.indexOfChild(view) == -1) {
            parent.addView(view)
        }

        view.layoutParams?.let {
            (it as? ViewGroup.MarginLayoutParams)?.let { margeParams ->
                (it as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.startToStart = parent.id
                    params.topToTop = parent.id
                }
                // Unlike layoutSlotView, the view is lifted a further 100 px. Example: slot 5 on a
                // 2400 px screen has height 2496, so topBase 1500 gives 1500 - 2496 - 100 = -1096.
                val gChais = 100
                val topMargin = destHeight - margeParams.height - gChais
                margeParams.marginStart = 0
                margeParams.topMargin = topMargin
                margeParams.marginEnd = 0
                margeParams.bottomMargin = 0
            }
        }

        currentSlot = slot
    }

    /**
     * 绑定返点视图内容
     *
     * @param view 要绑定的视图
     * @param imageUrl 图片地址
     * @param amount 数值
     * @param rebateRate 倍数
     */
    private fun bindRebateView(view: RMSquareBtnManagerView?, imageUrl: String?, amount: Int, rebateRate: Float) {
        // A null view does nothing, and no analytics event is sent.
        view?.run {
            // 计算自适应文字大小
            val constraintSize = TextMetrics.measure(
                StringDecoder.format("AhsPTw8wVF8IUg===", amount),
                112, 65,
                36,
                24,
                true)

            // LinkedHashMap keeps the entries in insertion order when they are handed to the
            // animation.
            val images = LinkedHashMap<String, AnimationPlayer.ImageInfo>()
            val staticTexts = LinkedHashMap<String, AnimationPlayer.TextInfo>()

            // 构建图片资源集合
            images[StringDecoder.decode("DgQGWg8d=")] = AnimationPlayer.ImageInfo(
                imageUrl ?: "",
                100,
                100
            )

            // 构建静态文本集合
            staticTexts[StringDecoder.decode("CxsARxpfRg===")] = AnimationPlayer.TextInfo(
                StringDecoder.format("AhsPTw8wVF8IUg===", amount),
                ResourceStrings.getColor(SnsCapaAlbumExport.getInstance(), R.color.mihaa_color_fcff46),
                112, 65,
                constraintSize,
                true,
                Paint.Align.CENTER, 1
            )
            // formatter is created with English symbols, so the rate's decimal separator does not
            // change with the device locale; the rate is joined with a localized resource string.
            staticTexts[StringDecoder.decode("CxsARxpfRQ===")] = AnimationPlayer.TextInfo(
                StringDecoder.format(
                    "AhsPTw8wVF8IUkkIDxkOEzgNXElF=",
                    formatter.format(rebateRate),
                    ResourceStrings.getString(R.string.mihaa_coins_rebate_times_times)
                ),
                ResourceStrings.getColor(SnsCapaAlbumExport.getInstance(), R.color.mihaa_color_fcff46),
                166, 37,
                30,
                true
            )

            // 更新动画方案
            startAnimation(
                StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EFCAsEGDAGDkMLHFkdWAQI="), AnimationPlayer.PlayDynamicInfo(
                    images,
                    staticTexts
                )
            )

            // Sent once per bind, so each showRebate call produces one event.
            Analytics.Builder(StringDecoder.decode("DgIXcS0AHgBdMQwHBwUKLSNHHR8bD1c==")).build().send()
        }
    }

    /**
     * 绑定奖励视图内容
     *
     * @param view 要绑定的视图
     * @param imageUrl 图片地址
     * @param type 数值
     * @param payoutAmount 赔率金额
     * @param isLeft 决定文字宽度和动画方案
     */
    private fun bindRewardView(view: RMSquareBtnManagerView?, imageUrl: String?, type: Int, payoutAmount: Float, isLeft: Boolean) {
        // A null view does nothing, and no analytics event is sent.
        view?.run {
            val images = LinkedHashMap<String, AnimationPlayer.ImageInfo>()
            val staticTexts = LinkedHashMap<String, AnimationPlayer.TextInfo>()

            // 构建静态图片集合
            images[StringDecoder.decode("DgQGWg8d=")] = AnimationPlayer.ImageInfo(
                imageUrl ?: "", 38, 38
            )

            // 构建静态文本集合
            staticTexts[StringDecoder.decode("CxsARxpfRg===")] = AnimationPlayer.TextInfo(
                StringDecoder.format("Fx8ORg8OKE0fRVg==", formatter.format(payoutAmount)),
                ResourceStrings.getColor(SnsCapaAlbumExport.getInstance(), R.color.mihaa_color_daff00),
                200, 70,
                TextMetrics.measure(
                    StringDecoder.format("Fx8ORg8OKE0fRVg==", formatter.format(payoutAmount)),
                    200,
                    Int.MAX_VALUE,
                    65, 40,
                    true
                ),
                true
            )
            // The width, 150 when isLeft and 70 otherwise, is passed both to the text entry and to
            // its measurement so the two agree.
            staticTexts[StringDecoder.decode("CxsARxpfRQ===")] = AnimationPlayer.TextInfo(
                StringDecoder.format("AhsPTw8wVF8IUg===", type),
                ResourceStrings.getColor(SnsCapaAlbumExport.getInstance(), R.color.mihaa_color_daff00),
                if (isLeft) 150 else 70,
                35,
                TextMetrics.measure(
                    StringDecoder.format("AhsPTw8wVF8IUg===", type),
                    if (isLeft) 150 else 70,
                    35,
                    30, 12,
                    true
                ),
                true
            )
            // The third text has a fixed decoded value and a fixed 57 by 35 area, with no
            // measurement.
            staticTexts[StringDecoder.decode("CxsARxpfRA===")] = AnimationPlayer.TextInfo(
                StringDecoder.decode("DB0OQB0=="),
                ResourceStrings.getColor(SnsCapaAlbumExport.getInstance(), R.color.mihaa_color_daff00),
                57,
                35,
                22, true
            )

            // 更新动画方案
            val sufixText = if (isLeft) {
                // Picks between two animation assets by isLeft; showReward passes its isYeonsung
                // flag here, not its own isLeft.
                StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERDAcHBQotF1wBQBoHRgIIOhQUDRMTSzEJFgBMCjYRDxwKAThGBwgfQF0VDgQ==")
            } else {
                StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERDAcHBQotF1wBQBoHRgIIOhQUDRMTSzEJFgBMCjYRDxwKAThCARhZHVgECA===")
            }
            startAnimation(
                sufixText, AnimationPlayer.PlayDynamicInfo(
                    images,
                    staticTexts
                )
            )

            // Sent once per bind, so each showReward call produces one event.
            Analytics.Builder(StringDecoder.decode("DgIXcS0AHgBdMQwHBwUKLSNHHR8bD1c==")).build().send()
        }
    }

    /**
     * 设置下部槽位视图
     *
     * 配置视图的显示方式和位置：
     * - 居中适应缩放，播放一次
     * - 高度按屏幕高度比例计算
     * - 位于屏幕中线上方，并再向上移动 100
     *
     * @param view 要设置的视图
     * @param slot 槽位编号
     */
    private fun setupLowerSlotView(view: RMSquareBtnManagerView, slot: Int) {

        // Height is 1.04 of the screen for slots 5 and 6, otherwise 0.8666666666666667; showReward
        // only passes 5 or 6, so a 2400 px screen gives 2496.
        val moveY = (screenHeight * if (slot == 5 || slot == 6) 1.04 else 0.8666666666666667).toInt()

        view.apply {
            setScaleType(ImageView.ScaleType.FIT_CENTER) // 中心适应
            setLoopCount(1)

            // Width fills the parent; the height set here is read back as the margin params height
            // by layoutSlotViewWithOffset, so this setup must run before that layout.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, moveY,
            ).let {
                // Example on a 2400 px screen: 1200 - 2496 = -1296, then -1396 after the extra
                // 100; layoutSlotViewWithOffset later replaces this top margin.
                val offset = (halfScreenHeight) - moveY
                it.marginStart = 0
                val gChais = 100
                it.topMargin = offset - gChais
                it.marginEnd = 0
                it.bottomMargin = 0
                it
            }

            setAutoClear(false)

            // 设置动画监听器
            setAnimCallback(object : ResultCallback4 {
                // Releases the slot only if no other slot has claimed it since, then hides the
                // view while it stays attached for reuse or removal.
                override fun onComplete() {
                    super.onComplete()
                    // 动画结束时重置槽位
                    if (currentSlot == slot) {
                        currentSlot = 0
                    }
                    ViewVisibility.hide(view)
                }
            })
        }
    }

    /**
     * 设置上部槽位视图
     *
     * 配置视图的显示方式和位置：
     * - 居中适应缩放，播放一次
     * - 不可点击
     * - 高度按屏幕高度比例计算
     * - 位于屏幕中线上方
     *
     * @param view 要设置的视图
     * @param slot 槽位编号
     */
    private fun setupUpperSlotView(view: RMSquareBtnManagerView, slot: Int) {

        // Slots 3 and 4 get 1.04 of the screen height and slots 1 and 2 get 0.8666666666666667; on
        // a 2400 px screen that is 2496 and 2080.
        val moveY = (screenHeight * if (slot == 3 || slot == 4) 1.04 else 0.8666666666666667).toInt()

        view.apply {
            setScaleType(ImageView.ScaleType.FIT_CENTER) // 中心适应
            setLoopCount(1)
            isClickable = false
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, moveY,
            ).let {
                it.marginStart = 0
                val offset = (halfScreenHeight) - moveY
                val gChais = 0
                // With the offset of 0 the top margin is the midline minus the height, e.g. 1200 -
                // 2080 = -880 for slot 1 on a 2400 px screen; layoutSlotView later replaces it.
                it.topMargin = offset + gChais
                it.marginEnd = 0
                it.bottomMargin = 0
                it
            }

            setAutoClear(false)

            // 设置动画监听器
            setAnimCallback(object : ResultCallback4 {
                // Releases the slot only if it is still the claimed one, then hides the view; the
                // view stays attached and is reused on the next show.
                override fun onComplete() {
                    super.onComplete()
                    // 动画结束时重置槽位
                    if (currentSlot == slot) {
                        currentSlot = 0
                    }
                    ViewVisibility.hide(view)
                }
            })
        }
    }

    /**
     * 播放动画
     *
     * 重新创建动画视图并播放，3 秒后自动隐藏
     *
     * @param itemConfig 动画配置
     * @param loop 展示配置
     * @param callback 展示回调
     */
    fun showAnimCoinsProSuperReward(
        itemConfig: RoomUserInfo?, loop: ShowConfig?, callback: VfxModel.VfxItem?
    ) {
        // Queued like every public call, so it runs after any earlier queued show or clear.
        checkedMainThreadAction {
            addAnimationItem(
                itemConfig, loop, callback
            )
        }
    }

    /**
     * 清除所有视图
     *
     * 从根容器中移除所有已添加的视图
     */
    fun clear() {
        // Queued, so views shown by earlier queued calls are created before they are removed.
        checkedMainThreadAction {
            clearAllViews()
        }
    }
    /**
     * 获取数值对应的显示内容
     *
     * @param value 数值
     * @return 对应内容，如果该数值没有对应内容则返回空字符串
     */
    private fun getRewardText(value: Int): String {
        // Only the listed reward values map to an animation asset; any other value, e.g. 15 or a
        // negative number, returns an empty string.
        return when (value) {
            10 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEfU0cWEBYO=")
            20 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEcU0cWEBYO=")
            30 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEdU0cWEBYO=")
            50 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEbU0cWEBYO=")
            66 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEYVUcWEBYO=")
            88 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEWW0cWEBYO=")
            100 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEfU1lLFQcIEw===")
            200 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEcU1lLFQcIEw===")
            300 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEdU1lLFQcIEw===")
            400 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEaU1lLFQcIEw===")
            500 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEbU1lLFQcIEw===")
            666 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEYVV9LFQcIEw===")
            777 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEZVF5LFQcIEw===")
            888 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEWW1FLFQcIEw===")
            1000 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEfU1lVSAIZFQY==")
            2000 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEcU1lVSAIZFQY==")
            3000 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEdU1lVSAIZFQY==")
            4000 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEaU1lVSAIZFQY==")
            5000 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEbU1lVSAIZFQY==")
            6000 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEYU1lVSAIZFQY==")
            7000 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEZU1lVSAIZFQY==")
            8000 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEWU1lVSAIZFQY==")
            9000 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEXU1lVSAIZFQY==")
            10000 -> StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EEABMDFgYUEwEDBh8PTzwODAAFMBwSQwwKBTEfU1lVVl8cBABP=")
            else -> ""
        }
    }

    /**
     * 更新槽位消息
     *
     * 在槽位 1 或槽位 2 展示数值对应的内容
     *
     * @param reward 数值
     * @param isLeft `true` 使用槽位 1，`false` 使用槽位 2
     * @param topBase 定位基准值
     */
    private fun updateSlotMessage(reward: Int, isLeft: Boolean, topBase: Int) {

        // A blank text means the reward has no asset, so no view is created and no event is sent.
        val text = getRewardText(reward)

        // 如果文本为空或空白，不执行任何操作
        if (text.isBlank()) {
            return
        }

        val root = mRootView
        if (isLeft) {
            // 槽位 1
            if (firstView == null) {
                // The slot view is created and set up only once, then reused by later calls until
                // clear drops it.
                firstView = RMSquareBtnManagerView(root.context)
                setupUpperSlotView(firstView!!, 1)
            }
            val leftView = firstView
            if (leftView != null) {
                // Layout runs before loading so the view is attached and positioned when the
                // animation starts.
                layoutSlotView(leftView, topBase, 1)
                leftView.loadAnimation(text)
            }
        } else {
            // 槽位 2
            if (secondView == null) {
                secondView = RMSquareBtnManagerView(root.context)
                setupUpperSlotView(secondView!!, 2)
            }
            val rightView = secondView
            if (rightView != null) {
                layoutSlotView(rightView, topBase, 2)
                rightView.loadAnimation(text)
            }
        }

        // 埋点
        Analytics.Builder(StringDecoder.decode("DgIXcS0AGRpHDRwKEwIrFwtHGAoFF3EHABYWHQ4L="))
            .put(StringDecoder.decode("GwsXSw==="), StringDecoder.format("AhsPTw8wVF8IUg===", reward)).build().send()
    }

    /**
     * 创建数字格式化器
     *
     * 使用英文区域设置
     *
     * @return 创建的格式化器
     */
    private fun createDecimalFormat(): DecimalFormat {
        // The pattern is decoded at runtime; the English symbols fix the decimal separator used by
        // bindRebateView and bindRewardView.
        val decimal = DecimalFormat(StringDecoder.decode("TFxEDQ==="))
        decimal.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH))
        return decimal
    }

    /**
     * 添加动画视图到根容器并播放
     *
     * @param itemConfig 动画配置
     * @param loop 展示配置
     * @param callback 展示回调
     */
    private fun addAnimationItem(
        itemConfig: RoomUserInfo?, loop: ShowConfig?, callback: VfxModel.VfxItem?
    ) {
        // 移除旧动画项
        coinAnimationView?.let {
            // Each call discards the previous coin view and creates a new one, so at most one is
            // attached.
            mRootView.removeView(it)
        }

        coinAnimationView = PanImageStoryComboBoxViewDelegateItem(mRootView.context).also {
            mRootView.addView(it)
        }

        // 重新计时隐藏任务
        MainThreadPoster.remove(itemUpdater)

        // 启动异步加载和展示
        coroutineScope.launch {
            // show runs in its own coroutine so it may suspend without blocking the queue; it
            // reads coinAnimationView when it starts.
            coinAnimationView?.show(itemConfig, loop, callback)
        }

        // Because the earlier task was removed first, the hide timer restarts on every call, e.g.
        // calls 2 s apart hide 3 s after the second.
        MainThreadPoster.postDelayed(itemUpdater, 3000L)
    }

    /**
     * 清除所有视图并释放资源
     */
    private fun clearAllViews() {
        val root = mRootView

        // Removes only views that are still children, then nulls each field so the next show
        // creates fresh views; currentSlot and the pending hide task are left as they are.
        coinAnimationView?.let {
            if (root.indexOfChild(it) != -1) {
                root.removeView(it)
            }
        }
        coinAnimationView = null

        // Each slot view's animation is stopped before it is removed from the root.
        firstView?.let {
            it.stopAnimation()
            if (root.indexOfChild(it) != -1) {
                root.removeView(it)
            }
        }
        firstView = null

        secondView?.let {
            it.stopAnimation()
            if (root.indexOfChild(it) != -1) {
                root.removeView(it)
            }
        }
        secondView = null

        thirdView?.let {
            it.stopAnimation()
            if (root.indexOfChild(it) != -1) {
                root.removeView(it)
            }
        }
        thirdView = null

        fourthView?.let {
            it.stopAnimation()
            if (root.indexOfChild(it) != -1) {
                root.removeView(it)
            }
        }
        fourthView = null

        fifthView?.let {
            it.stopAnimation()
            if (root.indexOfChild(it) != -1) {
                root.removeView(it)
            }
        }
        fifthView = null

        sixthView?.let {
            it.stopAnimation()
            if (root.indexOfChild(it) != -1) {
                root.removeView(it)
            }
        }
        sixthView = null
    }

    /**
     * 展示中奖视图
     *
     * 每次都会重新创建槽位 5 或槽位 6 的视图
     *
     * @param isLeft `true` 使用槽位 5，`false` 使用槽位 6
     * @param topBase 定位基准值
     * @param imageUrl 图片地址
     * @param type 数值
     * @param payoutAmount 赔率金额
     * @param isYeonsung 决定文字宽度和动画方案
     */
    fun showReward(isLeft: Boolean, topBase: Int, imageUrl: String?, type: Int, payoutAmount: Float, isYeonsung: Boolean) {

        checkedMainThreadAction {
            val root = mRootView
            if (isLeft) {
                // An earlier slot 5 view is stopped, releases the slot if it holds it, is hidden
                // and removed; a new view is then created on every call, unlike slots 1 to 4.
                fifthView?.let {
                    it.stopAnimation()
                    if (currentSlot == 5) {
                        currentSlot = 0
                    }
                    fifthView?.let { old -> ViewVisibility.hide(old) }
                    root.removeView(fifthView)
                }
                // Setup must come before layout because the layout reads the height that setup
                // stores in the layout parameters.
                val view = RMSquareBtnManagerView(root.context)
                fifthView = view
                setupLowerSlotView(view, 5)
                layoutSlotViewWithOffset(view, topBase, 5)
                bindRewardView(view, imageUrl, type, payoutAmount, isYeonsung)
            } else {
                // Same replacement as slot 5, applied to the slot 6 view and its slot number.
                sixthView?.let {
                    it.stopAnimation()
                    if (currentSlot == 6) {
                        currentSlot = 0
                    }
                    sixthView?.let { old -> ViewVisibility.hide(old) }
                    root.removeView(sixthView)
                }
                val view = RMSquareBtnManagerView(root.context)
                sixthView = view
                setupLowerSlotView(view, 6)
                layoutSlotViewWithOffset(view, topBase, 6)
                bindRewardView(view, imageUrl, type, payoutAmount, isYeonsung)
            }
        }
    }

    /**
     * 展示返点视图
     *
     * @param isLeft `true` 使用槽位 3，`false` 使用槽位 4
     * @param topBase 定位基准值
     * @param imageUrl 图片地址
     * @param amount 数值
     * @param rebateRate 倍数
     */
    fun showRebate(isLeft: Boolean, topBase: Int, imageUrl: String?, amount: Int, rebateRate: Float) {
        checkedMainThreadAction {
            if (isLeft) {
                // Slot 3 and slot 4 views are created and set up once, then reused and re-laid out
                // on each call.
                if (thirdView == null) {
                    thirdView = RMSquareBtnManagerView(mRootView.context)
                    setupUpperSlotView(thirdView!!, 3)
                }
                thirdView?.let {
                    val slot = 3
                    layoutSlotView(it, topBase, slot)
                    bindRebateView(it, imageUrl, amount, rebateRate)
                }
            } else {
                if (fourthView == null) {
                    fourthView = RMSquareBtnManagerView(mRootView.context)
                    setupUpperSlotView(fourthView!!, 4)
                }
                fourthView?.let {
                    val slot = 4
                    layoutSlotView(it, topBase, slot)
                    bindRebateView(it, imageUrl, amount, rebateRate)
                }
            }
        }
    }

    /**
     * 展示槽位消息
     *
     * @param isLeft `true` 使用槽位 1，`false` 使用槽位 2
     * @param topBase 定位基准值
     * @param reward 数值
     */
    fun showSlotMessage(isLeft: Boolean, topBase: Int, reward: Int) {
        // Queued so the slot message is built on the main thread in order with the other actions.
        checkedMainThreadAction {
            updateSlotMessage(reward, isLeft, topBase)
        }
    }

    /**
     * 在主线程中执行动作
     *
     * 将动作包装为协程动作项并放入通道，由主线程的消费协程依次执行
     *
     * @param action 要执行的函数
     */
    private fun checkedMainThreadAction(action: () -> Unit) {
        // Callable from any thread: the launch moves the send onto the main dispatcher, running
        // inline when already there, and the consumer in init runs the wrapped action later.
        coroutineScope.launch {
            actionChannel.trySend { action() }
        }
    }

    /**
     * 隐藏动画视图的延时任务
     */
    private val itemUpdater by lazy(SwitchSupplier3(this, 1) as () -> Runnable)

    /**
     * Built through the lazy itemUpdater; addAnimationItem posts it 3000 ms after each coin
     * animation is shown.
     */
    class ItemUpdateRunnable(private val helper: QMAThemeHelper) : Runnable {
        companion object {
            @JvmStatic
            fun create(helper: QMAThemeHelper): ItemUpdateRunnable = ItemUpdateRunnable(helper)
        }

        override fun run() {
            // Hiding goes through the same queue, so it runs after any actions queued before the
            // timer fired.
            helper.checkedMainThreadAction {
                updateItem()
            }
        }

        /**
         * 隐藏动画视图
         */
        private fun updateItem() {
            // Hides whichever coin view is current when the action runs; after clear the field is
            // null and nothing happens.
            helper.coinAnimationView?.let {
                it.hide()
            }
        }
    }
}
