package unnamed

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.widget.TextView

/**
 * Cycles the text colour through colors (colour strings such as "#RRGGBB"), 1.5 s per colour,
 * back and forth until the view is detached. Strings that are no colour are skipped.
 */
fun TextView.startAnimationCycle(colors: Array<String>) {
    val values = colors.mapNotNull { runCatching { Color.parseColor(it) }.getOrNull() }.toIntArray()
    if (values.isEmpty()) return
    setTextColor(values[0])
    if (values.size == 1) return
    val animator = ValueAnimator.ofArgb(*values)
    animator.duration = 1500L * values.size
    animator.repeatCount = ValueAnimator.INFINITE
    animator.repeatMode = ValueAnimator.REVERSE
    animator.addUpdateListener { setTextColor(it.animatedValue as Int) }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            animator.cancel()
            removeOnAttachStateChangeListener(this)
        }
    })
    animator.start()
}
