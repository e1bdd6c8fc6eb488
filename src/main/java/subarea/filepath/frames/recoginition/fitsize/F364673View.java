/*
 * Shows a user's level label inside an inflated layout that has an animation icon, a shimmer
 * layout, a text view and a background view. A positive level takes the styled path: applyLabel
 * picks gradient colors, a stroke color, shimmer colors and an animation asset for that level,
 * then posts applyLevelStyle to size and paint the views later. A level of zero or less takes the
 * plain path: it hides the icon, clears padding, margins, background and shimmer, and shows only
 * the text, which can be formatted into a prefix string resource. bindRecord turns a FeedItem into
 * one of these two calls. The dimension fields are shared state that the posted task reads only
 * when it runs, so a call to resetDimens made before then still changes the pending layout.
 */
package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.forumforward.ShimmerConfig;
import subarea.filepath.frames.recoginition.forumforward.TVSSharePanelManagerDelegateLayout;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.Dimens2;
import unnamed.GradientBuilder;
import unnamed.RankLabelItem;
import unnamed.UidViewBinding;
import unnamed.ViewVisibility;
import unnamed.UserBadgeUtils;
import unnamed.FeedItem;

public final class F364673View extends FrameLayout {
    /**
     * A single shared instance; the static createItem sends its calls here.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Inflated and attached to this view in the constructor; every child view is reached through
     * it.
     */
    public final UidViewBinding binding;
    /**
     * Pixel size of the animation icon, used for both its width and its height, and halved to
     * offset and pad the shimmer layout.
     */
    public float badgeWidth;
    /**
     * Pixel height of the shimmer layout; half of it is the radius of the rounded corners.
     */
    public float badgeHeight;
    public float cornerRadius;
    public float paddingEnd;
    /**
     * Used as is for a levelled label and plus 2 for a plain one.
     */
    public float textSize;
    /**
     * The last styling task posted by applyLabel, kept so that the next call can cancel it before
     * it runs.
     */
    private Runnable levelStyleTask;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a list item of type and viewType 9 whose targetId repeats the level; a null
         * levelTag becomes an empty title, so title is never null.
         */
        public final RankLabelItem newItem(int level, String levelTag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            RankLabelItem data = new RankLabelItem();
            data.type = 9;
            data.viewType = 9;
            data.level = level;
            data.targetId = level;
            data.title = levelTag == null ? "" : levelTag;
            return data;
        }
    }

    public F364673View(Context context) {
        // Mask 6 sets both bits, so the delegating constructor drops the attributes and uses
        // defStyle 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public static void bindRecord$default(F364673View uidLevel, FeedItem userProfile2, boolean isOwner, int paramInt, Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Bit 2 of the mask replaces the passed flag with true, so bind(profile) always calls
        // bindRecord(profile, true) even though it passes false.
        if ((paramInt & 2) != 0) {
            isOwner = true;
        }
        uidLevel.bindRecord(userProfile2, isOwner);
    }

    public F364673View(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the passed attributes but forces defStyle to 0.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public F364673View(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit swaps its argument for the default: bit 2 gives null attributes and
        // bit 4 gives defStyle 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public F364673View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The last argument true attaches the inflated layout to this FrameLayout as its child.
        UidViewBinding viewBinding = UidViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = viewBinding;
        // Default badge: about 18.67dp wide and 14dp tall, with a corner radius of about 0.67dp
        // and 6dp of end padding, all stored in pixels.
        this.badgeWidth = Dimens2.dpToPx(18.67f);
        this.badgeHeight = Dimens2.dpToPx(14.0f);
        this.cornerRadius = Dimens2.dpToPx(0.67f);
        this.paddingEnd = Dimens2.dpToPx(6.0f);
        // Result is not kept.
        Dimens2.dpToPx(0.33f);
        // textSize is in dp.
        this.textSize = 10.0f;
        // Matches the stored textSize; the label methods reapply the size they need later.
        this.binding.uidText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
    }

    public static final RankLabelItem createItem(int level, String levelTag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Companion.newItem(level, levelTag);
    }

    // Sizes the badge views and applies the gradient, animation and shimmer of a level.
    private static void applyLevelStyle(F364673View view, UidViewBinding viewBinding, Ref.ObjectRef levelSvgaIconRes, String displayText, Ref.IntRef levelShimmerBaseColor, Ref.IntRef levelShimmerHighlightColor, Ref.ObjectRef levelFontBgColors, Ref.IntRef levelFontBgStrokeColor) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A layout direction of 1 is right-to-left; this flips both the gradient direction and the
        // side that gets rounded corners.
        boolean isRtl = view.getLayoutDirection() == 1;
        ViewGroup.LayoutParams layoutParams = viewBinding.svgaView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = (int) view.badgeWidth;
        }
        VSVoiceBusinessUIDataSourceView svgaView = viewBinding.svgaView;
        ViewGroup.LayoutParams layoutParams2 = svgaView.getLayoutParams();
        if (layoutParams2 != null) {
            // Assigns badgeWidth, not badgeHeight, to the icon's height.
            layoutParams2.height = (int) view.badgeWidth;
        }
        TVSSharePanelManagerDelegateLayout shimmerLayout = viewBinding.shimmerLayout;
        ViewGroup.LayoutParams layoutParams3 = shimmerLayout.getLayoutParams();
        if (layoutParams3 != null) {
            layoutParams3.height = (int) view.badgeHeight;
        }
        float textSize = view.textSize;
        TextView textView = viewBinding.uidText;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // The start padding is half the badge width plus 3dp. By default that is about 9.3dp plus
        // 3dp; after resetDimens it is 15dp plus 3dp.
        shimmerLayout.setPaddingRelative(((int) (view.badgeWidth / 2.0f)) + Dimens2.dpToPxInt(3.0f), 0, (int) view.paddingEnd, 0);
        ViewGroup.LayoutParams layoutParams4 = shimmerLayout.getLayoutParams();
        // Margins are changed only when the parent gives RelativeLayout params; with any other
        // params the shimmer layout keeps its margins.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams4 instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams4 : null;
        if (marginLayoutParams != null) {
            // Moves the shimmer layout half a badge width in from the start. The other three
            // margins are zeroed so that no earlier values remain.
            marginLayoutParams.setMarginStart((int) (view.badgeWidth / 2.0f));
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.setMarginEnd(0);
            marginLayoutParams.bottomMargin = 0;
        }
        ImageView background = viewBinding.uidBackground;
        // Rounds the corners by half the badge height, taken from badgeHeight. Left-to-right
        // layouts pass the radius as the second and fourth arguments, right-to-left layouts as the
        // first and third, so the rounded side follows the text direction.
        GradientBuilder.builder.with(background)
                .gradient((int[]) levelFontBgColors.element, isRtl ? GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT, 0, 0.0f, (int) view.cornerRadius, levelFontBgStrokeColor.element)
                .corners(isRtl ? view.badgeHeight / 2.0f : 0.0f, isRtl ? 0.0f : view.badgeHeight / 2.0f, isRtl ? view.badgeHeight / 2.0f : 0.0f, !isRtl ? view.badgeHeight / 2.0f : 0.0f);
        // Loads whichever asset path applyLabel chose for the level.
        svgaView.loadAsset((String) levelSvgaIconRes.element);
        // A null display text is shown as an empty string.
        textView.setText(displayText != null ? displayText : "");
        shimmerLayout.showShimmer(true);
        // Starts from the shimmer the layout already has, so only the base and highlight colors
        // change and its other settings are kept.
        ShimmerConfig.ColorBuilder shimmerBuilder = new ShimmerConfig.ColorBuilder();
        shimmerBuilder.copyFrom(shimmerLayout.getShimmer());
        shimmerBuilder.setBaseColor(levelShimmerBaseColor.element);
        shimmerBuilder.setHighlightColor(levelShimmerHighlightColor.element);
        shimmerLayout.setShimmer(shimmerBuilder.build());
        // The shimmer is shown, rebuilt and then restarted, so the new colors take effect at once.
        shimmerLayout.startShimmer();
    }

    private final void initDimens(float badgeWidthDp, float cornerRadiusDp, float textSizeSp, float spacingDp, float paddingEndDp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.badgeWidth = Dimens2.dpToPx(badgeWidthDp);
        // Height is always three quarters of the width. For 30dp this gives 22.5dp.
        this.badgeHeight = this.badgeWidth * 0.75f;
        this.cornerRadius = Dimens2.dpToPx(cornerRadiusDp);
        // Stored as given and later applied in dip units, not converted to pixels.
        this.textSize = textSizeSp;
        // Result is not kept.
        Dimens2.dpToPx(spacingDp);
        this.paddingEnd = Dimens2.dpToPx(paddingEndDp);
    }

    public final void resetDimens() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Switches to a larger badge: 30dp wide, 22.5dp tall, 1dp corners, text size 15 and 9dp of
        // end padding.
        initDimens(30.0f, 1.0f, 15.0f, 0.5f, 9.0f);
    }

    public final void setLabel(int level, String levelTag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        applyLabel(level, levelTag, true);
    }

    public final void applyLabel(int level, String levelTag, boolean showPrefix) {
        String text;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        UidViewBinding viewBinding = this.binding;
        // Cancels any styling task that has not run yet, so a slower earlier call cannot paint
        // over this label.
        removeCallbacks(levelStyleTask);
        if (level > 0) {
            VSVoiceBusinessUIDataSourceView svgaView = viewBinding.svgaView;
            if (svgaView != null) {
                ViewVisibility.show(svgaView);
            }
            // The chosen values are held in Ref holders and passed to the posted task.
            Ref.ObjectRef levelFontBgColors = new Ref.ObjectRef<>();
            Ref.IntRef levelFontBgStrokeColor = new Ref.IntRef();
            Ref.IntRef levelShimmerHighlightColor = new Ref.IntRef();
            // These default shimmer colors are kept for levels 1 to 8; only level 9 and higher
            // replace them.
            levelShimmerHighlightColor.element = Color.parseColor(StringDecoder.decode("TDQhaCgpMVoW="));
            Ref.IntRef levelShimmerBaseColor = new Ref.IntRef();
            levelShimmerBaseColor.element = Color.parseColor(StringDecoder.decode("TDQhaChWQl0a="));
            Ref.ObjectRef levelSvgaIconRes = new Ref.ObjectRef<>();
            levelSvgaIconRes.element = "";
            // Each level from 1 to 9 has its own two or three gradient stops, stroke color and
            // asset path.
            switch (level) {
                case 1:
                    levelFontBgColors.element = new int[]{Color.parseColor(StringDecoder.decode("TDQhHlZYNFYX=")), Color.parseColor(StringDecoder.decode("TDQhGV0sRioZ="))};
                    levelFontBgStrokeColor.element = Color.parseColor(StringDecoder.decode("TDQhG1stRS1s="));
                    levelSvgaIconRes.element = StringDecoder.decode("HAQAT0ECHgZPAjYQDxVAHw5GDw4oG0cHNgIJHgstCVsDDRIccQ8fOldfHAQATw===");
                    break;
                case 2:
                    levelFontBgColors.element = new int[]{Color.parseColor(StringDecoder.decode("TDQhHF9aQC8X=")), Color.parseColor(StringDecoder.decode("TDQhGVotTitq="))};
                    levelFontBgStrokeColor.element = Color.parseColor(StringDecoder.decode("TDQhGisuNihr="));
                    levelSvgaIconRes.element = StringDecoder.decode("HAQAT0ECHgZPAjYQDxVAHw5GDw4oG0cHNgIJHgstCVsDDRIccQ8fOlRfHAQATw===");
                    break;
                case 3:
                    levelFontBgColors.element = new int[]{Color.parseColor(StringDecoder.decode("TDQhHl5YRlpq=")), Color.parseColor(StringDecoder.decode("TDQhHS8sQVcX=")), Color.parseColor(StringDecoder.decode("TDQhHlwtNVYe="))};
                    levelFontBgStrokeColor.element = Color.parseColor(StringDecoder.decode("TDQhHyosT1cc="));
                    levelSvgaIconRes.element = StringDecoder.decode("HAQAT0ECHgZPAjYQDxVAHw5GDw4oG0cHNgIJHgstCVsDDRIccQ8fOlVfHAQATw===");
                    break;
                case 4:
                    levelFontBgColors.element = new int[]{Color.parseColor(StringDecoder.decode("TDQhHVtdNldt=")), Color.parseColor(StringDecoder.decode("TDQhFllXRCtq="))};
                    levelFontBgStrokeColor.element = Color.parseColor(StringDecoder.decode("TDQhFltXNSgb="));
                    levelSvgaIconRes.element = StringDecoder.decode("HAQAT0ECHgZPAjYQDxVAHw5GDw4oG0cHNgIJHgstCVsDDRIccQ8fOlJfHAQATw===");
                    break;
                case 5:
                    levelFontBgColors.element = new int[]{Color.parseColor(StringDecoder.decode("TDQhGFteRS1v=")), Color.parseColor(StringDecoder.decode("TDQhbVpeMiht="))};
                    levelFontBgStrokeColor.element = Color.parseColor(StringDecoder.decode("TDQhbF1aNCho="));
                    levelSvgaIconRes.element = StringDecoder.decode("HAQAT0ECHgZPAjYQDxVAHw5GDw4oG0cHNgIJHgstCVsDDRIccQ8fOlNfHAQATw===");
                    break;
                case 6:
                    levelFontBgColors.element = new int[]{Color.parseColor(StringDecoder.decode("TDQhGCtfRi8b=")), Color.parseColor(StringDecoder.decode("TDQhai9fRysb=")), Color.parseColor(StringDecoder.decode("TDQha1dfRiod="))};
                    levelFontBgStrokeColor.element = Color.parseColor(StringDecoder.decode("TDQhaCheQCob="));
                    levelSvgaIconRes.element = StringDecoder.decode("HAQAT0ECHgZPAjYQDxVAHw5GDw4oG0cHNgIJHgstCVsDDRIccQ8fOlBfHAQATw===");
                    break;
                case 7:
                    levelFontBgColors.element = new int[]{Color.parseColor(StringDecoder.decode("TDQhbVtfQlkW=")), Color.parseColor(StringDecoder.decode("TDQhaFZbNSoc="))};
                    levelFontBgStrokeColor.element = Color.parseColor(StringDecoder.decode("TDQhaCgrTl4e="));
                    levelSvgaIconRes.element = StringDecoder.decode("HAQAT0ECHgZPAjYQDxVAHw5GDw4oG0cHNgIJHgstCVsDDRIccQ8fOlFfHAQATw===");
                    break;
                case 8:
                    levelFontBgColors.element = new int[]{Color.parseColor(StringDecoder.decode("TDQhFipfRV4c=")), Color.parseColor(StringDecoder.decode("TDQhaChYQ18e="))};
                    levelFontBgStrokeColor.element = Color.parseColor(StringDecoder.decode("TDQhaCgrTl4e="));
                    levelSvgaIconRes.element = StringDecoder.decode("HAQAT0ECHgZPAjYQDxVAHw5GDw4oG0cHNgIJHgstCVsDDRIccQ8fOl5fHAQATw===");
                    break;
                case 9:
                    levelFontBgColors.element = new int[]{Color.parseColor(StringDecoder.decode("TDQhbFlfRF4d=")), Color.parseColor(StringDecoder.decode("TDQhaFtaMl4e=")), Color.parseColor(StringDecoder.decode("TDQhaF8tNF5q="))};
                    levelFontBgStrokeColor.element = Color.parseColor(StringDecoder.decode("TDQhaCgrTl4e="));
                    levelShimmerHighlightColor.element = Color.parseColor(StringDecoder.decode("TDQhayspMV4e="));
                    levelShimmerBaseColor.element = Color.parseColor(StringDecoder.decode("TDQhaFYtNFgX="));
                    levelSvgaIconRes.element = StringDecoder.decode("HAQAT0ECHgZPAjYQDxVAHw5GDw4oG0cHNgIJHgstCVsDDRIccQ8fOl9fHAQATw===");
                    break;
                // Holds exactly the values of case 9, so any level above 9 looks like level 9.
                default:
                    levelFontBgColors.element = new int[]{Color.parseColor(StringDecoder.decode("TDQhbFlfRF4d=")), Color.parseColor(StringDecoder.decode("TDQhaFtaMl4e=")), Color.parseColor(StringDecoder.decode("TDQhaF8tNF5q="))};
                    levelFontBgStrokeColor.element = Color.parseColor(StringDecoder.decode("TDQhaCgrTl4e="));
                    levelShimmerHighlightColor.element = Color.parseColor(StringDecoder.decode("TDQhayspMV4e="));
                    levelShimmerBaseColor.element = Color.parseColor(StringDecoder.decode("TDQhaFYtNFgX="));
                    levelSvgaIconRes.element = StringDecoder.decode("HAQAT0ECHgZPAjYQDxVAHw5GDw4oG0cHNgIJHgstCVsDDRIccQ8fOl9fHAQATw===");
                    break;
            }
            // Defers styling to a later run on the view's message queue. The task reads the
            // dimension fields when it runs, not when it is posted.
            post(levelStyleTask = () -> applyLevelStyle(this, viewBinding, levelSvgaIconRes, levelTag, levelShimmerBaseColor, levelShimmerHighlightColor, levelFontBgColors, levelFontBgStrokeColor));
        } else {
            VSVoiceBusinessUIDataSourceView svgaView = viewBinding.svgaView;
            ViewVisibility.hide(svgaView);
            TVSSharePanelManagerDelegateLayout shimmerLayout = viewBinding.shimmerLayout;
            ViewGroup.LayoutParams layoutParams = shimmerLayout.getLayoutParams();
            if (layoutParams != null) {
                // Undoes the fixed badge height a levelled label sets.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // Without a badge the text is 2dp larger than the levelled text: 12dp by default, or
            // 17dp after resetDimens.
            float textSize = this.textSize + 2.0f;
            TextView textView = viewBinding.uidText;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            // With showPrefix, the tag (or an empty string for null) is formatted into the prefix
            // resource; without it the raw tag is shown. The levelled branch never uses this flag.
            if (showPrefix) {
                String text2 = ResourceStrings.getString(R.string.mihaa_uid);
                if (levelTag != null) {
                    text = levelTag;
                } else {
                    text = "";
                }
                text = UserBadgeUtils.formatSafe(text2, text);
            } else {
                if (levelTag != null) {
                    text = levelTag;
                } else {
                    text = "";
                }
            }
            textView.setText(text);
            // Removes the offsets the levelled path adds, so the text starts at the layout's edge.
            shimmerLayout.setPaddingRelative(0, 0, 0, 0);
            ViewGroup.LayoutParams layoutParams2 = shimmerLayout.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams2 instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams2 : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.setMarginStart(0);
                marginLayoutParams.topMargin = 0;
                marginLayoutParams.setMarginEnd(0);
                marginLayoutParams.bottomMargin = 0;
            }
            // Resource 0 removes the background of the background view.
            viewBinding.uidBackground.setBackgroundResource(0);
            // Hides the shimmer, matching the showShimmer call in the levelled path.
            shimmerLayout.hideShimmer();
        }
    }

    public final void bind(FeedItem profile) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Sends mask 2, so the prefix flag becomes true.
        bindRecord$default(this, profile, false, 2, null);
    }

    public final void bindRecord(FeedItem profile, boolean showPrefix) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null profile leaves the view unchanged.
        if (profile != null) {
            FeedItem.TimeInfo timeInfo = profile.timeInfo;
            if (timeInfo != null) {
                int level = timeInfo.count;
                // A missing timeInfo or a count of zero or less falls through to the plain label.
                if (level > 0) {
                    // The count is the level, and timeInfo.content becomes the label text.
                    applyLabel(level, timeInfo.content, showPrefix);
                    return;
                }
            }
            // Level 0 selects the plain branch, with maxText as the text.
            applyLabel(0, profile.maxText, showPrefix);
        }
    }

    public final void setLevelTextColor(int colorRes) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView textView = this.binding.uidText;
        Context context = getContext();
        // colorRes is a color resource id, resolved with this view's context.
        textView.setTextColor(ResourceStrings.getColor(context, colorRes));
    }
}
