package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;

/**
 * View binding of a user's medal list: the header image, the user row, the worn medals with the
 * wear entry, the ranking labels and the album tabs with their pager.
 */
public final class MedalListBinding implements ViewBinding {
    public final View root;
    public final ImageView topHeaderImageView;
    public final MedalUserHeaderView userHeaderLayout;
    public final MedalBinding2 topCardinalLayout;
    public final RecyclerView rankingRecyclerView;
    public final PlayerDMFilterGlobalApi tabLayout;
    public final ViewPager2 medalViewPager;

    private MedalListBinding(View root, ImageView topHeaderImageView, MedalUserHeaderView userHeaderLayout,
                             MedalBinding2 topCardinalLayout, RecyclerView rankingRecyclerView,
                             PlayerDMFilterGlobalApi tabLayout, ViewPager2 medalViewPager) {
        this.root = root;
        this.topHeaderImageView = topHeaderImageView;
        this.userHeaderLayout = userHeaderLayout;
        this.topCardinalLayout = topCardinalLayout;
        this.rankingRecyclerView = rankingRecyclerView;
        this.tabLayout = tabLayout;
        this.medalViewPager = medalViewPager;
    }

    public static MedalListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MedalListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_activity_medal_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MedalListBinding bind(View view) {
        int id = R.id.mihaa_iv_medal_bg;
        ImageView topHeaderImageView = ViewFinder.findChildViewById(view, id);
        if (topHeaderImageView != null) {
            id = R.id.mihaa_rl_user_info;
            MedalUserHeaderView userHeaderLayout = ViewFinder.findChildViewById(view, id);
            if (userHeaderLayout != null) {
                id = R.id.mihaa_header;
                View top = ViewFinder.findChildViewById(view, id);
                if (top != null) {
                    MedalBinding2 topCardinalLayout = MedalBinding2.bind(top);
                    id = R.id.mihaa_recycler_medal;
                    RecyclerView rankingRecyclerView = ViewFinder.findChildViewById(view, id);
                    if (rankingRecyclerView != null) {
                        id = R.id.mihaa_tab_layout;
                        PlayerDMFilterGlobalApi tabLayout = ViewFinder.findChildViewById(view, id);
                        if (tabLayout != null) {
                            id = R.id.mihaa_view_pager2;
                            ViewPager2 medalViewPager = ViewFinder.findChildViewById(view, id);
                            if (medalViewPager != null) {
                                return new MedalListBinding(view, topHeaderImageView, userHeaderLayout, topCardinalLayout,
                                        rankingRecyclerView, tabLayout, medalViewPager);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
