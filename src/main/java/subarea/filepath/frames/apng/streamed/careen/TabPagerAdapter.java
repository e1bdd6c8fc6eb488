/*
 * Feeds a ViewPager2 from a fixed list of fragments built in advance; the page count is always the
 * list size.
 */
package subarea.filepath.frames.apng.streamed.careen;

import androidx.fragment.app.Fragment;

import java.util.List;

import unnamed.BaseFragment2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final List<BaseFragment2> fragments;

    public TabPagerAdapter(RangersAPMForSDKActivity activity, List<BaseFragment2> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the instance built up front, not a new one, so the position must fall within the
        // list.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
