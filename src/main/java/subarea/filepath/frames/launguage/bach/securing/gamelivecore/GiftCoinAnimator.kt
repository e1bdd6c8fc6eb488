/*
 * Animates one gift banner: a slide-and-fade entry and exit, a count-up of the coin total, a side
 * counter for each coin stage, and floating pop-up texts. startEnterAnimation or resumeGift leads
 * to startGiftSequence, which polls one ShowConfig from the MessageSession and spreads the gift's
 * duration over its VfxModel stages. Each tick of the total count calls runNextStep, which starts
 * a stage once that stage's nanoTime slot has arrived. Each counter sets its target field
 * (remainingCount or activeStep) to Int.MAX_VALUE when it reaches that target, and onAllFinished
 * is posted once both fields are Int.MAX_VALUE. The cancelled flag stops every update listener,
 * and AnimatorChain objects are pooled through obtainAnimator and releaseAnimator.
 */
package subarea.filepath.frames.launguage.bach.securing.gamelivecore

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport

import unnamed.GiveGiftItemBinding
import unnamed.ImageLoader
import unnamed.LayoutMetrics
import unnamed.MessageSession
import unnamed.UserBadgeUtils
import unnamed.MainThreadPoster
import unnamed.ShowConfig
import unnamed.StringDecoder
import unnamed.ViewVisibility

/**
 * Drives one gift banner. It takes gifts from a MessageSession queue, counts the coin total up, plays
 * each coin stage's effects and floats pop-up texts, reporting progress through Callback.
 */
class GiftCoinAnimator(val callback: Callback) {

    /**
     * onCoinsChanged fires on every total tick except for giftType 2. onVfxItem fires with isCombo
     * false once per non-combo stage and with true for each combo chain entry. onAllFinished comes
     * only from pendingRunnable.
     */
    interface Callback {
        fun onCoinsChanged(coins: Int)
        fun onGiftStart(giftMsg: ShowConfig)
        fun onVfxItem(vfxItem: VfxModel.VfxItem, isCombo: Boolean, giftMsg: ShowConfig)
        fun onAllFinished()
        fun onExitAnimationEnd()
    }

    /**
     * Once cancelAll sets this, nothing in the class clears it, so every later tick listener
     * cancels its animator and startGiftSequence returns at once.
     */
    private val cancelled = AtomicBoolean(false)
    /**
     * Starting value of the pop-up text animation; it is read from app resources the first time a
     * pop-up runs.
     */
    private val fontSize by lazy { readFontSize() }
    /**
     * Built once, so every enter reuses the same AnimationSet instance; outAnimation works the
     * same way.
     */
    @get:JvmName("inAnimationLazy") private val inAnimation by lazy {
        buildInSet(this)
    }

    @get:JvmName("outAnimationLazy") private val outAnimation by lazy {
            buildOutSet(this)
    }

    /**
     * Target value of the stage side counter. Int.MAX_VALUE means no stage is pending or the stage
     * has finished. The initial -1 keeps scheduleFinish from firing before any gift has started.
     */
    private var activeStep =-1

    /**
     * Target of the total counter (maxCoins); it becomes Int.MAX_VALUE once a total tick equals
     * it.
     */
    private var remainingCount  = -1

    private val pendingRunnable = CoinRunnable()

    /**
     * Next index into the current gift's stage list; startGiftSequence resets it to 0 for each
     * gift.
     */
    private var itemIndex = 0


    /**
     * Y position where pop-up texts start before they float up to 0.
     */
    private val topOffset by lazy { computeTopOffset() }
    /**
     * The pool grows by one whenever no pooled view is detached; views are never taken out of it.
     */
    private val textViewPool  = ArrayList<TextView>()

    private val  recycledAnimators = ArrayDeque<AnimatorChain>()


    // Reports completion when run; the flag marks that the queue ran empty and waits for more gifts.
    inner class CoinRunnable : Runnable {
        private var flag: Boolean = false

        fun setFlag(flag: Boolean, unique: String) {
            this.flag = flag
        }

        fun getFlag(): Boolean = flag

        // Reports completion whatever the flag holds; only retryIfReady reads the flag.
        override fun run() = callback.onAllFinished()

    }

    /**
     * Deadline for the next stage in nanoseconds; runNextStep moves it forward by one stage step
     * each time a stage starts.
     */
    private var startTime: Long = System.nanoTime()

    /**
     * With a positive delay, any earlier pending post of the same runnable is dropped first, so
     * rescheduling pendingRunnable restarts the wait instead of queueing a second run.
     */
    private fun postDelayed(delay: Long = 0L, runnable: Runnable) {
        if (delay <= 0L) {
            MainThreadPoster.post(runnable)
        } else {
            MainThreadPoster.remove(runnable)
            MainThreadPoster.postDelayed(runnable, delay)
        }
    }

    private fun cancelPending(runnable: Runnable) {
        MainThreadPoster.remove(runnable)
    }

    private fun readFontSize(): Float {
        val context = SnsCapaAlbumExport.appContext()
        return context.resources.getDimension(R.dimen.mihaa_font_7)
    }

      private fun getStartY(): Int {
        return topOffset
    }

   // Both the total and the step counter reached their targets.
   private fun scheduleFinish() {
        // Example: the total reaches maxCoins while a stage still counts toward 200, so only
        // remainingCount is MAX and nothing is posted. When the side counter hits 200, both fields
        // are MAX and the finish is posted. With no stages, activeStep stays MAX from
        // startGiftSequence, so the total alone triggers it.
        if (remainingCount == Int.MAX_VALUE && activeStep == Int.MAX_VALUE) {
            // Setting the flag marks the banner idle, so a resumeGift call during the 1.8 s wait
            // cancels this post and starts the next gift instead.
            pendingRunnable.setFlag(true, StringDecoder.decode("HAYCXg==="))
            postDelayed(1800L, pendingRunnable)
        }
    }

    /**
     * Runs on every tick, but only the exact target value completes the total.
     */
    private fun completeTotal(targetCoins: Int) {
        if (remainingCount == targetCoins) {
            remainingCount = Int.MAX_VALUE
            scheduleFinish()
        }
    }

    private fun completeStep(targetCoins: Int) {
        if (activeStep == targetCoins) {
            activeStep = Int.MAX_VALUE
            scheduleFinish()
        }
    }

    /**
     * Counts from..to over delay milliseconds and hands each Int value to onStep.
     */
    private fun handleStepRun(from: Int, to: Int, delay: Long, onStep: (Int) -> Unit) {
        val coinAnimator: ValueAnimator = ValueAnimator.ofInt(from, to)
        coinAnimator.setDuration(delay)
        coinAnimator.addUpdateListener { animation: ValueAnimator ->
            if (cancelled.get()) {
                coinAnimator.cancel()
                return@addUpdateListener
            }
            val value = animation.getAnimatedValue()
            if (value is Int) {
                onStep.invoke(value)
            }
        }
        coinAnimator.start()
    }

    private fun runNextStep(
        delay: Long,
         updateText: (String, Int) -> Spannable,
        view: GiveGiftItemBinding,
        vfxList: List<VfxModel>?,
        combo: Boolean,
        bannerDuration: Long,
        giftMsg: ShowConfig
    ) {
        // A stage starts only on a tick at or after startTime, and at most one per tick. startTime
        // then grows by the step from its old value rather than from now, which keeps the slots on
        // a fixed grid when ticks come late.
        if (vfxList != null && !vfxList.isEmpty() && System.nanoTime() >= startTime) {
            if (itemIndex < vfxList.size) {
                val item: VfxModel = vfxList.get(itemIndex)
                itemIndex++
                startTime += delay
                val addCoins: Int = item.getAddCoins()
                // A stage that adds no coins still uses up its index and time slot but starts
                // nothing.
                if (addCoins > 0) {
                    // A non-combo stage reports its largest effect right away; a combo stage
                    // reports each chain entry later in playCoinChain.
                    if (!combo) {
                        val coins: VfxModel.VfxItem? = item.getMaxVfx()
                        if (coins != null) {
                            callback.onVfxItem( coins, false, giftMsg)
                        }
                    }
                    // Set before the post so scheduleFinish waits for this side counter. Combo
                    // counts to addCoins, otherwise to totalCoins, which matches the end value in
                    // animateCoinIn.
                    activeStep = if (combo) item.getAddCoins() else item.getTotalCoins()
                    // Posted to the root view so the stage starts after the current tick returns.
                    view.root.post(Runnable {
                        startStep(
                            view,
                            combo,
                            updateText,
                            item,
                            bannerDuration,
                            giftMsg
                        )
                    })
                }
            }
        }
    }

    /**
     * Resets the side views and texts of the reused banner, then posts startGiftSequence so it
     * runs after this call returns.
     */
    fun startEnterAnimation(
        view: View,
        combo: MessageSession,
        viewBinding: GiveGiftItemBinding,
        updateText: (String, Int) -> Spannable
    ) {
        view.startAnimation(this.getInAnimation())
        ViewVisibility.hide(viewBinding.svgaPlayer)
        ViewVisibility.hide(viewBinding.proIcon)
        ViewVisibility.hide(viewBinding.actionDesc)
        viewBinding.actionDesc.text = ""
        viewBinding.giftNum.text = ""
        postDelayed(0, runnable = Runnable {
                this@GiftCoinAnimator.startGiftSequence(combo, viewBinding, updateText)
        })
    }

    /**
     * The out set's FadeEndListener reports onExitAnimationEnd when the slide finishes.
     */
    fun startExitAnimation(view: View) {
        view.startAnimation(getOutAnimation())
    }

    /**
     * Clearing the flag makes retryIfReady do nothing. Any delayed finish is dropped and
     * pendingRunnable is posted with no delay, so onAllFinished arrives at once rather than after
     * 1.8 s.
     */
    fun cancelAll() {
        cancelled.set(true)
        pendingRunnable.setFlag(false, StringDecoder.decode("CR0VTQs=="))
        cancelPending(pendingRunnable)
        postDelayed(0,pendingRunnable)
    }

    /**
     * Reuses a released chain when one is available; addAnimators replaces its AnimatorSet before
     * each use.
     */
    fun obtainAnimator(): AnimatorChain {
        return recycledAnimators.poll() ?: AnimatorChain()
    }

    fun releaseAnimator(chain: AnimatorChain) {
        recycledAnimators.offer(chain)
    }

    private fun startStep(
        view: GiveGiftItemBinding,
        combo: Boolean,
        updateText: (String, Int) -> Spannable,
        item: VfxModel,
        bannerDuration: Long,
        giftMsg: ShowConfig
    ) {
        // Plays one of two assets depending on combo; the pro icon is shown only for combo.
        view.svgaPlayer.playAsset(StringDecoder.decode(if (combo) "HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERDAcHBQotF1wBQBoHRgIIOgQWMBQGQAwGWR1YBAg==" else "HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EFCAsEGEEBEUkP="))
        val k: ImageView = view.proIcon
        ViewVisibility.setVisible(k, combo)
        playStep(view, updateText, item, combo, bannerDuration, giftMsg)
    }

    /**
     * Runs again each time a gift's total reaches its maximum and stops when the queue is empty.
     * On an empty queue it only sets the flag; the finish post comes from scheduleFinish.
     */
    private fun startGiftSequence(
        h: MessageSession,
        binding: GiveGiftItemBinding,
        update: (String, Int) -> Spannable,
    ) {
        if (cancelled.get()) return
        if (h.hasNoPending()) {
            pendingRunnable.setFlag(true, h.uniqueId)
            return
        }
        cancelPending(pendingRunnable)
        pendingRunnable.setFlag(false, h.uniqueId)
        val msg = h.pollPending()
        callback.onGiftStart(msg)
        var duration = 0L
        val startCount = h.state
        val uniqueIds =
          msg.uids.split(",")

        // giftType 2 uses count directly. Otherwise the count is multiplied by the number of uids:
        // "a,b,c" with count 5 gives 15. An empty uids string still splits into one element.
        val maxCoins: Int = if (msg.giftType == 2) {
            msg.count
        } else {
            uniqueIds.size * (msg.count)
        }
        remainingCount = maxCoins
        // With no stages, activeStep stays MAX and the total alone decides the finish.
        activeStep = Int.MAX_VALUE
        var vfxList: List<VfxModel>? = null
        var combStep = 0L
        itemIndex = 0
        startTime = System.nanoTime()

        val stages = msg.rebates
        if (stages != null && stages.isNotEmpty()) {
            val coins = ArrayList<VfxModel>()
            vfxList = coins
            for (item in stages) {
                if (msg.giftType == 2) {
                    coins.addAll(item.secondaryItems ?: ArrayList<VfxModel>())
                } else {
                    coins.addAll(item.primaryItems ?: ArrayList<VfxModel>())
                }
                // Stage weights are taken as seconds: weights 1.5 and 2 give 3500 ms.
                duration += (item.weight * 1000).toLong()
            }
            // When every weight is zero, the message's own duration in seconds is used.
            if (duration == 0L) {
                duration = ((msg.duration * 1000).toLong())
            }
            // Example: 3100 ms over 3 entries gives (3100 - 100) / 3 = 1000 ms per stage, and
            // 1,000,000,000 ns after the conversion below. Without entries the 1000 ms is never
            // used, because runNextStep needs a non-empty list.
            val step = if (coins.isNotEmpty()) {
                (duration - 100L) / coins.size
            } else {
                1000L
            }
            combStep = step * 1000L * 1000L
        }

        binding.root.post {
            // Ensures the next gift is scheduled only once, even if the final value is delivered
            // more than once.
            val reachedTarget = AtomicBoolean(false)
            ImageLoader.get().displayInImageView(msg.iconUrl, binding.giftIcon)
            // The total counter lasts duration ms; without stages, duration stays 0 and combStep
            // stays 0.
            handleStepRun(startCount, maxCoins, duration) { v ->
                runNextStep(
                    combStep,
                    update,
                    binding,
                    vfxList,
                    msg.giftType == 2,
                    duration,
                    msg
                )
                updateMainText(binding, update(v.toString(), 1), v)
                if (msg.giftType != 2) {
                    callback.onCoinsChanged( v)
                }
                if (v == maxCoins && !reachedTarget.getAndSet(true)) {
                    postDelayed(0,
                        Runnable { this@GiftCoinAnimator.startGiftSequence(h, binding, update) })
                }
            }
            playScale(binding)
        }
        // Written at once, so a gift queued next starts its count from this maximum even while
        // this animation is still running.
        h.state = maxCoins

    }

    /**
     * Posts retryIfReady, which acts only while the sequence is idle.
     */
    fun resumeGift (
        comboHistory: MessageSession,
        view: GiveGiftItemBinding,
        updateText: (String, Int) -> Spannable
    ) {
        postDelayed(0, runnable = Runnable {
            this@GiftCoinAnimator.retryIfReady(comboHistory, view, updateText)
        })
    }

    /**
     * The flag is true after the queue ran empty or while a finish is waiting. Clearing it and
     * removing pendingRunnable keeps onAllFinished from firing, then the new gift starts.
     */
    private fun retryIfReady(holder: MessageSession, view: GiveGiftItemBinding, updateText: (String, Int) -> Spannable) {
        if (pendingRunnable.getFlag()) {
            pendingRunnable.setFlag(false, holder.uniqueId)
            cancelPending(pendingRunnable)
            startGiftSequence(holder, view, updateText)
        }
    }

    /**
     * Text is written only while the banner is shown, but completeTotal runs anyway, so finishing
     * does not depend on visibility; cancellation skips both.
     */
    private fun updateMainText(binding: GiveGiftItemBinding, update: Spannable, targetCoins: Int) {
        if (cancelled.get()) return
        if (binding.root.isShown()) {
            binding.giftNum.setText(update)
        }
        completeTotal(targetCoins)
    }

    /**
     * Same as updateMainText, but for the stage side text and activeStep.
     */
    private fun updateSideText(binding: GiveGiftItemBinding, update: Spannable, targetCoins: Int) {
        if (cancelled.get()) return
        if (binding.root.isShown()) {
            binding.actionDesc.setText(update)
        }
        completeStep(targetCoins)
    }

    // Reuses a pooled view that is not attached anywhere, otherwise inflates a new one.
    @Synchronized
    private fun obtainTextView(context: Context): TextView {
        val cached = textViewPool.firstOrNull { it.parent == null }
        if (cached != null) {
            return cached
        }

            // Inflated with no parent, so it can be added to recoinsLayout.
            val v: TextView = LayoutInflater.from(context).inflate(
                R.layout.mihaa_item_give_gift_view_addcell,
                null
            ) as TextView
            textViewPool.add(v)
            return v

    }

    private fun computeTopOffset(): Int {
        return LayoutMetrics.bannerHeight - LayoutMetrics.topMargin
    }

    private fun animateCoinIn(
        binding: GiveGiftItemBinding,
        updateText: (String, Int) -> Spannable,
        item: VfxModel,
        durationMs: Long,
        isCombo: Boolean
    ) {
        // Combo starts and ends at addCoins. Otherwise it counts the stage's added coins: total
        // 500 and add 200 gives 300 to 500 in 400 ms. The last value equals activeStep, so
        // completeStep fires.
        val coinAnimator = ValueAnimator.ofInt(
            if (isCombo) item.getAddCoins() else item.getTotalCoins() - item.getAddCoins(),
            if (isCombo) item.getAddCoins() else item.getTotalCoins()
        )
        coinAnimator.duration = durationMs
        coinAnimator.interpolator = AccelerateInterpolator()
        coinAnimator.addUpdateListener { animator ->
            if (cancelled.get()) {
                coinAnimator.cancel()
                return@addUpdateListener
            }
            val value = animator.animatedValue
            if (value is Int) {
                updateSideText(binding, updateText(value.toString(), 2), value)
            }
        }
        coinAnimator.start()
        val scaleUp = AnimatorSet()
        // The side text pulses to twice its size and fades out and back in, over the same 400 ms
        // as the counter.
        val animSx = ObjectAnimator.ofFloat(binding.actionDesc, View.SCALE_X, 1f, 2f, 1f).setDuration(durationMs)
        val animSy =
            ObjectAnimator.ofFloat(binding.actionDesc, View.SCALE_Y, 1f, 2f, 1f).setDuration(durationMs)
        val animAlpha =
            ObjectAnimator.ofFloat(binding.actionDesc, View.ALPHA, 1f, 0f, 1f).setDuration(durationMs)
        scaleUp.playTogether(animSx, animSy, animAlpha)
        scaleUp.start()
    }

    private fun playStep(
        view: GiveGiftItemBinding,
        updateText: (String, Int) -> Spannable,
        item: VfxModel,
        isCombo: Boolean,
        bannerDuration: Long,
        history: ShowConfig
    ) {
        ViewVisibility.show(view.svgaPlayer)
        ViewVisibility.show(view.actionDesc)
        animateCoinIn(view, updateText, item, 400L, isCombo)
        if (isCombo) playCoinChain(view, item, 0, bannerDuration, history) else popCoinText(
            view,
            item
        )
    }

    /**
     * Pulses the gift layout to 1.7 times its size over l1 ms; the chain goes back to the pool
     * when it ends or is cancelled.
     */
    private fun playScale(view: GiveGiftItemBinding, l1: Long = 800L) {
        obtainAnimator().addAnimators(
            ObjectAnimator.ofFloat(view.giftLayout, View.SCALE_X, 1f, 1.7f, 1f).setDuration(l1),
            ObjectAnimator.ofFloat(view.giftLayout, View.SCALE_Y, 1f, 1.7f, 1f).setDuration(l1)
        ).startWithEnd { chain ->
            releaseAnimator(chain)
        }
    }

      /**
       * Steps through the item's effect list one index at a time and reports each entry. An entry
       * whose getBannerPro() is 0 moves straight to the next; any other floats a pop-up whose
       * CoinStepListener calls the next index when it ends. It returns once index reaches the list
       * size.
       */
      @SuppressLint("SetTextI18n")
      private fun playCoinChain(view: GiveGiftItemBinding, item: VfxModel, index: Int, bannerDuration: Long, giftMessage: ShowConfig) {
      if (item.getVfxList()?.isNotEmpty() == true) {
          val size = item.getVfxList()!!.size
          val nextIndex = index + 1
          if (size < nextIndex) {
              return
          }
          val vfxItem = item.getVfxList()!![index]
          this.callback.onVfxItem(vfxItem, true, giftMessage)
          if (item.getVfxList()!![index].getBannerPro() == 0) {
              this.playCoinChain(view, item, nextIndex, bannerDuration, giftMessage)
              return
          }
          val popView = this.obtainTextView(view.root.getContext())
          popView.text = StringDecoder.format("Fx8ORg8OKE0fRVg==", item.getVfxList()!![index].getCoinsPro().toInt())
          popView.y = this.getStartY().toFloat()
          popView.alpha = 0.0F
          view.recoinsLayout.addView(popView)
          val set = AnimatorSet()
          val startY = popView.y
          var finalDuration = 800L
          // Each entry's time is bannerDuration (at least 800) divided by the entry count, clamped
          // to 100–800 ms. Example: 3000 ms and 5 entries gives 600. 2 entries gives 1500, capped
          // to 800. 800 ms and 10 entries gives 80, raised to 100.
          val animDuration = bannerDuration.coerceAtLeast(800L) / item.getVfxList()!!.size
          var echoDuration = 100L
          if (animDuration >= 100L) {
              echoDuration = bannerDuration.coerceAtLeast(800L) / item.getVfxList()!!.size
          }
          if (echoDuration <= 800L) {
              finalDuration = echoDuration
          }
          set.interpolator = AccelerateInterpolator()
          // The decoded property runs from fontSize down to 0.3, while the pop-up fades out and
          // rises from the start Y to 0.
          set.playTogether(
              ObjectAnimator.ofFloat(popView, StringDecoder.decode("GxcfWj0GDQs=="), fontSize, 0.3F)
                  .setDuration(finalDuration),
              ObjectAnimator.ofFloat(popView, View.ALPHA, 1.0F, 0.0F)
                  .setDuration(finalDuration),
              ObjectAnimator.ofFloat(popView, View.Y, startY, 0.0F)
                  .setDuration(finalDuration)
          )
          // The listener removes this pop-up and plays the next entry, so the entries run one
          // after another.
          set.addListener(CoinStepListener(view, popView, this, item, index, bannerDuration, giftMessage))
          set.start()
      }
  }


    @SuppressLint("SetTextI18n")
    private fun popCoinText(binding: GiveGiftItemBinding, item: VfxModel) {
        val context = binding.root.context
        val text: TextView = obtainTextView(context)
        text.text = StringDecoder.format("RB8ORg8OKE0fRVg==", item.getAddCoins())
        text.setY(getStartY().toFloat())
        text.alpha = 0.0f
        binding.recoinsLayout.addView(text)
        val startY = text.getY()
        obtainAnimator().addAnimators(
            ObjectAnimator.ofFloat(
                text,
                StringDecoder.decode("GxcfWj0GDQs=="),
                fontSize, 0.3f
            ).setDuration(800L),
            ObjectAnimator.ofFloat(text, View.ALPHA, 1.0f, 0.0f).setDuration(800L),
            ObjectAnimator.ofFloat(
                text,
                View.Y, startY, 0.0f
            ).setDuration(800L)
        ).startWithEnd { chain ->
            recycleView(binding, text, this@GiftCoinAnimator, chain)
        }
    }

    private fun getInAnimation(): AnimationSet = inAnimation


    private fun getOutAnimation(): AnimationSet = outAnimation

    /**
     * Static helpers that take the animator as an argument instead of using an outer instance.
     */
    companion object {
        /** IndexedCallback's entry: returns the chain to the animator's pool. */
        @JvmStatic
        fun recycleAnimator(animator: GiftCoinAnimator, chain: AnimatorChain): Unit? {
            animator.releaseAnimator(chain)
            return Unit
        }

        /**
         * Detaching the view sets its parent to null, so obtainTextView can hand it out again.
         */
        private fun recycleView(
            binding: GiveGiftItemBinding,
            view: TextView,
            lAnimator: GiftCoinAnimator,
            chain: AnimatorChain
        ) {

            binding.recoinsLayout.removeView(view)
            lAnimator.releaseAnimator(chain)
        }
    }

    /**
     * Receives its owner explicitly and only forwards the animation's end to the callback.
     */
    inner class FadeEndListener(private val owner: GiftCoinAnimator) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
           owner.callback.onExitAnimationEnd()
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }



      /**
       * Type 2 is Animation.RELATIVE_TO_PARENT, so the banner slides in from one parent width to
       * the left (right in RTL) while fading in over 200 ms. fillAfter keeps its final position.
       */
      private fun buildInSet(lAnimator: GiftCoinAnimator): AnimationSet {
        val set = AnimationSet(true)
        val translate = TranslateAnimation(
            2,
            (if (UserBadgeUtils.isRtl()) 1 else -1).toFloat(), 2, 0.0f, 2, 0.0f, 2, 0.0f
        )
          val fade = AlphaAnimation(0.0f, 1.0f)
          set.addAnimation(translate)
          set.addAnimation(fade)
          set.setDuration(200.toLong())
          set.interpolator = LinearInterpolator()
          set.fillAfter = true
          return set
      }

    /**
     * Mirrors the in set: slides out to the left (right in RTL) and fades out over 200 ms, then
     * reports through FadeEndListener.
     */
    private fun buildOutSet(lAnimator: GiftCoinAnimator): AnimationSet {
        val set = AnimationSet(true)
        val translate = TranslateAnimation(
                2,
                0.0f, 2, (if (UserBadgeUtils.isRtl()) 1 else -1).toFloat(), 2, 0.0f, 2, 0.0f
            )
        val fade = AlphaAnimation(1.0f, 0.0f)
        set.addAnimation(translate)
        set.addAnimation(fade)
        set.setDuration(200.toLong())
            set.interpolator =  LinearInterpolator()
            set.fillAfter = true
        set.setAnimationListener(FadeEndListener(lAnimator))
            return set
    }

   /**
    * Pooled wrapper around an AnimatorSet with a one-shot end callback. addAnimators builds a
    * fresh set each time, so a reused chain carries no earlier animators.
    */
   inner class AnimatorChain {
        var onEnd: ((AnimatorChain) -> Unit)? = null

        private var animatorSet: AnimatorSet = wrapAnimatorSet()

       private fun wrapAnimatorSet(): AnimatorSet  {
           val chain = this
           return   AnimatorSet().apply {
                this.interpolator = AccelerateInterpolator()
                this.addListener(ChainListener(chain))
            }
        }



        /**
         * Clearing onEnd after the call means the callback runs only once, even when both cancel
         * and end are reported.
         */
        fun invokeEnd() {
            onEnd?.invoke(this)
            onEnd = null
        }


        /**
         * Needs addAnimators first; otherwise it restarts the set built by the last call, or an
         * empty one.
         */
        fun startWithEnd(block: (AnimatorChain) -> Unit) {
            onEnd = block
            (animatorSet).start()
        }

        fun addAnimators(vararg animator: Animator):AnimatorChain {
            animatorSet = wrapAnimatorSet()
            animatorSet.playTogether(*animator)
            return this
        }
    }


  open  inner  class CoinStepListener(
        private val binding: GiveGiftItemBinding,
        private val view: TextView,
        private val lAnimator: GiftCoinAnimator,
        private val item: VfxModel,
        private val vfxIndex: Int,
        private val bannerDuration: Long,
        private val giftMessage: ShowConfig
    ): Animator.AnimatorListener  {

        /**
         * Removing the view before playing the next item keeps one pop-up per chain in recoinsLayout.
         */
        override fun onAnimationEnd(animation: Animator) {
            binding.recoinsLayout.removeView(view)
            lAnimator.playCoinChain(binding, item, vfxIndex + 1, bannerDuration, giftMessage)
        }

        /**
         * A cancelled pop-up is removed here without moving to the next entry.
         */
        override fun onAnimationCancel(animation: Animator) {
            binding.recoinsLayout.removeView(view)
        }

        override fun onAnimationStart(p0: Animator) {
        }

        override fun onAnimationRepeat(p0: Animator) {
        }

    }

    /**
     * End and cancel both go to invokeEnd, so a pooled chain is released however its set stops.
     */
    open  inner  class ChainListener(private val chain: AnimatorChain): Animator.AnimatorListener  {
        override fun onAnimationStart(p0: Animator) {
        }

        override fun onAnimationEnd(p0: Animator) {
            chain.invokeEnd()
        }

        override fun onAnimationCancel(p0: Animator) {
            chain.invokeEnd()
        }

        override fun onAnimationRepeat(p0: Animator) {
        }
    }
}
