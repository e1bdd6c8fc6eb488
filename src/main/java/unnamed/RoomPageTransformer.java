package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stacks the pages of the activity room pager: a page to the right of the current one lies under
 * it, a little smaller, and the current page fades out as it leaves to the left. The pager draws
 * the pages in reverse order so the current page stays on top.
 */
public final class RoomPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position <= 0) {
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setAlpha(Math.max(0, 1 + position));
        } else {
            float scale = Math.max(0.8F, 1 - 0.1F * position);
            page.setTranslationX(-page.getWidth() * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(Math.max(0, 1 - 0.5F * position));
        }
    }
}
