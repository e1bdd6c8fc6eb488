/*
 * Binds a dialog layout's views to typed fields. inflate expands the layout resource under an
 * optional parent and hands its root to bind. bind looks up each required child by resource ID in
 * a fixed order and builds the binding only when every lookup succeeds. If a view is missing, bind
 * throws with the resource name of the first ID it could not find, so a binding never holds null
 * fields. The instance keeps the same views the layout produced, and getRoot exposes the top-level
 * one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import androidx.viewbinding.ViewBinding;

public final class MedalDetailDialogBinding implements ViewBinding {
    /**
     * Root view of the inflated layout, cast by bind to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under mihaa_apv_medal. It is the only field typed as a custom view rather than a
     * standard widget.
     */
    @NonNull
    public final RMSquareBtnManagerView medalView;

    /**
     * Found under mihaa_apv_medal_light and cast to ImageView, although its ID shares a prefix
     * with medalView.
     */
    @NonNull
    public final ImageView medalLightImage;

    /**
     * Found under mihaa_iv_label.
     */
    @NonNull
    public final ImageView labelImage;

    /**
     * Found under mihaa_iv_light_bg.
     */
    @NonNull
    public final ImageView lightBgImage;

    /**
     * First of four images looked up in order from mihaa_iv_medal_1 through mihaa_iv_medal_4.
     */
    @NonNull
    public final ImageView medal1Image;

    /**
     * Found under mihaa_iv_medal_2.
     */
    @NonNull
    public final ImageView medal2Image;

    /**
     * Found under mihaa_iv_medal_3.
     */
    @NonNull
    public final ImageView medal3Image;

    /**
     * Found under mihaa_iv_medal_4, the last of the numbered iv images.
     */
    @NonNull
    public final ImageView medal4Image;

    /**
     * Found under mihaa_layout_level.
     */
    @NonNull
    public final LinearLayout levelLayout;

    /**
     * Found under mihaa_layout_times.
     */
    @NonNull
    public final LinearLayout timesLayout;

    /**
     * Found under mihaa_pb_medal_level; it is the only ProgressBar in the binding.
     */
    @NonNull
    public final ProgressBar levelProgress;

    /**
     * Found under mihaa_tv_cancel.
     */
    @NonNull
    public final TextView cancelText;

    /**
     * Found under mihaa_tv_medal_desc.
     */
    @NonNull
    public final TextView descText;

    /**
     * Found under mihaa_tv_medal_expired.
     */
    @NonNull
    public final TextView expiredText;

    /**
     * Found under mihaa_tv_medal_get. It is a field, not a getter, despite its name.
     */
    @NonNull
    public final TextView getText;

    /**
     * Found under mihaa_tv_medal_level_desc.
     */
    @NonNull
    public final TextView levelDescText;

    /**
     * Found under mihaa_tv_medal_level_get.
     */
    @NonNull
    public final TextView levelGetText;

    /**
     * Found under mihaa_tv_medal_name.
     */
    @NonNull
    public final TextView nameText;

    /**
     * First of three images from mihaa_v_medal_1 to mihaa_v_medal_3. These are separate from the
     * four mihaa_iv_medal images above.
     */
    @NonNull
    public final ImageView medalV1Image;

    /**
     * Found under mihaa_v_medal_2.
     */
    @NonNull
    public final ImageView medalV2Image;

    /**
     * Found under mihaa_v_medal_3.
     */
    @NonNull
    public final ImageView medalV3Image;

    /**
     * Only bind calls this, after every lookup has returned non-null, so each field is set exactly
     * once and none is null.
     */
    private MedalDetailDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RMSquareBtnManagerView medalView,
            @NonNull ImageView medalLightImage,
            @NonNull ImageView labelImage,
            @NonNull ImageView lightBgImage,
            @NonNull ImageView medal1Image,
            @NonNull ImageView medal2Image,
            @NonNull ImageView medal3Image,
            @NonNull ImageView medal4Image,
            @NonNull LinearLayout levelLayout,
            @NonNull LinearLayout timesLayout,
            @NonNull ProgressBar levelProgress,
            @NonNull TextView cancelText,
            @NonNull TextView descText,
            @NonNull TextView expiredText,
            @NonNull TextView getText,
            @NonNull TextView levelDescText,
            @NonNull TextView levelGetText,
            @NonNull TextView nameText,
            @NonNull ImageView medalV1Image,
            @NonNull ImageView medalV2Image,
            @NonNull ImageView medalV3Image) {
        this.rootView = rootView;
        this.medalView = medalView;
        this.medalLightImage = medalLightImage;
        this.labelImage = labelImage;
        this.lightBgImage = lightBgImage;
        this.medal1Image = medal1Image;
        this.medal2Image = medal2Image;
        this.medal3Image = medal3Image;
        this.medal4Image = medal4Image;
        this.levelLayout = levelLayout;
        this.timesLayout = timesLayout;
        this.levelProgress = levelProgress;
        this.cancelText = cancelText;
        this.descText = descText;
        this.expiredText = expiredText;
        this.getText = getText;
        this.levelDescText = levelDescText;
        this.levelGetText = levelGetText;
        this.nameText = nameText;
        this.medalV1Image = medalV1Image;
        this.medalV2Image = medalV2Image;
        this.medalV3Image = medalV3Image;
    }

    /**
     * Returns the same root view that bind received, so adding this to a window shows the whole
     * dialog layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach request, so the root gets no layout params from a parent and
     * is attached to nothing.
     */
    @NonNull
    public static MedalDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MedalDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs; the parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.mihaa_activity_medal_dtl_dialog, parent, false);
        // Attaching by hand afterward means parent must be non-null whenever attachToParent is
        // true; otherwise addView is called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up all 21 child views in a fixed order and returns a binding only when every one is
     * found. The first missing view ends the search with an exception.
     */
    @NonNull
    public static MedalDetailDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a check fails it still holds the ID of the view that was
        // not found.
        int id;
        // Every failed check falls out of the nested ifs to the break at the end of this block,
        // then to the error code after it; only full success returns from inside.
        missingId: {
            id = R.id.mihaa_apv_medal;
            // A null from ViewFinder.find counts as missing. A view found with the wrong type
            // throws ClassCastException from the cast instead of the missing-view error.
            RMSquareBtnManagerView medalView = (RMSquareBtnManagerView) ViewFinder.find(rootView, id);
            if (medalView != null) {
                id = R.id.mihaa_apv_medal_light;
                ImageView medalLightImage = (ImageView) ViewFinder.find(rootView, id);
                if (medalLightImage != null) {
                    id = R.id.mihaa_iv_label;
                    ImageView labelImage = (ImageView) ViewFinder.find(rootView, id);
                    if (labelImage != null) {
                        id = R.id.mihaa_iv_light_bg;
                        ImageView lightBgImage = (ImageView) ViewFinder.find(rootView, id);
                        if (lightBgImage != null) {
                            id = R.id.mihaa_iv_medal_1;
                            ImageView medal1Image = (ImageView) ViewFinder.find(rootView, id);
                            if (medal1Image != null) {
                                id = R.id.mihaa_iv_medal_2;
                                ImageView medal2Image = (ImageView) ViewFinder.find(rootView, id);
                                if (medal2Image != null) {
                                    id = R.id.mihaa_iv_medal_3;
                                    ImageView medal3Image = (ImageView) ViewFinder.find(rootView, id);
                                    if (medal3Image != null) {
                                        id = R.id.mihaa_iv_medal_4;
                                        ImageView medal4Image = (ImageView) ViewFinder.find(rootView, id);
                                        if (medal4Image != null) {
                                            id = R.id.mihaa_layout_level;
                                            LinearLayout levelLayout = (LinearLayout) ViewFinder.find(rootView, id);
                                            if (levelLayout != null) {
                                                id = R.id.mihaa_layout_times;
                                                LinearLayout timesLayout = (LinearLayout) ViewFinder.find(rootView, id);
                                                if (timesLayout != null) {
                                                    id = R.id.mihaa_pb_medal_level;
                                                    ProgressBar levelProgress = (ProgressBar) ViewFinder.find(rootView, id);
                                                    if (levelProgress != null) {
                                                        id = R.id.mihaa_tv_cancel;
                                                        TextView cancelText = (TextView) ViewFinder.find(rootView, id);
                                                        if (cancelText != null) {
                                                            id = R.id.mihaa_tv_medal_desc;
                                                            TextView descText = (TextView) ViewFinder.find(rootView, id);
                                                            if (descText != null) {
                                                                id = R.id.mihaa_tv_medal_expired;
                                                                TextView expiredText = (TextView) ViewFinder.find(rootView, id);
                                                                if (expiredText != null) {
                                                                    id = R.id.mihaa_tv_medal_get;
                                                                    TextView getText = (TextView) ViewFinder.find(rootView, id);
                                                                    if (getText != null) {
                                                                        id = R.id.mihaa_tv_medal_level_desc;
                                                                        TextView levelDescText = (TextView) ViewFinder.find(rootView, id);
                                                                        if (levelDescText != null) {
                                                                            id = R.id.mihaa_tv_medal_level_get;
                                                                            TextView levelGetText = (TextView) ViewFinder.find(rootView, id);
                                                                            if (levelGetText != null) {
                                                                                id = R.id.mihaa_tv_medal_name;
                                                                                TextView nameText = (TextView) ViewFinder.find(rootView, id);
                                                                                if (nameText != null) {
                                                                                    id = R.id.mihaa_v_medal_1;
                                                                                    ImageView medalV1Image = (ImageView) ViewFinder.find(rootView, id);
                                                                                    if (medalV1Image != null) {
                                                                                        id = R.id.mihaa_v_medal_2;
                                                                                        ImageView medalV2Image = (ImageView) ViewFinder.find(rootView, id);
                                                                                        if (medalV2Image != null) {
                                                                                            id = R.id.mihaa_v_medal_3;
                                                                                            ImageView medalV3Image = (ImageView) ViewFinder.find(rootView, id);
                                                                                            if (medalV3Image != null) {
                                                                                                // The root itself must be a ConstraintLayout. The
                                                                                                // cast runs only after all children are found and
                                                                                                // throws ClassCastException otherwise.
                                                                                                return new MedalDetailDialogBinding((ConstraintLayout) rootView,
                                                                                                        medalView, medalLightImage, labelImage, lightBgImage,
                                                                                                        medal1Image, medal2Image, medal3Image, medal4Image,
                                                                                                        levelLayout, timesLayout, levelProgress, cancelText,
                                                                                                        descText, expiredText, getText, levelDescText,
                                                                                                        levelGetText, nameText, medalV1Image, medalV2Image,
                                                                                                        medalV3Image);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, with id holding that lookup's ID.
            break missingId;
        }
        // Looks up the full resource name of the failing ID, so the message names the view rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException with that name appended, so callers never
        // get a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
