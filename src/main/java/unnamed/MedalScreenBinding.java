package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;

/**
 * View binding of the medal screen: the background, the worn-medal header, the album tabs and
 * their pager.
 */
public final class MedalScreenBinding implements ViewBinding {
    public final View root;
    public final ImageView backgroundImage;
    public final MedalBinding header;
    public final PlayerDMFilterGlobalApi tabLayout;
    public final ViewPager2 viewPager;

    private MedalScreenBinding(View root, ImageView backgroundImage, MedalBinding header,
                               PlayerDMFilterGlobalApi tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.header = header;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static MedalScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MedalScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_activity_medal_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MedalScreenBinding bind(View view) {
        int id = R.id.mihaa_iv_medal_bg;
        ImageView backgroundImage = ViewFinder.findChildViewById(view, id);
        if (backgroundImage != null) {
            id = R.id.mihaa_header;
            View header = ViewFinder.findChildViewById(view, id);
            if (header != null) {
                MedalBinding headerBinding = MedalBinding.bind(header);
                id = R.id.mihaa_tab_layout;
                PlayerDMFilterGlobalApi tabLayout = ViewFinder.findChildViewById(view, id);
                if (tabLayout != null) {
                    id = R.id.mihaa_view_pager2;
                    ViewPager2 viewPager = ViewFinder.findChildViewById(view, id);
                    if (viewPager != null) {
                        return new MedalScreenBinding(view, backgroundImage, headerBinding, tabLayout, viewPager);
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
