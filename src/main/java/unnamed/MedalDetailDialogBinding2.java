/*
 * View binding for a medal detail dialog layout: inflate turns the layout resource into a view
 * tree, and bind looks up six required children by ID and keeps them with the root in final
 * fields. Callers read the views straight from the public fields after inflate or bind returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import androidx.viewbinding.ViewBinding;

public final class MedalDetailDialogBinding2 implements ViewBinding {
    public final RelativeLayout root;
    public final RMSquareBtnManagerView medalView;
    public final ImageView medalLight;
    public final ImageView labelIcon;
    public final TextView descText;
    public final TextView levelText;
    public final TextView nameText;

    private MedalDetailDialogBinding2(RelativeLayout rootView, RMSquareBtnManagerView medalView, ImageView medalLight, ImageView labelIcon,
            TextView descText, TextView levelText, TextView nameText) {
        this.root = rootView;
        this.medalView = medalView;
        this.medalLight = medalLight;
        this.labelIcon = labelIcon;
        this.descText = descText;
        this.levelText = levelText;
        this.nameText = nameText;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static MedalDetailDialogBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MedalDetailDialogBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root itself; parent
        // still supplies layout params, and attachment happens separately below.
        View view = inflater.inflate(R.layout.mihaa_activity_medal_for_user_dtl_dialog, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks children in a fixed order and stops at the first missing one; the root view itself
     * must be a RelativeLayout, or the cast below throws ClassCastException.
     */
    public static MedalDetailDialogBinding2 bind(View rootView) {
        // id always names the lookup in progress, so when a check fails it identifies the missing
        // view; for example a missing description text leaves id at the description resource.
        int id = R.id.mihaa_apv_medal;
        RMSquareBtnManagerView medalView = (RMSquareBtnManagerView) ViewFinder.findChildViewById(rootView, R.id.mihaa_apv_medal);
        if (medalView != null) {
            id = R.id.mihaa_apv_medal_light;
            ImageView medalLight = (ImageView) ViewFinder.findChildViewById(rootView, R.id.mihaa_apv_medal_light);
            if (medalLight != null) {
                id = R.id.mihaa_iv_label;
                ImageView labelIcon = (ImageView) ViewFinder.findChildViewById(rootView, R.id.mihaa_iv_label);
                if (labelIcon != null) {
                    id = R.id.mihaa_tv_medal_desc;
                    TextView descText = (TextView) ViewFinder.findChildViewById(rootView, R.id.mihaa_tv_medal_desc);
                    if (descText != null) {
                        id = R.id.mihaa_tv_medal_level_get;
                        TextView levelText = (TextView) ViewFinder.findChildViewById(rootView, R.id.mihaa_tv_medal_level_get);
                        if (levelText != null) {
                            id = R.id.mihaa_tv_medal_name;
                            TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, R.id.mihaa_tv_medal_name);
                            if (nameText != null) {
                                return new MedalDetailDialogBinding2((RelativeLayout) rootView, medalView, medalLight, labelIcon, descText, levelText, nameText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message ends with the full resource name of the missing ID, as returned by
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
