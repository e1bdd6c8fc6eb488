/*
 * View binding for the room-rank fragment layout. inflate builds the layout, optionally adds it to
 * parent, and then hands the new view to bind. bind looks up the tab layout and view pager by ID
 * and wraps them together with the root, failing if either view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import androidx.viewbinding.ViewBinding;

public final class RoomRankBinding implements ViewBinding {
    public final PlayerDMFilterGlobalApi tabLayout;

    public final DownloadModelTransferLayout rootLayout;

    public final ViewPager2 viewPager;

    private RoomRankBinding(DownloadModelTransferLayout rootLayout, PlayerDMFilterGlobalApi tabLayout, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static RoomRankBinding bind(View rootView) {
        // i holds the ID currently being looked up, so the exception names the first view that was
        // missing.
        int i = R.id.mihaa_tabLayout;
        PlayerDMFilterGlobalApi tabView = (PlayerDMFilterGlobalApi) ViewFinder.findChildViewById(rootView, R.id.mihaa_tabLayout);
        if (tabView != null) {
            i = R.id.mihaa_viewPager;
            ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(rootView, R.id.mihaa_viewPager);
            if (viewPager2 != null) {
                // The root view must be a DownloadModelTransferLayout, or this cast throws
                // ClassCastException.
                return new RoomRankBinding((DownloadModelTransferLayout) rootView, tabView, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static RoomRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the inflated root rather than
        // parent; parent must be non-null when attachToParent is true.
        View inflate = inflater.inflate(R.layout.mihaa_fragment_room_rank, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public DownloadModelTransferLayout getRoot() {
        return this.rootLayout;
    }
}
