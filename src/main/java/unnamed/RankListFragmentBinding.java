/*
 * View binding for the rank list layout. inflate builds the view tree, and bind looks up the rank
 * button, tab layout and view pager by id and keeps them as fields. A missing child raises
 * NullPointerException naming the resource id that failed.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import androidx.viewbinding.ViewBinding;

public final class RankListFragmentBinding implements ViewBinding {
    public final DownloadModelTransferLayout root;
    public final ComposeView rankButton;
    public final PlayerDMFilterGlobalApi tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Reachable only through bind, after all three children are found.
     */
    private RankListFragmentBinding(DownloadModelTransferLayout rootView, ComposeView rankButton2, PlayerDMFilterGlobalApi tabLayout2, ViewPager2 viewPager2) {
        this.root = rootView;
        this.rankButton = rankButton2;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    @Override
    public DownloadModelTransferLayout getRoot() {
        return this.root;
    }

    public static RankListFragmentBinding bind(View rootView) {
        // id is updated before each lookup, so the exception names the first view not found; if
        // the tab layout is absent, the message carries the resource name of mihaa_tabLayout.
        int id = R.id.mihaa_button_rank;
        ComposeView rankButton2 = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (rankButton2 != null) {
            id = R.id.mihaa_tabLayout;
            PlayerDMFilterGlobalApi tabLayout2 = (PlayerDMFilterGlobalApi) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout2 != null) {
                id = R.id.mihaa_viewPager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                if (viewPager2 != null) {
                    // The root is cast to DownloadModelTransferLayout, so a root view of any other
                    // type fails here with ClassCastException.
                    return new RankListFragmentBinding((DownloadModelTransferLayout) rootView, rankButton2, tabLayout2, viewPager2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static RankListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand when attachToParent is set; parent must be
        // non-null in that case.
        View root2 = inflater.inflate(R.layout.mihaa_rank_fragment_rank_list, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }
}
