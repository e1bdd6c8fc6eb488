package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;
import androidx.viewpager2.widget.ViewPager2;
import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;

import org.nown.ciefq.R;

import androidx.viewbinding.ViewBinding;

/** Binding of mihaa_activity_contact_pick: the gift editor's tabs and pages, with the preview and upload buttons. */
public final class ActivityContactPickBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PlayerDMFilterGlobalApi tabLayout;
    public final ViewPager2 viewPager;
    public final Button pickButton;
    public final Button uploadButton;

    private ActivityContactPickBinding(LinearLayout rootView, PlayerDMFilterGlobalApi tabLayout, ViewPager2 viewPager, Button pickButton, Button uploadButton) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.pickButton = pickButton;
        this.uploadButton = uploadButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityContactPickBinding bind(View rootView) {
        return new ActivityContactPickBinding((LinearLayout) rootView, ViewFinder.<PlayerDMFilterGlobalApi>findRequiredView(rootView, R.id.mihaa_tabLayout), ViewFinder.<ViewPager2>findRequiredView(rootView, R.id.mihaa_viewPager), ViewFinder.<Button>findRequiredView(rootView, R.id.mihaa_pick_button), ViewFinder.<Button>findRequiredView(rootView, R.id.mihaa_upload_button));
    }

    public static ActivityContactPickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityContactPickBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_activity_contact_pick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
