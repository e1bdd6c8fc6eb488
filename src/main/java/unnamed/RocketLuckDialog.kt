/*
 * Full-screen dialog fragment that runs a rocket prize draw on top of three animation players. On
 * open it either plays a one-shot launch animation, whose end starts the looping gift animation
 * and the countdown, or goes straight to that gift stage. Tapping the draw button sends the
 * network request and plays a one-shot draw animation at the same time; the animation's end shows
 * the result panel, while the response fills the reward grid or closes the dialog. Each play
 * method stops and hides the other two players before starting its own. timeoutMillis holds the
 * countdown length and is set to 0 once the countdown ends, which later steps check as a timed-out
 * flag; instances are built by RocketDialogFactory and shown through showWithStatus.
 */
package unnamed

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator

import androidx.fragment.app.FragmentManager

import com.google.gson.annotations.SerializedName
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType

import org.nown.ciefq.R

import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager

/**
 * 火箭抽奖
 */
class RocketLuckDialog : BaseDialogFragment3() {
    //火箭状态倒计时
    private var countDownTimer: CountDownTimer? = null

    /**
     * Read from the arguments and sent with rocketNum in the draw request.
     */
    private var rocketTime: Long = 0

    // 倒计时
    private var timeoutMillis: Long = 60 * 1000

    // 是否播放入场动画
    private var animatedEnter = true

    // 火箭数量
    private var rocketNum = 1

    /**
     * Inflated on first access from onCreateView; the scaleAnimator listener also reads it, so
     * that animator must only run once the view exists.
     */
    private val binding by lazy { RocketStatusBinding.inflate(layoutInflater) }

    /**
     * Held as a field rather than in the arguments; it is called after super.onDismiss for every
     * way the dialog closes.
     */
    private var dismissListener3: DialogInterface.OnDismissListener? = null

    // 动画资源及展示条件的辅助类
    private val animHelper = LuckyBagHelper()

    // 动画中替换的图片
    private var rocketBitmap: Bitmap? = null

    /**
     * Stretches the dialog window to fill the screen and dims what lies behind it to 0.8.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            //设置弹框全屏
            window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            window?.setDimAmount(0.8f)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Cancels the timer and stops the players so no tick or animation callback reaches the binding
     * after the view is gone.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        stopAllAnimations()
        super.onDestroyView()
    }

    /**
     * Repeats the teardown because dismissal can come before view destruction, and notifies the
     * outside listener last.
     */
    override fun onDismiss(dialog: DialogInterface) {
        stopAllAnimations()
        countDownTimer?.cancel()
        super.onDismiss(dialog)
        dismissListener3?.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the values the factory wrote under the same keys; the countdown keeps its 60 s
        // default and the rocket count falls back to 1 when absent.
        arguments?.let {
            it.getString(keyId, "")
            rocketTime = it.getLong(keyTime, 0)
            timeoutMillis = it.getLong(keyTimeout, timeoutMillis)
            it.getLong(keyExtra, 0)
            it.getLong(keyStartTime, System.currentTimeMillis())
            rocketNum = it.getInt(keyNum, 1)
        }
        // The firework layer and the result panel start hidden; showRewardContent and
        // showResultLayout reveal them later.
        binding.apply {
            rocketLuckAnim.scaleType = ScaleType.CENTER_CROP
            rocketGiffAnim.scaleType = ScaleType.CENTER_CROP
            rocketLaunchAnim.scaleType = ScaleType.CENTER_CROP
            // 花火
            luckLayout.hide()
            // 结果面板
            resLayout.hide()
        }
        bindClickListeners()
        binding.submitText.text = ResourceStrings.getString(R.string.mihaa_confirm)
        binding.luckTipText.text = ResourceStrings.getString(R.string.mihaa_kroom_rocket_luck)
        // Shows whole seconds before the timer starts, e.g. 60000 ms as 60.
        updateCountdownText(timeoutMillis / 1000)
        // 播放入场动画
        startEntryAnimation()
    }

    /**
     * 准备领取花火，更新状态
     * @param fragmentManager
     * @param tag
     * @param status
     * @param noUseCallback
     */
    fun showWithStatus(
        fragmentManager: FragmentManager,
        tag: String,
        status: ResultState.ResultInfo,
        noUseCallback: () -> Unit
    ) {
        // startTime was stamped by the factory's create call, so create must run before this; the
        // timeout becomes whole seconds, e.g. 45500 ms gives 45.
        val backup = status.startTime
        val surplusSeconds = status.timeout / 1000

        // canUse 为 true 时展示弹窗，showAnim 决定是否播放入场动画
        val callback = { canUse: Boolean, showAnim: Boolean ->
            if (canUse) {
                // Set before super.show because onViewCreated reads it through
                // startEntryAnimation.
                this.animatedEnter = showAnim
                rocketBitmap = status.bitmap
                super.show(fragmentManager, tag)
            } else {
                // 不可展示时直接回调
                noUseCallback.invoke()
            }
        }

        // The dialog is shown only from inside the callback; showing or skipping depends entirely
        // on what the helper reports.
        animHelper.notifyCountdownState(backup, status.extra, surplusSeconds, callback)
    }

    // 绑定所有按钮点击事件
    private fun bindClickListeners() = binding.apply {
        // Close and confirm both dismiss with state loss allowed, so neither throws if state has
        // already been saved.
        closeButton.setOnClickListener { this@RocketLuckDialog.dismissAllowingStateLoss() }
        submitText.setOnClickListener { this@RocketLuckDialog.dismissAllowingStateLoss() }
        luckButtonLayout.setOnClickListener { onLuckButtonClick() }
    }

    // 点击抽奖按钮
    private fun onLuckButtonClick() = binding.apply {
        // Disabling first blocks repeated draws and also tells the countdown's onFinish that a
        // draw has started, so it must not close the dialog.
        luckButtonLayout.isEnabled = false
        luckButtonLayout.showLoading()// 显示按钮loading状态
        // Request and draw animation run in parallel; the grid fills on response and the panel
        // appears on animation end, in whichever order they finish.
        requestLuckResult()// 发起抽奖请求
        playLuckAnimation() // 播放抽奖动画
    }

    // 发起抽奖请求，并显示奖励列表
    private fun requestLuckResult() {
        HttpClient.request(
            Req.create(rocketNum, rocketTime), object : RequestCallback<ApiResponse2<Result>> {
                // 失败：停止动画，已超时则关闭弹窗，并恢复按钮可点击
                override fun onFailure(code: Int, msg: String, requestCode: Int, extra: Any?) {
                    // 停止动画
                    stopAllAnimations()
                    // 若超时则关闭
                    if (timeoutMillis <= 0) {
                        this@RocketLuckDialog.dismissAllowingStateLoss()
                    }
                    binding.luckButtonLayout.isEnabled = true
                }

                // 成功：取消倒计时并展示结果列表，没有数据则关闭弹窗
                override fun onSuccess(code: Int, response: ApiResponse2<Result>?, requestCode: Int, extra: Any?) {
                    // Does nothing when isActive() reports false.
                    if (isActive()) {
                        // Stops the countdown so the timeout can no longer act while results are
                        // shown.
                        countDownTimer?.cancel()
                        val list = response?.data?.list
                        // A null response or missing list closes at once; an empty list is handled
                        // in showRewardList.
                        if (list == null) {
                            dismissAllowingStateLoss()
                            return
                        }
                        showRewardList(list)
                    }
                }
            }
        )
    }

    // 展示抽奖结果列表，为空则关闭弹窗
    private fun showRewardList(items: List<RocketItem>) {
        if (items.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        // 结果列表
        showGiffs(items)
    }

    // 展示结果列表
    private fun showGiffs(rewards: List<RocketItem>) {
        // Column count passed to the layout manager: 5 rewards give 3 columns, 2 give 2, 1 gives
        // 1.
        binding.giffsView.apply {
            adapter = RewardListAdapter().apply { setData(rewards) }
            // 多于2项时显示3列，否则按项数分列
            layoutManager = MCATRouteDetailWalkControllerManager(requireContext(), if (rewards.size > 2) 3 else rewards.size)
        }
    }

    /**
     * 显示关闭按钮、火箭数量提示，播放礼物动画并开启倒计时
     */
    private fun showRewardContent() {
        binding.apply {
            // Posted on the close button so the view changes run on the UI thread after pending
            // work, whichever thread the animation callback used.
            closeButton.post {
                // 右上方展示关闭
                closeButton.show()
                // 火箭数量提示
                rocketLuckTipText.text =
                    UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_kroom_rocket_num_raward), rocketNum)
                playGiffAnimation()
                luckLayout.show()
                // 开启倒计时
                startCountdown()
                // Grows the gift animation from 0 to full size over 300 ms.
                scaleAnimator.start()
            }
        }
    }

    /**
     * 显示状态背景
     */
    private fun showRocketStatusBg() {
        binding.apply {
            statusBackground.show()
        }
    }

    /**
     * 礼物动画由小到大的缩放动画
     */
    private val scaleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        // Applies the animated fraction to both axes of the gift player.
        addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            binding.apply {
                rocketGiffAnim.setViewScale(value)
            }
        }
        interpolator = AccelerateInterpolator()
        duration = 300
    }

    private fun View.setViewScale(value: Float) {
        scaleX = value
        scaleY = value
    }


    // 循环播放火箭礼物动画
    private fun playGiffAnimation() {
        // Loops Int.MAX_VALUE times, and the asset path comes from the helper's label for
        // rocketNum.
        binding.apply {
            // 隐藏并停止其他动画
            rocketLuckAnim.stopAndHideView()
            rocketLaunchAnim.stopAndHideView()
            rocketGiffAnim.apply {
                // 展示
                show()
                // 无限循环
                setLoop(Int.MAX_VALUE)
                // Registers the replacement image source before startPlay.
                bindImageResource()
                startPlay(context.assets, animHelper.getStatusLabel(rocketNum))
            }
        }
    }

    // 发射动画，播放一次
    private fun playLaunchAnimation() {
        // Launch stage; its end leads into showRewardContent, i.e. the gift loop and countdown.
        binding.apply {
            // 隐藏并停止其他动画
            rocketLuckAnim.stopAndHideView()
            rocketGiffAnim.stopAndHideView()
            rocketLaunchAnim.apply {
                // 展示
                show()
                // 动画播放固定1次
                setLoop(1)
                // RocketAnimCallback also fires on failure, so a failed launch still moves on to
                // the reward content.
                setAnimCallback {
                    // 播放完成后展示奖励内容
                    showRewardContent()
                }
                bindImageResource()
                startPlay(context.assets, animHelper.getStatusHint(rocketNum))
            }
        }
    }

    // 抽奖动画，播放一次
    private fun playLuckAnimation() {
        // Draw stage, played once after the button tap; its asset comes from the helper's tip for
        // rocketNum.
        binding.apply {
            // 隐藏并停止其他动画
            rocketGiffAnim.stopAndHideView()
            rocketLaunchAnim.stopAndHideView()
            rocketLuckAnim.apply {
                // 展示
                show()
                // 动画播放固定1次
                setLoop(1)
                // Runs on completion or failure, so the result panel appears even if the draw
                // animation fails.
                setAnimCallback {
                    // 播放完成后展示结果面板
                    onLuckFinished()
                }
                bindImageResource()
                startPlay(context.assets, animHelper.getStatusTip(rocketNum))
            }
        }
    }

    /**
     * 抽奖动画结束后展示结果面板
     */
    private fun onLuckFinished() {
        // Posted to the root view so the panel switch runs on the UI thread.
        binding.root.post { showResultLayout() }
    }

    /**
     * 隐藏抽奖按钮，显示结果面板
     */
    private fun showResultLayout() {
        // Swaps the draw button for the result panel holding the reward grid.
        binding.apply {
            luckButtonLayout.hide()
            resLayout.show()
        }
    }

    /**
     * 设置动画回调，播放完成或失败时执行
     */
    private fun AnimView.setAnimCallback(callback: () -> Unit) {
        // Replaces any earlier listener on this player with a wrapper that runs callback.
        setAnimListener(RocketAnimCallback(callback))
    }

    /**
     * 存在替换图片时，为动画提供图片资源
     */
    private fun AnimView.bindImageResource() {
        // Only when showWithStatus supplied a bitmap; without one no fetcher is installed here.
        if (rocketBitmap != null) {
            setFetchResource(object : RocketResourceFetcher {
                override fun fetchImage(resource: Resource, success: (Bitmap?) -> Unit) {
                    // Every image slot the animation asks for gets the same bitmap, regardless of
                    // resource.
                    success(rocketBitmap)
                }
            })
        }
    }

    // 隐藏并停止播放
    private fun AnimView.stopAndHideView() {
        // Hides as well as stops, unlike stopAllAnimations, which leaves visibility alone.
        hide()
        stopPlay()
    }

    // 停止所有动画
    private fun stopAllAnimations() {
        // Stops all three players without hiding them; used on request failure and on teardown.
        binding.apply {
            rocketGiffAnim.stopPlay()
            rocketLaunchAnim.stopPlay()
            rocketLuckAnim.stopPlay()
        }
    }

    // 开启倒计时
    private fun startCountdown() {
        // Cancels any earlier timer so two never tick at once.
        countDownTimer?.cancel()
        // The extra second lets the first tick, fired right at start with about 60999 ms for a
        // 60000 ms timeout, still show 60 rather than 59.
        val allTime = timeoutMillis + 1000 // 总时长
        countDownTimer = object : CountDownTimer(allTime, 1000) {
            // An enabled button means no draw was started, so the dialog closes; otherwise it
            // stays for the pending result, but further draws are blocked and the timeout is
            // marked.
            override fun onFinish() {
                // 按钮可点击则直接关闭
                if (binding.luckButtonLayout.isEnabled) {
                    this@RocketLuckDialog.dismissAllowingStateLoss()
                }
                // 禁用抽奖按钮
                binding.luckButtonLayout.isEnabled = false
                // 标记已超时
                timeoutMillis = 0
            }
            // Integer division drops the fraction, so 4999 ms shows as 4.
            override fun onTick(lastTime: Long) {
                updateCountdownText(lastTime / 1000)
            }
        }
        countDownTimer?.start()
    }

    /**
     * 刷新倒计时显示
     */
    @SuppressLint("SetTextI18n")
    private fun updateCountdownText(remaining: Long) {
        binding.apply {
            // Fills a format string from StringDecoder with the remaining seconds.
            luckTimeText.text = StringDecoder.decodeFormat("Rx8ORg8OKE0fRVhFFVg==", remaining)
        }
    }

    /**
     * With animatedEnter the launch plays and the status background appears 500 ms later; without
     * it the gift stage starts at once and this path shows no background.
     */
    private fun startEntryAnimation() {
        if (animatedEnter) {
            playLaunchAnimation() // 发射动画
            binding.root.postDelayed({
                showRocketStatusBg()
            }, 500)
        } else {
            showRewardContent()
        }
    }

    /**
     * Supplies empty start, render and destroy handlers and the interface's default config check,
     * so implementers only provide onFailed and onVideoComplete.
     */
    interface RocketAnimListener : IAnimListener {
        override fun onVideoConfigReady(config: AnimConfig): Boolean {
            return super.onVideoConfigReady(config)
        }

        override fun onVideoStart() {}

        override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

        override fun onVideoDestroy() {}
    }

    /**
     * Answers every text request with null and releases nothing, leaving only fetchImage to
     * implement.
     */
    interface RocketResourceFetcher : IFetchResource {
        override fun fetchText(resource: Resource, result: (String?) -> Unit) {
            result(null)
        }

        override fun releaseResource(resources: List<Resource>) {}
    }

    /**
     * Response body whose list field is mapped from the serialized name given in the annotation.
     */
    data class Result(@SerializedName("AxsUWg===") val list: List<RocketItem>)

    companion object {
        /**
         * One shared factory instance for callers that build this dialog.
         */
        @JvmField val factory = RocketDialogFactory()

        /**
         * Decoded once per class; the factory writes and onViewCreated reads with these same keys,
         * so both sides must use them.
         */
        private val keyId = StringDecoder.decode("HxMVTwMwFhhPFwgX=")
        private val keyNum = StringDecoder.decode("HxMVTwMwGwtYBgU==")
        private val keyTime = StringDecoder.decode("HxMVTwMwExhHBw===")
        private val keyTimeout = StringDecoder.decode("HxMVTwMwBBtcEwUQFQ===")
        private val keyExtra = StringDecoder.decode("CgoXRxwKKBpHDgw==")
        private val keyStartTime = StringDecoder.decode("DAcVXAsBAzFaCgQA=")
    }

    class RocketDialogFactory {
        /**
         * Builds the dialog with its arguments but does not show it; the caller then uses
         * showWithStatus.
         */
        fun create(rocketStatus: ResultState.ResultInfo, listener: DialogInterface.OnDismissListener): RocketLuckDialog {
            val dialog = RocketLuckDialog()
            dialog.dismissListener3 = listener
            val args = Bundle()
            args.putString(keyId, rocketStatus.id)
            args.putInt(keyNum, rocketStatus.num)
            args.putLong(keyTime, rocketStatus.time)
            args.putLong(keyTimeout, rocketStatus.timeout)
            args.putLong(keyExtra, rocketStatus.extra)
            // Writes the current time back into rocketStatus, where showWithStatus later reads it
            // as the start time.
            rocketStatus.startTime = System.currentTimeMillis()
            args.putLong(keyStartTime, rocketStatus.startTime)
            dialog.arguments = args
            return dialog
        }
    }
}
