/*
 * Cross-fades ViewPager pages in place: each visible page is shifted back by its scroll offset so
 * it stays put, and its alpha falls linearly with its distance from the centre position.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class FadePageTransformer implements ViewPager.PageTransformer {
    public transient int startPage;
    public transient float velocity;
    public transient long startTime;

    @Override
    public void transformPage(View page, float pos) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int width = page.getWidth();
        // Positions more than one page away on either side are hidden outright.
        if (pos < -1) {
            page.setAlpha(0);
        } else if (pos <= 1) {
            if (pos < 0)
                page.setTranslationX(-width * pos);
            else {
                page.setTranslationX(width);
                page.setTranslationX(-width * pos);
            }
            // Example: width 400 and pos -0.5 give translation 200 and alpha 0.5; pos 0.25 gives
            // translation -100 and alpha 0.75.
            float alpha = Math.max(0, 1f - Math.abs(pos));
            page.setAlpha(alpha);
        } else {
            page.setAlpha(0);
        }
    }

    public void setProgress(float progress) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void resetState() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int scrollDurationFor (long start, long velMillsPerPx) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }
}
