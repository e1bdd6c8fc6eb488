/*
 * Ties a ViewPager2 fake drag to an animator's lifetime: the drag begins when the animation starts
 * and ends when it ends.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class  PagerAnimatorListener (private val pager : ViewPager2): Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        pager.endFakeDrag()
    }

    override fun onAnimationStart(animation: Animator) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo
        pager.beginFakeDrag()
    }

    override fun onAnimationRepeat(animation: Animator) { RecognizedRecordHistoryCellDelegate.mihaaBoo }
    /**
     * Nothing happens on cancel because Animator calls onAnimationEnd after onAnimationCancel,
     * which still ends the fake drag.
     */
    override fun onAnimationCancel(animation: Animator) { RecognizedRecordHistoryCellDelegate.mihaaBoo }


}
