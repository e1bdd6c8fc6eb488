/*
 * Folds and unfolds a stack of views inside a given container. The highest-priority visible child
 * stays at full height while the others animate between zero and one item height. An arrow cell is
 * inflated and inserted as the container's first child, and tapping it runs a 200 ms animator.
 * Callers tag child views through the show and hide methods, which record each view's visibility
 * and, after a 100 ms debounce, re-apply the current fold state instantly. Heights are recomputed
 * from the visible children on every frame, and an atomic flag set at each animator's end decides
 * which animator runs next.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.view.children
import java.util.concurrent.atomic.AtomicBoolean
import org.nown.ciefq.R

/**
 * 游戏浮窗折叠控制器：持有容器和箭头图标，负责子视图的展开/折叠动画
 */
class GameFoldController(layoutGameFold: ViewGroup) {
    /**
     * Lazy, so the arrow cell is inflated from the container's context on first use, which is the
     * init block below; its root's click listener starts the timed animation.
     */
    private val binding by lazy {
        inflateBinding()
    }

    val container = layoutGameFold
    /**
     * Set to true when the collapse animator ends and to false when the expand animator ends;
     * startAnimation reads it to choose the next animator, so it starts false and the first tap
     * collapses.
     */
    private val expanded = AtomicBoolean(false)
    private val animDuration = 200L
    /**
     * Pixel sizes of the header row (22 dp), one item (61.33 dp) and the gap (8 dp); all height
     * math below uses these values.
     */
    private val headerHeight = DensityUtils.dpToPx(layoutGameFold.context, 22f)
    private val itemHeight = DensityUtils.dpToPx(layoutGameFold.context, 61.33f)
    private val itemSpacing = DensityUtils.dpToPx(layoutGameFold.context, 8f)

    /**
     * Property initializers and init blocks run in declaration order, so this block may use only
     * binding and the properties above it; the animators, tag keys and visibilityChecker below are
     * not yet set here.
     */
    init {
        // Adding a view that already has a parent throws, so the arrow cell is added only while it
        // is detached.
        if (binding.root.parent == null) {
            binding.root.apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            }.let {
                // Index 0 makes the arrow cell the first child, which childrenSkipFirst then drops
                // from the item count.
                layoutGameFold.addView(it, 0)
            }
        }
    }

    private fun inflateBinding(): ArrowCellBinding {
        val fromContext = LayoutInflater.from(container.context)
        val inflate = ArrowCellBinding.inflate(fromContext)
        inflate.root.setOnClickListener {
            onRootClick()
        }
        return inflate
    }

    private fun onRootClick() {
        animateWithDuration()
    }

    /**
     * Full unfolded container height. With three visible items, overlapHeight is 2 × 61.33 =
     * 122.66 dp and extraSpace is 61.33 + 8 + 22 = 91.33 dp, about 214 dp in total; with one item
     * or none, the result is one item plus the gap, 69.33 dp.
     */
    private fun totalHeight(): Int {
        return overlapHeight.takeIf { it != 0 }?.let {
            it + extraSpace
        } ?: (itemHeight + itemSpacing)
    }

    /**
     * Height left when folded: one item plus the gap, plus the header row when the arrow row is
     * shown, that is, with two or more items.
     */
    private val extraSpace: Int get() = if (hasMultipleChildren()) itemHeight + itemSpacing + headerHeight else itemHeight + itemSpacing
    /**
     * Height that folding removes: one item height for every item except the one kept full; 0 with
     * fewer than two items.
     */
    private val overlapHeight: Int get() = if (hasMultipleChildren()) itemHeight * (childrenSkipFirst.size - 1) else 0


    /**
     * Visible children with the first visible one dropped. Only VISIBLE counts, so INVISIBLE and
     * GONE views are left out of every height computation.
     */
    private val childrenSkipFirst: List<View>
        get() = container.children.filter {
            isViewVisible(it)
        }.filterIndexed { index, _ ->
            index != 0
        }.toList()

    private fun hasMultipleChildren(): Boolean {
        return childrenSkipFirst.size > 1
    }

    /**
     * Views whose height is animated; topLevel keeps its own layout height.
     */
    private val otherChildren: List<View> get() = childrenSkipFirst.filter { it != topLevel }
    /**
     * Priority is read from the TAG_GROUP_2 tag set by the show and hide methods; untagged views
     * count as 0.
     */
    private val View.priority: Int get() = tagOrDefault(this, TAG_GROUP_2, 0)

    /**
     * maxByOrNull keeps the first of equal maxima, so among views with the same priority the
     * earliest child wins; null only when no item is visible.
     */
    private val topLevel: View? get() = childrenSkipFirst.maxByOrNull { it.priority }

    /**
     * The tag is returned only when it is an Int, so a missing tag or a tag of another type yields
     * defaultValue.
     */
    private fun tagOrDefault(view: View?, key: Int, defaultValue: Int): Int {
        if (view == null) {
            return defaultValue
        }
        val tag = view.getTag(key)
        return if (tag is Int) tag else defaultValue
    }

    private fun setRootHeight(height: Int) {
        val root = binding.root
        // Reassigning the params, not just mutating them, makes the view request a new layout.
        root.layoutParams = root.layoutParams.apply {
            this.height = height
        }
    }

    /**
     * Shows the arrow row and folder background only with two or more items. It then flips the
     * flag so startAnimation picks the same animator that produced the current state, and runs it
     * at zero duration to apply freshly computed heights. After a collapse the flag is true: it
     * becomes false, the collapse animator jumps to its end, and its end listener sets the flag
     * back to true.
     */
    private fun toggleExpanded() {
        if (hasMultipleChildren()) {
            setRootHeight(headerHeight)
            container.setBackgroundResource(R.drawable.mihaa_shape_bg_gameview_floader)
        } else {
            setRootHeight(0)
            container.setBackgroundResource(R.drawable.mihaa_transparent)
        }
        enqueueAction {
            StringDecoder.format("CQAIQygAGwoUDgANBxAwUVYIXw===", totalHeight()) +
                StringDecoder.format("T14TQSgAGwoUDgANBxAwUVYIXw===", extraSpace) +
                StringDecoder.format("T14BQQILPwtHBAERKRcJAQJaVAIeBk8CNkZXV14==", overlapHeight) +
                StringDecoder.format("T14GXBwAACZLCg4NEksCGw9PDzBUXwhS=", headerHeight)
        }
        expanded.set(!expanded.get())
        animateInstantly()
    }


    /**
     * 展开
     * */
    private val expandAnimator =
        ValueAnimator.ofFloat(1f, 2f).apply {
            // Runs from 1 to 2, so applyExpandFraction starts from the folded layout and ends
            // unfolded while the arrow turns from 180 to 360 degrees.
            addUpdateListener { animation ->
                onExpandUpdate(animation)
            }
            // Only the end callback changes the flag; start, cancel and repeat do nothing.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    expanded.set(false)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            interpolator = AccelerateInterpolator()
            duration = animDuration
        }

    /**
     * 折叠
     * */
    private val collapseAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            // Runs from 0 to 1: the arrow turns from 0 to 180 degrees and the other views shrink
            // to height 0.
            addUpdateListener { animation ->
                onCollapseUpdate(animation)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    expanded.set(true)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            interpolator = AccelerateInterpolator()
            duration = animDuration
        }

    /**
     * Tag keys taken from resource ids: the first holds a view's priority, the second the
     * visibility last recorded by markVisibility.
     */
    private val TAG_GROUP_2 = R.id.tag_transition_group
    private val TAG_DESC = R.id.tag_state_description

    private fun onExpandUpdate(animation: ValueAnimator) {
        val f = animation.animatedValue as Float
        applyExpandFraction(f)
    }

    /**
     * At fraction 1 the container is extraSpace high and the other views are 0; at 2 it is
     * extraSpace plus overlapHeight and each other view is one item high.
     */
    private fun applyExpandFraction(fraction: Float) {
        binding.arrowCell.rotation = fraction * 180f
        // Assumes the container already has layout params.
        container.layoutParams = container.layoutParams.apply {
            height = (extraSpace + (fraction - 1f) * overlapHeight).toInt()
        }
        otherChildren.forEach {
            it.layoutParams = it.layoutParams.apply {
                height = ((fraction - 1f) * itemHeight).toInt()
            }
        }
    }

    private fun onCollapseUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        applyCollapseFraction(animatedValue)
    }

    /**
     * The container goes from totalHeight down to totalHeight minus overlapHeight, which equals
     * extraSpace whenever overlapHeight is nonzero, the same height the expand animator starts
     * from. With three items this is about 214 dp down to 91 dp, while the other views go from 61
     * dp to 0.
     */
    private fun applyCollapseFraction(fraction: Float) {
        binding.arrowCell.rotation = fraction * 180f
        container.layoutParams = container.layoutParams.apply {
            height = (totalHeight() - overlapHeight * fraction).toInt()
        }
        otherChildren.forEach {
            it.layoutParams = it.layoutParams.apply {
                height = ((1f - fraction) * itemHeight).toInt()
            }
        }
    }

    /**
     * Tap path: the 200 ms duration is restored because animateInstantly leaves both animators at
     * 0.
     */
    private fun animateWithDuration() {
        expandAnimator.duration = animDuration
        collapseAnimator.duration = animDuration
        startAnimation()
    }

    private fun animateInstantly() {
        expandAnimator.duration = 0
        collapseAnimator.duration = 0
        startAnimation()
    }

    /**
     * A true flag means the last run was a collapse, so the expand animator runs; false runs the
     * collapse animator.
     */
    private fun startAnimation() {
        if (expanded.get()) {
            expandAnimator.start()
        } else {
            collapseAnimator.start()
        }
    }

    /**
     * Removing any pending run first means several visibility changes within 100 ms produce a
     * single toggleExpanded.
     */
    private fun scheduleVisibilityCheck() {
        container.removeCallbacks(visibilityChecker)
        container.postDelayed(visibilityChecker, 100L)
    }

    /**
     * A single shared instance, so removeCallbacks can find and cancel the pending post.
     */
    private val visibilityChecker = Runnable {
        toggleExpanded()
    }

    private fun isViewVisible(view: View): Boolean {
        return view.visibility == View.VISIBLE
    }

    /**
     * Each show or hide method stores a fixed priority from 1 to 5 and then checks visibility; the
     * view with the highest value is the one kept unfolded.
     */
    fun showPrimary(view: View) {
        enqueueAction { StringDecoder.format("CBsBWiwADz1aAh0ARkpPGxR4BxweDEIGSVhGHAYaBk8xTEZIHw===", isViewVisible(view)) }
        view.setTag(TAG_GROUP_2, 1)
        markVisibility(view)
    }

    /**
     * Compares the current visibility with the value stored last time, treating an unseen view as
     * INVISIBLE. A VISIBLE or GONE view schedules a recheck on its first call, an INVISIBLE one
     * does not, and repeated calls with unchanged visibility do nothing.
     */
    private fun markVisibility(view: View) {
        val visible = tagOrDefault(view, TAG_DESC, View.INVISIBLE)
        if (visible != view.visibility) {
            view.setTag(TAG_DESC, view.visibility)
            scheduleVisibilityCheck()
        }
    }

    fun showQuaternary(view: View) {
        enqueueAction { StringDecoder.format("GwcVQBoOFQJLMB0EEgQcUlwOBxwhB10KCwkDUVJSCkcGDhYxDVJPVA===", isViewVisible(view)) }
        view.setTag(TAG_GROUP_2, 2)
        markVisibility(view)
    }

    fun showTertiary(view: View) {
        enqueueAction { StringDecoder.format("HR0ERQsbJBpPFxwWRkpPGxR4BxweDEIGSVhGHAYaBk8xTEZIHw===", isViewVisible(view)) }
        view.setTag(TAG_GROUP_2, 3)
        markVisibility(view)
    }

    fun showSecondary(view: View) {
        enqueueAction { StringDecoder.format("AwcERRctFgl9FwgREwJPSUdHHTkeHUcBBQBGTE8fDkYPDihNH0VY=", isViewVisible(view)) }
        view.setTag(TAG_GROUP_2, 4)
        markVisibility(view)
    }

    fun hideLayer(view: View) {
        enqueueAction { StringDecoder.format("AxYIfRoOAxtdQ1JFDwI5GxRHDAMSThNDBAwOEA4tRB9IXg===", isViewVisible(view)) }
        view.setTag(TAG_GROUP_2, 5)
        markVisibility(view)
    }

    fun showLayer(view: View) {
        enqueueAction { StringDecoder.format("AwcERRdYQFl9FwgREwJPSUdHHTkeHUcBBQBGTE8fDkYPDihNH0VY=", isViewVisible(view)) }
        // Same priority as hideLayer, so between those two views the earlier child becomes
        // topLevel.
        view.setTag(TAG_GROUP_2, 5)
        markVisibility(view)
    }

    // 消息构建器当前不会被调用
    private fun enqueueAction(buildMessage: () -> String) {
    }


}
