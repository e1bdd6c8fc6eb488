/*
 * A FrameLayout that inflates a wealth-level badge and shows, for an integer level, a matching
 * icon, background and formatted text. Companion maps a level to drawables in steps of ten through
 * iconResForLevel and backgroundResForLevel. The same mapping builds RankLabelItem values for
 * callers that need the data without a view. bindLevel applies the mapping to this view, while
 * setContent takes ready-made resources and text.
 */
package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RankLabelItem;
import unnamed.StringDecoder;

public final class WealthLevelView extends FrameLayout {

    /**
     * Both static fields refer to one instance; every static entry point delegates to it.
     */
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;

    /**
     * These views come from findViewById and may be null if the layout lacks the id, which is why
     * every setter checks them.
     */
    public final View backgroundView;
    public final ImageView iconView;
    public final TextView levelText;

    public WealthLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as root attaches the layout's views directly to this frame before
        // they are looked up.
        View.inflate(context, R.layout.mihaa_layout_user_title_wealth_level, this);
        backgroundView = findViewById(R.id.mihaa_ll_root);
        iconView = findViewById(R.id.mihaa_ivWealth);
        levelText = findViewById(R.id.mihaa_tvWealthLevel);
    }

    public WealthLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public WealthLevelView(@NonNull Context context) {
        this(context, null, 0);
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; for example,
     * mask 6 becomes (context, null, 0).
     */
    public WealthLevelView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Gives the same result as createLevelInfo below; both go through the companion.
     */
    public static final RankLabelItem getLevelInfo(int level) {
        return companion.createLevelInfo(level);
    }

    public static final RankLabelItem createLevelInfo(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return companion.createLevelInfo(level);
    }

    /**
     * A null text is shown as an empty string.
     */
    public final void setContent(int iconRes, int bgRes, @Nullable String text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (iconView != null) {
            iconView.setImageResource(iconRes);
        }
        if (backgroundView != null) {
            backgroundView.setBackgroundResource(bgRes);
        }
        if (levelText != null) {
            levelText.setText(text != null ? text : "");
        }
    }

    public final void bindLevel(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Companion companion = WealthLevelView.companion;
        if (iconView != null) {
            iconView.setImageResource(companion.iconResForLevel(level));
        }
        if (backgroundView != null) {
            backgroundView.setBackgroundResource(companion.backgroundResForLevel(level));
        }
        if (levelText != null) {
            // Uses the same format as Companion.createLevelInfo, so the badge text matches the
            // RankLabelItem text for a level.
            levelText.setText(StringDecoder.format("AhsPTw8wVF8IUg===", level));
        }
    }

    public static final class Companion {
        /**
         * Private, so the two static fields hold the only instance.
         */
        private Companion() {
        }

        public final RankLabelItem createLevelLabel(int level) {
            return createLevelInfo(level);
        }

        public final RankLabelItem createItem(int level) {
            return createLevelInfo(level);
        }

        /**
         * Combines the icon, background and formatted text for a level into one RankLabelItem,
         * with 1 as its last argument.
         */
        public final RankLabelItem createLevelInfo(int level) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            int iconRes = iconResForLevel(level);
            int bgRes = backgroundResForLevel(level);
            String text = StringDecoder.format("AhsPTw8wVF8IUg===", level);
            return new RankLabelItem(iconRes, bgRes, text, 1);
        }

        public final int iconResForLevel(int level) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Thresholds are tested from highest to lowest and the first match wins: 0 or below
            // gives lv_no, 1 to 9 gives lv0, 10 to 19 gives lv1, and 160 or more gives lv16; for
            // example 57 fails the check at 60 and passes at 50, giving lv5.
            return level >= 160 ? R.drawable.mihaa_user_wealth_lv16 :
                    level >= 150 ? R.drawable.mihaa_user_wealth_lv15 :
                            level >= 140 ? R.drawable.mihaa_user_wealth_lv14 :
                                    level >= 130 ? R.drawable.mihaa_user_wealth_lv13 :
                                            level >= 120 ? R.drawable.mihaa_user_wealth_lv12 :
                                                    level >= 110 ? R.drawable.mihaa_user_wealth_lv11 :
                                                            level >= 100 ? R.drawable.mihaa_user_wealth_lv10 :
                                                                    level >= 90 ? R.drawable.mihaa_user_wealth_lv9 :
                                                                            level >= 80 ? R.drawable.mihaa_user_wealth_lv8 :
                                                                                    level >= 70 ? R.drawable.mihaa_user_wealth_lv7 :
                                                                                            level >= 60 ? R.drawable.mihaa_user_wealth_lv6 :
                                                                                                    level >= 50 ? R.drawable.mihaa_user_wealth_lv5 :
                                                                                                            level >= 40 ? R.drawable.mihaa_user_wealth_lv4 :
                                                                                                                    level >= 30 ? R.drawable.mihaa_user_wealth_lv3 :
                                                                                                                            level >= 20 ? R.drawable.mihaa_user_wealth_lv2 :
                                                                                                                                    level >= 10 ? R.drawable.mihaa_user_wealth_lv1 :
                                                                                                                                            level > 0 ? R.drawable.mihaa_user_wealth_lv0 :
                                                                                                                                                    R.drawable.mihaa_user_wealth_lv_no;
        }

        private final int backgroundResForLevel(int level) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Uses the same thresholds as iconResForLevel, so changes must be made in both to keep
            // each icon paired with its background.
            return level >= 160 ? R.drawable.mihaa_bg_user_wealth_lv16 :
                    level >= 150 ? R.drawable.mihaa_bg_user_wealth_lv15 :
                            level >= 140 ? R.drawable.mihaa_bg_user_wealth_lv14 :
                                    level >= 130 ? R.drawable.mihaa_bg_user_wealth_lv13 :
                                            level >= 120 ? R.drawable.mihaa_bg_user_wealth_lv12 :
                                                    level >= 110 ? R.drawable.mihaa_bg_user_wealth_lv11 :
                                                            level >= 100 ? R.drawable.mihaa_bg_user_wealth_lv10 :
                                                                    level >= 90 ? R.drawable.mihaa_bg_user_wealth_lv9 :
                                                                            level >= 80 ? R.drawable.mihaa_bg_user_wealth_lv8 :
                                                                                    level >= 70 ? R.drawable.mihaa_bg_user_wealth_lv7 :
                                                                                            level >= 60 ? R.drawable.mihaa_bg_user_wealth_lv6 :
                                                                                                    level >= 50 ? R.drawable.mihaa_bg_user_wealth_lv5 :
                                                                                                            level >= 40 ? R.drawable.mihaa_bg_user_wealth_lv4 :
                                                                                                                    level >= 30 ? R.drawable.mihaa_bg_user_wealth_lv3 :
                                                                                                                            level >= 20 ? R.drawable.mihaa_bg_user_wealth_lv2 :
                                                                                                                                    level >= 10 ? R.drawable.mihaa_bg_user_wealth_lv1 :
                                                                                                                                            level > 0 ? R.drawable.mihaa_bg_user_wealth_lv0 :
                                                                                                                                                    R.drawable.mihaa_bg_user_wealth_lv_no;
        }
    }
}
