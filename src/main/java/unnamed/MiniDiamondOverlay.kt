/*
 * Shows a small floating diamond over the current activity and reacts to diamond-count changes. In
 * landscape it sits at the top right, rotated 90 degrees; in portrait it sits at the top left.
 * showMiniDiamondView must run first: it stores the activity, binds the views, starts collecting
 * the diamond flow on the activity lifecycle scope and registers an ActivityWatcher. Each emitted
 * value adds a short-lived voice view and a fading tip text to the activity's content view, then
 * rolls the count up on the matching side panel. A tap, or the watcher, slides a side panel out
 * and hides the SVGA diamond; after three seconds the panel slides back, and destroy releases the
 * views, jobs and watcher.
 */
package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.deadline.supernatant.BLKDanmakuSpeecherPreferences
import subarea.filepath.axis.deadline.supernatant.BPlusBaseFCUUID
import subarea.filepath.axis.deadline.supernatant.transcode.RedMineTableCellView
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView

/**
 * 迷你钻石浮层（横竖屏复用）。
 * 展示钻石数变化，并可滑出左右钻石面板。
 */
class MiniDiamondOverlay : FeedTextAreaAttacher(

    R.layout.mihaa_layout_floating_diamond_view,
    FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT)
) {
    /**
     * Time in ms of the last accepted toggle; switchDiamondPanel ignores taps that come within
     * 1000 ms of it.
     */
    private var lastClickTime = 0L
    /**
     * Distance in dp of the landscape vertical slide: the left panel starts at -70dp translationY
     * and animates to +70dp, and hiding it animates back to -70dp.
     */
    private val slideOffset = 70
    /**
     * Horizontal slide distance in px, shared by both panels. Each show recomputes it from that
     * panel's measured width, or uses 133dp while the width is still 0 because the panel has not
     * been laid out yet.
     */
    private var slideWidth: Int = DensityUtils.dpToPx(133)
    /**
     * Auto-hide timer for the left panel; it is cancelled when the left panel is closed by hand
     * and in releaseViews.
     */
    private var enterJob: Job? = null
    /**
     * Auto-hide timer for the right panel; it is cancelled when the right panel is closed by hand
     * and in releaseViews.
     */
    private var exitJob: Job? = null
    /**
     * Flow collection job, cancelled before each relaunch so only one collector runs at a time.
     */
    private var collectJob: Job? = null
    /**
     * Lazy, so the value is read once on first use and then cached.
     */
    val statusBarHeight: Int by lazy {  Dimens2.getStatusBarHeight() }

    /**
     * Cached screen width, used to turn a view's left x into an end margin for views aligned to
     * the right edge.
     */
    val screenWidth: Int by lazy {
        Dimens2.getScreenWidth( SnsCapaAlbumExport.getInstance())
    }




    /**
     * Assigned in showMiniDiamondView before the collector and the watcher are started, so both of
     * those paths can read it.
     */
    private lateinit var binding: SvgaDiamondViewBinding

    // -------------------- 基本状态 --------------------




    private var leftDiamond: BLKDanmakuSpeecherPreferences? = null
    /**
     * Right panel, created on its first right-side show and reused afterwards; it is set back to
     * null only in releaseViews.
     */
    private var rightDiamond: BPlusBaseFCUUID? = null
    /**
     * Non-null while a voice view is on screen; new emissions skip the voice view until the posted
     * removal clears it.
     */
    private var voiceView: VSVoiceBusinessUIDataSourceView? = null
    /**
     * Same one-at-a-time guard as voiceView, but for the tip text; it is cleared after the
     * fade-out finishes.
     */
    private var tipView: TextView? = null
    /**
     * Set by the watcher so the immersive handling runs only once per show; destroy resets it.
     */
    private var exiting = false
    /**
     * Copy of isLandscape from the last showMiniDiamondView call; all layout and animation
     * branches read it.
     */
    private var landscape = false

    /**
     * Host activity. While it is null, every method that needs the content view returns early.
     */
    private var activity: AppCompatActivity? = null

    // -------------------- 生命周期回调 --------------------
    private val lifecycleCallbacks: ActivityWatcher by lazy { createLifecycleCallbacks() }

    /**
     * Built lazily so register and unregister always receive the same instance.
     */
    private fun createLifecycleCallbacks(): ActivityWatcher{
        return  ActivityWatcher(this)
    }

    /**
     * Only onActivityStarted does any work; the other callbacks are empty.
     */
    class ActivityWatcher(private val owner: MiniDiamondOverlay) :
        Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            // Acts only when an immersive LinkAttrArrayEntityActivity starts, and only once until
            // exiting is reset.
            if (activity is LinkAttrArrayEntityActivity && activity.isImmersiveMode() && !owner.exiting) {
                owner.exiting = true
                // The decor view is forced to LTR, while the content root gets the app's
                // configured layout direction.
                activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                activity.getContentRoot()?.layoutDirection =
                    SnsCapaAlbumExport.getInstance().resources.configuration.layoutDirection
                // Shrinks the SVGA diamond to 55x55dp. Reassigning layoutParams, rather than only
                // changing them in place, makes the view lay out again.
                owner.binding.svgaDiamond.layoutParams =
                    owner.binding.svgaDiamond.layoutParams.apply {
                        width = DensityUtils.dpToPx(55)
                        height = DensityUtils.dpToPx(55)
                    }
                // Opens the panel after 500 ms; the 1000 ms debounce in switchDiamondPanel still
                // applies.
                owner.binding.root.postDelayed({
                    triggerDiamondToggle(owner)
                }, 500)
            }
        }

        private fun triggerDiamondToggle(owner: MiniDiamondOverlay) {
            owner.switchDiamondPanel()
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    // -------------------- 对外方法 --------------------

    /** 销毁浮层并释放资源 */
    fun destroy() {
        // releaseViews only posts the removals, and each post captured the parent before activity
        // is cleared below.
        releaseViews()
        bindToActivity(activity)
        destroyAsync()
        // Stops diamond collection so no further emissions reach views that are being released.
        collectJob?.cancel()
        collectJob = null
        // Unregisters the same lazy instance that showMiniDiamondView registered.
        SnsCapaAlbumExport.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        activity = null
        exiting = false
    }

    /** 展示迷你钻石并开始监听钻石数变化 */
    fun showMiniDiamondView(activity: AppCompatActivity, isLandscape: Boolean) {
        // Stored before any layout code, because every branch below and every later callback reads
        // landscape.
        landscape = isLandscape
        this.activity = activity
        showInActivity(activity)
        removeAsync()

        // 写死定位：横屏右上，竖屏左上
        val lp = getFeedTextArea()?.layoutParams as? FrameLayout.LayoutParams
        // lp is null when the float area is missing or its params are not FrameLayout params; the
        // placement below is then skipped.
        if (lp != null) {
            if (isLandscape) {
                lp.gravity = Gravity.TOP or Gravity.END
                val top = statusBarHeight
                // Landscape offsets: the top margin equals the status bar height and the end
                // margin is 80dp.
                val end = Dimens2.dpToPx(80f)
                lp.apply {
                    marginStart = 0
                    topMargin = top
                    marginEnd = end
                    bottomMargin = 0
                }
            } else {
                lp.gravity = Gravity.TOP or Gravity.START
                // Portrait offset: a fixed 120dp top margin with no side margins.
                val top = Dimens2.dpToPx(120f)
                lp.apply {
                    marginStart = 0
                    topMargin = top
                    marginEnd = 0
                    bottomMargin = 0
                }
            }
        }
        // The !! throws if getFeedTextArea returns null at this point.
        binding = SvgaDiamondViewBinding.bind(getFeedTextArea()!!)
        // Only landscape puts a direct click listener on the SVGA view; portrait relies on
        // setConfig further below.
        if (isLandscape){
            binding.svgaDiamond.rotation = 90f
            binding.svgaDiamond.setOnClickListener { switchDiamondPanel() }
        }
        setFeedFlag(true)
        setFeedEnabled(true)
        setFeedLevel(0)

        collectJob?.cancel()
        // The launch is tied to the activity lifecycle scope, so the collection ends when that
        // lifecycle is destroyed.
        collectJob = activity.lifecycle.coroutineScope.launch {
            // Each emitted Long goes through DiamondTickCollector.emit on the main dispatcher that
            // lifecycle scopes use.
            DiamondFlows.diamondChanges().collect(DiamondTickCollector())
        }

        // 竖屏：点击浮层切换钻石面板
        if (!isLandscape) {
            setConfig(object : OnFloatClickListener {
                override fun onClick(event: RedMineTableCellView) {
                    switchDiamondPanel()
                }

            })
        }

        // The callbacks are unregistered first so repeated shows never register the watcher twice.
        SnsCapaAlbumExport.getInstance().apply {
            unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
        return
    }

    // -------------------- Flow 收集：钻石变更 --------------------

    inner class DiamondTickCollector : FlowCollector<Long> {
        /**
         * Runs three steps for each emission: the voice view, the tip text, then the count
         * animation.
         */
        override suspend fun emit(userDiamond: Long) {
            // A true isViewReady is treated as the left side here, the same way switchDiamondPanel
            // uses it.
            val isLeft = isViewReady
            showVoiceView(isLeft)
            // toInt drops the high bits of values outside the Int range.
            showTipText(isLeft, userDiamond.toInt())
            animateDiamondCount(isLeft)

        }

    }

    // -------------------- 钻石数滚动动画 --------------------

    private fun animateDiamondCount(isLeft: Boolean) {
        // 只处理对应侧的面板
        if ((isLeft) && leftDiamond == null) return
        // The count only animates once that side's panel exists, so earlier emissions show just
        // the voice view and the tip.
        if (!(isLeft) && rightDiamond == null) return

        // The end value comes from the current value of diamondCount, not from the emitted
        // userDiamond.
        val endValue = DiamondFlows.diamondCount().value
        // The two panels use different text view ids.
        val tv: TextView? = if (isLeft) {
            leftDiamond?.findViewById(R.id.mihaa_tvDiamond)
        } else {
            rightDiamond?.findViewById(R.id.mihaa_tvDiamond2)
        }

        // Always counts up from 0. For example, an end value of 1200 shows 0 up to 1200 over 500
        // ms, and each frame is formatted by UserBadgeUtils.formatCount.
        ValueAnimator.ofFloat(0f, endValue.toFloat()).apply {
            duration = 500
            addUpdateListener { animator ->
                val text = UserBadgeUtils.formatCount((animator.animatedValue as Float).toLong())
                tv?.text = text
            }
            start()
        }
    }


    private fun showTipText(isLeft: Boolean, userDiamond: Int) {
        // 只创建/展示一次
        if (tipView != null) return
        val diamond = binding.svgaDiamond
        // Without a stored activity there is no content view to add the tip to.
        val activity = activity ?: return
        val location = IntArray(2)
        // If the float area is null, location stays [0, 0] and the tip is placed from the
        // top-start corner.
        getFeedTextArea()?.getLocationOnScreen(location)

        val y = location[1]
        val x = location[0]
        val parent: ViewGroup = activity.findViewById(android.R.id.content)
        if (tipView == null) {
            tipView = TextView(activity).apply {
                textSize = 16f
                setTextColor(Color.parseColor(StringDecoder.decode("TDQha1hfMw===")))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                alpha = 1f
                elevation = DensityUtils.dpToPxF(10f)
                if (landscape) {
                    // 横屏旋转 90 度
                    rotation = 90f
                }
                // A positive count uses the first format string; zero and negative counts use the
                // second.
                text = if (userDiamond > 0) {
                    StringDecoder.format("RB8ORg8OKE0fRVg==", userDiamond)
                } else {
                    StringDecoder.format("AhsPTw8wVF8IUg===", userDiamond)
                }
            }
        }
        // Screen coordinates of the float area become margins in the content FrameLayout, starting
        // 10dp below the area.
        val lp = FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            if (landscape) {
                gravity = Gravity.TOP
                topMargin = DensityUtils.dpToPx(10) + y
                marginStart = x
            } else {
                topMargin = DensityUtils.dpToPx(10) + y
                if (isLeft) {
                    gravity = Gravity.START
                    marginStart = x
                } else {
                    gravity = Gravity.END
                    // Turns x into a distance from the right edge. For example, a width of 1080, x
                    // of 900 and 50dp at 3x (150px) give 1080-900-150 = 30px.
                    marginEnd = screenWidth - x - DensityUtils.dpToPx(50)
                }
            }
        }

        // Added only after the early return above has shown that no tip is current.
        parent.addView(tipView, lp)

        tipView?.bringToFront()

        // 做个简单的渐隐飘走动画
        tipView?.let { tv ->
            if (landscape) {
                // Landscape drifts the tip down and right by 100dp while fading it over 2000 ms.
                tv.animate()
                    .translationY(DensityUtils.dpToPxF(100))
                    .translationX(DensityUtils.dpToPxF(100))
                    .alpha(0f)
                    .setDuration(2000)
                    .withEndAction {
                        removeTipText(parent)
                    }
                    .start()
            } else {
                // Portrait drifts the tip up by 100dp and sideways toward the screen center.
                tv.animate()
                    .translationY(DensityUtils.dpToPxF(-100))
                    .translationX(DensityUtils.dpToPxF(if (isLeft) 100 else -100))
                    .alpha(0f)
                    .setDuration(2000)
                    .withEndAction {
                        removeTipText(parent)
                    }
                    .start()
            }
        }
    }

    /**
     * The removal runs later on the parent's queue, and tipView stays set until then, so no second
     * tip can start in between.
     */
    private fun removeTipText(parent: ViewGroup) {
        if (tipView != null) {
            // Posting keeps the removal out of the animation's end callback.
            parent.post {
                parent.removeView(tipView)
                tipView = null
            }
        }
    }

    private fun showVoiceView(isLeft: Boolean) {
        // 只插入一次
        if (voiceView != null) return
        val diamond = binding.svgaDiamond
        val activity = activity ?: return
        val location = IntArray(2)
        getFeedTextArea()?.getLocationOnScreen(location)

        val y = location[1]
        val x = location[0]
        val parent: ViewGroup = activity.findViewById(android.R.id.content)

        // 创建一次，复用
        if (voiceView == null) {
            // Created with autoplay and a fixed asset; in landscape it is rotated to match the
            // diamond.
            voiceView = VSVoiceBusinessUIDataSourceView(activity).apply {
                setAutoPlay(true)
                playAsset(StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EHAAQLHgEWOE8KC1kdWAQI="))
                if (landscape) {
                    rotation = 90f
                }
            }
        }

        // A fixed 150dp square.
        val lp = FrameLayout.LayoutParams(
            DensityUtils.dpToPx(150),
            DensityUtils.dpToPx(150)).apply {
            if (landscape) {
                gravity = Gravity.TOP
                // Landscape uses a fixed -20dp top margin and ignores the area's y.
                topMargin = DensityUtils.dpToPx(-20)
                marginStart = x - DensityUtils.dpToPx(50)
            } else {
                // In portrait the view sits 40dp above the area and, when on the left, starts 50dp
                // left of it.
                topMargin = y - DensityUtils.dpToPx(40)
                if ((isLeft)) {
                    gravity = Gravity.START
                    marginStart = x - DensityUtils.dpToPx(50)
                } else {
                    gravity = Gravity.END

                    // The same right-edge conversion as the tip, but offset by 100dp, for example
                    // 1080-900-300 = -120px at 3x.
                    marginEnd = screenWidth - x - DensityUtils.dpToPx(100)
                }
            }
        }

        parent.addView(voiceView, lp)

        // 1.5s 后停止并移除
        voiceView?.postDelayed({
            voiceView?.P()
            // voiceView may already be null if releaseViews cleared it during the wait.
            if (voiceView != null) {
                parent.post {
                    parent.removeView(voiceView)
                    voiceView = null
                }
            }
        }, 1500)
    }

    // -------------------- 钻石面板（左右浮层）展示/隐藏 --------------------

    private fun showDiamondPanel(isLeft: Boolean) {
        val diamond = binding.svgaDiamond
        val activity = activity ?: return
        // 滑出钻石面板，隐藏 SVGA 钻石
        val location = IntArray(2)
        getFeedTextArea()?.getLocationOnScreen(location)
        val y = location[1]
        val parent: ViewGroup = activity.findViewById(android.R.id.content)
        // Portrait chooses a side; landscape always arrives here with isLeft true, from
        // switchDiamondPanel.
        if (isLeft) {
            // Each panel is created once, and its click handlers are attached only at creation.
            if (leftDiamond == null) {
                leftDiamond = BLKDanmakuSpeecherPreferences(activity)
                if (landscape) {
                    leftDiamond!!.rotation = 90f
                }
                leftDiamond!!.findViewById<View>(R.id.v_click_area)
                    .setOnClickListener { openAlbum() }
                leftDiamond!!.findViewById<View>(R.id.mihaa_ivDiamond)
                    .setOnClickListener {
                        // Closing by hand cancels the pending left auto-hide so it cannot run a
                        // second hide.
                        enterJob?.cancel()
                        hideDiamondPanel(true)
                    }
            }
            // Starts transparent and fades in during the slide.
            leftDiamond!!.alpha = 0f
            // A width of 0 before the first layout falls back to 133dp.
            slideWidth = if (leftDiamond!!.width > 0) leftDiamond!!.width else DensityUtils.dpToPx(133)
            val lp = FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT)
            // Landscape pins the panel to the end with a 40dp margin, and it slides vertically.
            if  (landscape) {
                lp.gravity = Gravity.END
                val spaceMargin = DensityUtils.dpToPx(40)
                lp.apply {
                    marginStart = 0
                    topMargin = 0
                    marginEnd = spaceMargin
                    bottomMargin = 0
                }

            } else  {
                lp.topMargin = DensityUtils.dpToPx(10) + y
                // Portrait places the panel off-screen to the left with a negative start margin;
                // translationX of +slideWidth then brings it to the edge, for example 399px at 3x.
                lp.marginStart = -slideWidth
            }
            parent.addView(leftDiamond, lp)
            leftDiamond?.let { left ->
                if (landscape) {
                    val offset = slideOffset
                    left.translationY = -DensityUtils.dpToPxF(offset)
                    left.animate()
                        .translationY(DensityUtils.dpToPxF(offset))
                        .alpha(1f)
                        .setDuration(300)
                        .start()
                } else {
                    left.animate()
                        .translationX(slideWidth.toFloat())
                        .alpha(1f)
                        .setDuration(300)
                        .start()
                }
            }

        } else {
            if (rightDiamond == null) {
                rightDiamond = BPlusBaseFCUUID(activity)
                rightDiamond!!.findViewById<View>(R.id.v_click_area)
                    .setOnClickListener { openAlbum() }
                // The right panel's own close button uses a different id from the left panel's.
                rightDiamond!!.findViewById<View>(R.id.mihaa_ivDiamond2)
                    .setOnClickListener {
                        exitJob?.cancel()
                        hideDiamondPanel(false)
                    }
            }
            // The right panel appears at full opacity, without the fade-in the left panel gets.
            rightDiamond!!.alpha = 1f
            slideWidth = if (rightDiamond!!.width > 0) rightDiamond!!.width else DensityUtils.dpToPx(133)
            val lpR = FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lpR.topMargin = DensityUtils.dpToPx(10) + y
            // Mirrors the left panel: a negative end margin pushes it past the right edge, and
            // translationX of -slideWidth slides it back in.
            lpR.marginEnd = -slideWidth
            lpR.gravity = Gravity.END
            parent.addView(rightDiamond, lpR)
            rightDiamond?.animate()?.translationX(-slideWidth.toFloat())?.alpha(1f)
                ?.setDuration(300)?.start()
        }
        // hide SVGA diamond
        if (landscape) {
            // Landscape slides the diamond up by its own height. When that ends, the diamond is
            // set to GONE and the left count rolls, since landscape only uses the left panel.
            diamond.animate()
                .translationY(-diamond.height.toFloat())
                .alpha(0f)
                .setDuration(300).withEndAction {
                    setDiamondVisible(false)
                    animateDiamondCount(true)
                }.start()
        } else {
            // Portrait slides the diamond out toward the panel's side before setting it to GONE.
            val width = diamond.width.toFloat()
            diamond.animate()
                .translationX(if (isLeft) -width else width)
                .alpha(0f)
                .setDuration(300).withEndAction {
                    setDiamondVisible(false)
                    animateDiamondCount(isLeft)
                }.start()
        }

        return
    }

    private fun hideDiamondPanel(isLeft: Boolean) {
        val activity = activity ?: return
        val root: ViewGroup = activity.findViewById(android.R.id.content)

        // Landscape always hides the left panel, whatever isLeft says.
        if (landscape) {
            leftDiamond?.let { left ->
                left.animate()
                    .translationY(DensityUtils.dpToPxF(-slideOffset))
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction {
                        root.post { root.removeView(left) }
                    }.start()
            }
        } else if  (isLeft) {
            leftDiamond?.let { left ->
                left.animate().translationX(-400f).setDuration(300).withEndAction {
                    root.post { root.removeView(left) }
                }.start()
            }
        } else {
            rightDiamond?.animate()?.translationX(400f)?.setDuration(300)?.withEndAction {
                root.post { root.removeView(rightDiamond) }
            }?.start()
        }

        // The diamond is made visible at alpha 0 first; post then waits for a layout pass so
        // animateSvgaIn reads real width and height values after GONE.
        val diamond = binding.svgaDiamond
        diamond.alpha = 0f
        setDiamondVisible(true)
        diamond.post {
            animateSvgaIn(diamond, isLeft)

        }
    }

    /**
     * Resets the translation to the side the diamond left from, then animates back to 0 while
     * fading in over 300 ms.
     */
    private fun animateSvgaIn(view: SVGAImageView, isLeft: Boolean) {
        if (landscape) {
            // 横屏：从上方滑入
            view.translationY = -view.height.toFloat()
            view.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(300)
                .start()
        } else {
            val target = view.width.toFloat()
            // For example, a 165px-wide diamond on the left starts at -165 and slides to 0.
            val from = if (isLeft) -target else target
            view.translationX = from
            view.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(300)
                .start()
        }
    }

    private fun setDiamondVisible(targetState: Boolean) {
        // GONE, not INVISIBLE, so the diamond takes no space while a panel is shown.
        binding.svgaDiamond.visibility = if (targetState) View.VISIBLE else View.GONE
    }

    private fun openAlbum() {
        // Calls finishIdleLinkAttrActivity first, then opens a fixed link through the application
        // instance.
        DeepLinkRouter.finishIdleLinkAttrActivity()
        ActivityRouter.openLink(SnsCapaAlbumExport.getInstance(), StringDecoder.decode("WQ==="))
    }

    /** 展开钻石面板，并在 3 秒后自动收起 */
    private fun switchDiamondPanel() {
        // 简单防抖
        val now = System.currentTimeMillis()
        // A second tap within 1000 ms of the last accepted one does nothing.
        if ((now - lastClickTime) < 1000) return
        lastClickTime = now
        // Landscape always opens the left panel; portrait uses isViewReady to pick the side.
        if (landscape || isViewReady) {
            showDiamondPanel(true)

            startExitJob(true)
        } else {
            showDiamondPanel(false)

            startExitJob(false)
        }

    }

    /**
     * Cancels that side's earlier timer first, so each new show restarts the full 3 seconds.
     */
    private fun startExitJob(isLeft: Boolean) {
        if (isLeft){
            enterJob?.cancel()
            enterJob = ThreadUtils.getScope().launch {
                delay(3000L)
                // The delay runs on ThreadUtils' scope, and the hide switches to Main because it
                // changes views.
                withContext(Dispatchers.Main) { hideDiamondPanel(true) }
            }
        }else{
            exitJob?.cancel()
            exitJob = ThreadUtils.getScope().launch {
                delay(3000L)
                withContext(Dispatchers.Main) { hideDiamondPanel(false) }
            }
        }
    }

    // -------------------- 释放资源 --------------------

    private fun releaseViews() {
        // With no stored activity, the method returns before touching any views or jobs.
        val activityNonNull = activity ?: return
        val parent: ViewGroup = activityNonNull.findViewById(android.R.id.content)
        // Each removal is posted, and its field is cleared only inside the posted block.
        leftDiamond?.let { left ->
            parent.post{
                parent.removeView(left)
                leftDiamond = null
            }

        }
        rightDiamond?.let { right ->
            parent.post{
                parent.removeView(right)
                rightDiamond = null
            }
        }
        tipView?.let { tip ->
            parent.post{
                parent.removeView(tip)
                tipView = null
            }
        }

        voiceView?.P()
        // The voice view is stopped at once; only its removal waits for the post.
        voiceView?.let { voice ->
            parent.post{
                parent.removeView(voice)
                voiceView = null
            }
        }

        // Cancels both auto-hide timers so no hide runs on released panels.
        enterJob?.cancel()
        exitJob?.cancel()
    }

}
