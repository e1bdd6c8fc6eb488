/*
 * Forwards each frame of a ValueAnimator to one of two static update handlers on a layout, chosen
 * by a kind code fixed at construction. Kind 0 goes to the back-animation handler; any other kind
 * goes to the dismiss-animation handler.
 */
package unnamed;

import android.animation.ValueAnimator;

import subarea.filepath.frames.recoginition.fitsize.chlid.MiniAppLaunchIServiceLayout;

public final class LayoutAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MiniAppLaunchIServiceLayout layout;
    public final int kind;

    public LayoutAnimatorListener(MiniAppLaunchIServiceLayout miniAppLaunchIServiceLayout, int i) {
        this.kind = i;
        this.layout = miniAppLaunchIServiceLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                MiniAppLaunchIServiceLayout.onBackAnimationUpdate(this.layout, valueAnimator);
                return;
            default:
                MiniAppLaunchIServiceLayout.onDismissAnimationUpdate(this.layout, valueAnimator);
                return;
        }
    }
}
