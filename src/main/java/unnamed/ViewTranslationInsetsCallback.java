package unnamed;

import android.view.View;

import java.util.List;

/**
 * Keeps the view where it was on screen while layout moves it, using translationY, then eases that
 * offset back to 0.
 */
public final class ViewTranslationInsetsCallback extends ax5.b {
    public final View view;
    public final int[] location = new int[2];
    public int startY;
    public int translationOffset;

    public ViewTranslationInsetsCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public void d(ax5 animation) {
        this.view.getLocationOnScreen(this.location);
        // Records the screen y before the move.
        this.startY = this.location[1];
    }

    @Override
    public ax5.a f(ax5 animation, ax5.a bounds) {
        this.view.getLocationOnScreen(this.location);
        // Example: startY 1200 and a new location of 900 give an offset of 300, which pushes the
        // view back to its start.
        this.translationOffset = this.startY - this.location[1];
        this.view.setTranslationY(this.translationOffset);
        return bounds;
    }

    @Override
    public cx5 e(cx5 insets, List<ax5> runningAnimations) {
        for (ax5 animation : runningAnimations) {
            // Only the first running animation whose c() shares bits with cx5.m.d() drives the
            // offset.
            if ((animation.c() & cx5.m.d()) != 0) {
                float translationY = MathHelper.interpolate(this.translationOffset, 0, animation.b());
                this.view.setTranslationY(translationY);
                break;
            }
        }
        return insets;
    }

    @Override
    public void b(ax5 animation) {
        // The translation is cleared when the animation ends.
        this.view.setTranslationY(0.0f);
    }
}
