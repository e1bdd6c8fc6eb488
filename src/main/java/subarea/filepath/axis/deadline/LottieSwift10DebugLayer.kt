/*
 * Shows a list of RecordDetails one at a time as a timed, animated carousel in a single inflated
 * rank row with three icons and a name. submitItems filters and stores the list, binds the first
 * entry and starts a 5000 ms timer. Each tick advances the index and plays the in-animation; its
 * end rebinds the views and plays the out-animation, whose end posts the next tick. The items list
 * and currentIndex are shared by the timer, the animation listeners and the public getters. A tick
 * that finds the view off screen reposts itself without advancing.
 */
package subarea.filepath.axis.deadline

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import org.nown.ciefq.R

import unnamed.AppConfig2
import unnamed.ImageLoader
import unnamed.Logger2
import unnamed.RecordDetails
import unnamed.ResourceUtils
import unnamed.StringDecoder

class LottieSwift10DebugLayer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val rankContainer: View by lazy { inflateRankItem(context) }
    private val nameView: TextView by lazy { findNameView() }
    private val rankFirstView: ImageView? by lazy { findRankFirstView() }
    private val rankSecondView: ImageView? by lazy { findRankSecondView() }
    private val rankThirdView: ImageView? by lazy { findRankThirdView() }
    private val inAnimation: AnimationSet by lazy { createInAnimation(context) }
    private val outAnimation: AnimationSet by lazy { createOutAnimation(context) }
    private val items = mutableListOf<RecordDetails>()
    /**
     * A single shared Runnable instance lets removeCallbacks find and drop a pending tick before a
     * new one is posted.
     */
    private val autoAdvanceTask = Runnable { advanceCarousel() }

    var autoScrolling = false
        set(value) {
            // Returning on an unchanged value keeps a repeated true from restarting the 5000 ms
            // wait.
            if (field == value) return
            field = value
            if (value) postAutoAdvance()
            else cancelAutoAdvance()
        }

    // Grows on every advance; the shown item is this value modulo the item count.
    @JvmField
    var currentIndex = 0

    init {
        // The container is inflated without a parent, so the lazy findViewById
        // lookups resolve only after this add.
        addView(rankContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun submitItems(items: List<RecordDetails>) {
        // applyItems may cancel the timer when nothing survives its filter, but this post still
        // runs; the resulting tick then returns at once because items is empty.
        applyItems(items)
        postAutoAdvance()
    }

    fun getCurrentItem(): RecordDetails? {
        if (getCurrentIndex() < 0) return null
        // The index is already reduced modulo the size, so it is in range whenever it is not -1.
        return items[getCurrentIndex()]
    }

    /**
     * For example, with 3 items and currentIndex 7 this returns 7 % 3 = 1, while an empty list
     * gives -1.
     */
    fun getCurrentIndex(): Int = if (items.isEmpty()) -1 else currentIndex % items.size

    /**
     * Maps the shown item's name to a code by comparing it with localized resource strings in
     * order: room 0, gift 1, charm 2, game 5 and cp 4. It returns -1 when there is no item or the
     * name does not match.
     */
    fun getRankType(): Int {
        val current = getCurrentItem() ?: return -1
        return when (current.name) {
            ResourceUtils.getString(R.string.mihaa_roomRank) -> 0
            ResourceUtils.getString(R.string.mihaa_giftRank) -> 1
            ResourceUtils.getString(R.string.mihaa_charmRank) -> 2
            ResourceUtils.getString(R.string.mihaa_game) -> 5
            ResourceUtils.getString(R.string.mihaa_cpRank) -> 4
            else -> -1
        }
    }

    private fun advanceCarousel() {
        if (items.isEmpty()) return
        val rect = Rect()
        // getGlobalVisibleRect fills rect and reports whether any part of the view is on screen.
        val visible = getGlobalVisibleRect(rect)
        if (visible) {
            // The index moves before the in-animation starts, so the rebind in cycleListener's end
            // handler shows the new item.
            currentIndex++
            rankContainer.startAnimation(inAnimation)
        } else {
            // Off screen, the index and animation stay unchanged and the timer is re-armed for
            // another 5000 ms.
            postAutoAdvance()
        }
        val tag = StringDecoder.decode("IhsPTw88FBxBDwUzAwMbGwRPAi0WAEAGGw===")
        // The message is formatted from the measured rect and the visibility flag, and it is built
        // only when logging is enabled.
        if (AppConfig2.instance.isLogEnabled()) {
            Logger2.infoAsync(
                tag,
                StringDecoder.decodeFormat(
                    "KB4ITA8DIQddCgsJAyMKERMOVE8aB0YCCDpFQElDRxVOBgQ4RxAABwoUT0hHQwcHFg9xQFtDVA===",
                    rect,
                    visible
                )
            )
        }
    }

    private fun applyItems(entries: List<RecordDetails>) {
        val hidden = ResourceUtils.getString(R.string.mihaa_cpRank)
        // Entries whose name equals the cp rank string are dropped before anything is stored.
        val visibleItems = entries.asIterable().filterNot { it.name == hidden }
        if (visibleItems.isEmpty()) {
            items.clear()
            // With nothing to show, the row is hidden and both the pending tick and any running
            // animation are stopped.
            rankContainer.visibility = View.GONE
            cancelAutoAdvance()
            rankContainer.clearAnimation()
            return
        }

        items.clear()
        items.addAll(visibleItems)
        // A new list always restarts from its first entry.
        currentIndex = 0
        refreshViews()
        rankContainer.visibility = View.VISIBLE
    }

    private fun refreshViews() {
        // Each bind reads getCurrentItem again and returns without touching its view when the list
        // is empty.
        bindFirstIcon()
        bindSecondIcon()
        bindThirdIcon()
        bindName()
    }

    private fun bindFirstIcon() {
        val current = getCurrentItem() ?: return
        // The first icon shows the item's code, the second its detail and the third its summary.
        ImageLoader.getInstance().displayInImageView(current.code, rankFirstView)
    }

    private fun bindSecondIcon() {
        val current = getCurrentItem() ?: return
        ImageLoader.getInstance().displayInImageView(current.detail, rankSecondView)
    }

    private fun bindThirdIcon() {
        val current = getCurrentItem() ?: return
        ImageLoader.getInstance().displayInImageView(current.summary, rankThirdView)
    }

    private fun bindName() {
        val current = getCurrentItem() ?: return
        nameView.text = current.name
    }

    private fun inflateRankItem(context: Context): View {
        // Inflating with a null parent drops the layout root's own params, so init supplies
        // MATCH_PARENT params when it adds the view.
        return LayoutInflater.from(context)
            .inflate(R.layout.mihaa_item_srcoll_vbanner_layout, null)
    }

    private fun findNameView(): TextView {
        // findViewById searches this layout's children, so these lookups must not run before init
        // adds rankContainer.
        return findViewById(R.id.mihaa_charm_name)
    }

    private fun findRankFirstView(): ImageView? {
        return findViewById(R.id.mihaa_rank_first)
    }

    private fun findRankSecondView(): ImageView? {
        return findViewById(R.id.mihaa_rank_second)
    }

    private fun findRankThirdView(): ImageView? {
        return findViewById(R.id.mihaa_rank_third)
    }

    private fun createInAnimation(context: Context): AnimationSet {
        // The cast requires the anim resource's root to be a set.
        val input = AnimationUtils.loadAnimation(context, R.anim.mihaa_room_rank_in) as AnimationSet
        // When the first child of the in-animation ends, the views are rebound and the
        // out-animation plays.
        input.animations[0]?.setAnimationListener(cycleListener)
        return input
    }

    private fun createOutAnimation(context: Context): AnimationSet {
        val output = AnimationUtils.loadAnimation(context, R.anim.mihaa_room_rank_out) as AnimationSet
        // The next advance is scheduled only when the first child of the out-animation ends, so
        // each step takes 5000 ms plus both animations' lengths.
        output.animations[0]?.setAnimationListener(ScheduleAdvanceListener(this))
        return output
    }

    private fun postAutoAdvance() {
        // Removing first keeps at most one tick pending, and each call restarts the full 5000 ms
        // wait.
        removeCallbacks(autoAdvanceTask)
        postDelayed(autoAdvanceTask, 5000)
    }

    private fun cancelAutoAdvance() {
        removeCallbacks(autoAdvanceTask)
    }

    /** The carousel advances only while the page shows it. */
    fun setUserVisible(visible: Boolean) {
        if (visible) postAutoAdvance() else cancelAutoAdvance()
    }

    private fun playOutAnimation() {
        val bounds = Rect()
        // The out-animation plays only while the view is at least partly on screen.
        if (getGlobalVisibleRect(bounds)) rankContainer.startAnimation(outAnimation)
    }

    /**
     * Declared below init; it is read only when inAnimation is first built, after construction
     * finishes.
     */
    private val cycleListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            // An emptied list stops the cycle here, so no out-animation runs and no new tick is
            // scheduled.
            if (items.isEmpty()) return
            refreshViews()
            playOutAnimation()
        }
    }

    /**
     * It holds the layer explicitly because a nested class, unlike an inner one, has no outer
     * instance.
     */
    private class ScheduleAdvanceListener(private val layer: LottieSwift10DebugLayer) :
        Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            // postAutoAdvance is private to the outer class, but this nested class can still reach
            // it.
            layer.postAutoAdvance()
        }
    }
}
