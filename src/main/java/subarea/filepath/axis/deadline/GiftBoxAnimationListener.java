/*
 * Runs after each in-animation of the badge's ViewFlipper. When the child just shown is the
 * receive label, it starts a 1.6 second ValueAnimator through 1.0, 1.2, 1.0, 1.2, 1.0.
 * GiftBoxScaleListener applies each value as the strip's scale, so the label pulses twice.
 */
package subarea.filepath.axis.deadline;

import android.animation.ValueAnimator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import org.nown.ciefq.R;

/**
 * 礼物盒子动画执行完毕后需要触发的代码
 */
public final class GiftBoxAnimationListener implements Animation.AnimationListener {
    public final FCameraServiceDelegateView view;

    public GiftBoxAnimationListener(FCameraServiceDelegateView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // After the in-animation ends, the current view is the newly shown child; the countdown
        // child fails this check and gets no pulse.
        if (view.flipper.getCurrentView().getId() == R.id.mihaa_get_gift_box) {
            // 取动画帧：1.0,1.2,1.0,1.2,1.0
            ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 1.2F, 1.0F, 1.2F, 1.0F);
            // 200 × 8 = 1600 ms over four equal intervals between the five values, so each grow or
            // shrink takes 400 ms.
            animator.setDuration(200 * 8);
            animator.setInterpolator(new LinearInterpolator());

            // 动画帧数回调
            animator.addUpdateListener(new GiftBoxScaleListener(this));
            animator.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
