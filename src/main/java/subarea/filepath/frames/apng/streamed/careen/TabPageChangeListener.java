/*
 * Changes the rank screen's background image each time the pager selects a page, using the
 * activity's lazily built image array.
 */
package subarea.filepath.frames.apng.streamed.careen;

import androidx.viewpager2.widget.ViewPager2;

import unnamed.ImageLoaderProxy;
import unnamed.RankTabsBinding;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final RangersAPMForSDKActivity activity;
    public final RankTabsBinding binding;

    public TabPageChangeListener(RangersAPMForSDKActivity activity, RankTabsBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        // The position wraps around the array length: position 3 shows the fourth image, and a
        // fifth page would reuse the first.
        ImageLoaderProxy.getInstance().displayInto(RangersAPMForSDKActivity.backgroundIdsOf(activity)[position % RangersAPMForSDKActivity.backgroundIdsOf(activity).length], binding.backgroundView);
    }
}
