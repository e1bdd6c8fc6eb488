/*
 * Listener attached to each swoop animation that holds the owning GiftSwoopAnimator and the
 * animated view. Both end and cancel post a runnable to the owner's container 100 ms later, which
 * returns the view to the owner's pool. start and repeat do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.widget.ImageView;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class SwoopAnimatorListener implements Animator.AnimatorListener {
    public transient float progress;
    public transient char tag;
    public transient long timestamp;

    public final GiftSwoopAnimator owner;

    /**
     * The view passed in at construction, which is recycled once its animation stops.
     */
    public final ImageView view;

    public float getScale(float from, float to) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float getProgress(long time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Keeps the view attached for 100 ms after a cancel before recycling detaches it.
        owner.container.postDelayed(new SwoopCancelRunnable(this), 100L);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Posting to the container runs recycling on the thread that owns the view hierarchy.
        owner.container.postDelayed(new SwoopEndRunnable(this), 100L);
    }

    public SwoopAnimatorListener(GiftSwoopAnimator owner, ImageView view) {
        this.owner = owner;
        this.view = view;
    }
}
