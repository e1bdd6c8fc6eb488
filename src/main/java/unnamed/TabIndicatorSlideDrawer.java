package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorSlideDrawer extends com.google.android.material.tabs.a {

    /**
     * 控制 Indicator 滑动的动画曲线：起步慢、收尾快
     */
    private static float easeInSine(final float fraction) {
        // At fraction 0.5 this gives about 0.29, while easeOutSine gives about 0.71. Both give 0
        // at 0 and 1 at 1, so the indicator starts and ends exactly on the tab bounds.
        return (float) (1.0f - Math.cos((fraction * Math.PI) / 2.0));
    }

    /**
     * 起步快、收尾慢的动画曲线
     */
    private static float easeOutSine(final float fraction) {
        return (float) Math.sin((fraction * Math.PI) / 2.0);
    }

    /**
     * 平滑滑动动画
     *
     * @param tabLayout     the tab layout that this is drawing for.
     * @param startTitle    the title view of the tab where the indicator is currently
     *                      positioned.
     * @param endTitle      the title view of the tab the indicator moves to.
     * @param fraction      how close the indicator is to {@code endTitle} as it animates.
     * @param tabIndicator  the drawable that should be used to mark the tab
     *                      indicator's bounds.
     */
    @Override
    public void d(
            final TabLayout tabLayout,
            final View startTitle,
            final View endTitle,
            final float fraction,
            final Drawable tabIndicator
    ) {
        final RectF startIndicator = a(tabLayout,startTitle);
        final RectF endIndicator = a(tabLayout,endTitle);
        final float left;
        final float right;
        // Equal left edges, which happen when the tab does not change, take the else branch.
        if (startIndicator.left < endIndicator.left) {
            // Moving right -> the right indicator edge leads, the left edge follows
            left = easeInSine(fraction);
            right = easeOutSine(fraction);
        } else {
            // Moving left -> the left indicator edge leads, the right edge follows
            left = easeOutSine(fraction);
            right = easeInSine(fraction);
        }
        // Only the horizontal edges move. Top and bottom are kept from the current bounds, and
        // both edges are truncated to int.
        tabIndicator.setBounds(
                RangeInterpolator.lerp((int) startIndicator.left, (int) endIndicator.left, left),
                tabIndicator.getBounds().top,
                RangeInterpolator.lerp((int) startIndicator.right, (int) endIndicator.right, right),
                tabIndicator.getBounds().bottom
        );
    }
}
