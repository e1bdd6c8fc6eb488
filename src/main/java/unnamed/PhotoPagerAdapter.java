package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * One page per photo url of a post, each an ImageDetailFragment. The caller's list is held as is, so
 * notifyDataSetChanged after changing it changes the pages.
 */
public final class PhotoPagerAdapter extends FragmentStateAdapter {
    public final List<String> urls;

    public PhotoPagerAdapter(FragmentActivity activity, List<String> urls) {
        super(activity);
        this.urls = urls;
    }

    @Override
    public Fragment createFragment(int position) {
        return ImageDetailFragment.newInstance(urls.get(position));
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }
}
