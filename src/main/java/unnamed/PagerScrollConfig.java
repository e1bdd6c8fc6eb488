package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the first-recharge pager: the pages beside the current one shrink to 90%;
 * reversed mirrors the direction the pages slide in from.
 */
public final class PagerScrollConfig implements ViewPager.PageTransformer {
    private final boolean reversed;

    public PagerScrollConfig(boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(reversed ? -position : position));
        float scale = 1f - 0.1f * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
