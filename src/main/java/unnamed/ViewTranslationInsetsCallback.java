/*
 * Keeps a view visually still when an inset animation moves its layout, then slides it to its new
 * place along with the keyboard. onPrepare records the view's screen y before the layout change,
 * and onStart measures it after and offsets translationY by the difference. onProgress eases that
 * offset to 0 using the IME animation's fraction, and onEnd clears it.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;
import com.google.android.material.animation.AnimationUtils;

public final class ViewTranslationInsetsCallback extends WindowInsetsAnimationCompat.Callback {
    public final View view;
    public final int[] location = new int[2];
    public int startY;
    public int translationOffset;

    public ViewTranslationInsetsCallback(View view) {
        // Dispatch mode 0 is DISPATCH_MODE_STOP, so the insets animation is not passed on to child
        // views.
        super(0);
        this.view = view;
    }

    @Override
    public void onPrepare(WindowInsetsAnimationCompat animation) {
        this.view.getLocationOnScreen(this.location);
        this.startY = this.location[1];
    }

    @Override
    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        this.view.getLocationOnScreen(this.location);
        // For example, y 1200 before and 900 after gives an offset of 300, so the view still draws
        // at 1200.
        this.translationOffset = this.startY - this.location[1];
        this.view.setTranslationY(this.translationOffset);
        return bounds;
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        for (WindowInsetsAnimationCompat animation : runningAnimations) {
            // Only the first running animation whose getTypeMask() shares bits with Type.ime() drives the
            // offset.
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                // At fraction 0.5, an offset of 300 becomes 150.
                float translationY = AnimationUtils.lerp(this.translationOffset, 0, animation.getInterpolatedFraction());
                this.view.setTranslationY(translationY);
                break;
            }
        }
        return insets;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        this.view.setTranslationY(0.0f);
    }
}
