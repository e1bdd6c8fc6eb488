/*
 * Applies each animated value from GiftBoxAnimationListener's animator as both X and Y scale of
 * the badge's flipper.
 */
package subarea.filepath.axis.deadline;

import android.animation.ValueAnimator;

/**
 * 礼物盒子动画进度监听
 */
public final class GiftBoxScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final GiftBoxAnimationListener listener;

    public GiftBoxScaleListener(GiftBoxAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because the animator was built with ofFloat. Equal X and Y scale grows
        // the strip uniformly about its default centre pivot.
        listener.view.flipper.setScaleX((float) animation.getAnimatedValue());
        listener.view.flipper.setScaleY((float) animation.getAnimatedValue());
    }
}
