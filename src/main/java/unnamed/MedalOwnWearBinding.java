/*
 * Binds the views of a medal wear screen layout to typed fields. inflate builds the layout and
 * hands the root to bind, which looks up each required child in a fixed order and wraps the two
 * included sections in their own bindings. The first child that cannot be found stops the lookup
 * and raises a NullPointerException naming that child's resource, so a binding object exists only
 * when every view is present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;

public final class MedalOwnWearBinding implements ViewBinding {
    /**
     * bind casts the inflated root to RelativeLayout, so the layout's root must be one.
     */
    public final RelativeLayout root;

    /**
     * Binding for the included preview section, built by MedalPreviewBinding.bind from the
     * included view.
     */
    public final MedalPreviewBinding previewBinding;

    public final ImageView medalBg;

    public final PlayerDMFilterGlobalApi tabLayout;

    public final TextView tvCancel;

    public final TextView tvSave;

    public final TextView tvWearTip;

    public final MedalTipBinding tipBinding;

    public final ViewPager2 viewPager;

    /**
     * Private: instances come only from bind, after every view has been found.
     */
    private MedalOwnWearBinding(
            RelativeLayout rootView,
            MedalPreviewBinding previewBinding,
            MedalTipBinding tipBinding,
            ImageView medalBg,
            PlayerDMFilterGlobalApi tabLayout,
            TextView tvCancel,
            TextView tvSave,
            TextView tvWearTip,
            ViewPager2 viewPager
    ) {
        this.root = rootView;
        this.previewBinding = previewBinding;
        this.tipBinding = tipBinding;
        this.medalBg = medalBg;
        this.tabLayout = tabLayout;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.tvWearTip = tvWearTip;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static MedalOwnWearBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    public static MedalOwnWearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself; the parent still
        // supplies layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.mihaa_activity_medal_own_wear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MedalOwnWearBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out of the block leaves id on the
        // view that was missing; an absent save button, for example, leaves R.id.mihaa_tv_save for
        // the message below.
        missingId:
        {
            id = R.id.mihaa_include_preview;
            View previewBinding = ViewFinder.findChild(rootView, id);
            if (previewBinding != null) {
                // The nested bind does its own lookups and may throw for a view inside the
                // included layout.
                MedalPreviewBinding binding = MedalPreviewBinding.bind(previewBinding);
                id = R.id.mihaa_include_tip;
                View tipBinding = ViewFinder.findChild(rootView, id);
                if (tipBinding != null) {
                    MedalTipBinding svgaMapper = MedalTipBinding.bind(tipBinding);
                    id = R.id.mihaa_iv_medal_bg;
                    ImageView medalBg = (ImageView) ViewFinder.findChild(rootView, id);
                    if (medalBg != null) {
                        id = R.id.mihaa_tab_layout;
                        PlayerDMFilterGlobalApi tabLayout = (PlayerDMFilterGlobalApi) ViewFinder.findChild(rootView, id);
                        if (tabLayout != null) {
                            id = R.id.mihaa_tv_cancel;
                            TextView tvCancel = (TextView) ViewFinder.findChild(rootView, id);
                            if (tvCancel != null) {
                                id = R.id.mihaa_tv_save;
                                TextView tvSave = (TextView) ViewFinder.findChild(rootView, id);
                                if (tvSave != null) {
                                    id = R.id.mihaa_tv_wear_tip;
                                    TextView tvWearTip = (TextView) ViewFinder.findChild(rootView, id);
                                    if (tvWearTip != null) {
                                        id = R.id.mihaa_view_pager2;
                                        ViewPager2 viewPager = (ViewPager2) ViewFinder.findChild(rootView, id);
                                        if (viewPager != null) {
                                            return new MedalOwnWearBinding((RelativeLayout) rootView, binding, svgaMapper, medalBg, tabLayout, tvCancel, tvSave, tvWearTip, viewPager);
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
