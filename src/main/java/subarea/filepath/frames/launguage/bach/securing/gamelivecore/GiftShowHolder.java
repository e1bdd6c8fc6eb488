/*
 * Fills one gift row, held in a GiveGiftItemBinding, from a MessageSession: sender name and
 * avatar, a fixed pro icon, a frame and background picked by the sender's noble level, and a
 * recipients line with an optional people count. bind is the public entry and runs the name,
 * bindNobleFrame, bindRecipients and the two image loads in that order. Each holder lazily builds
 * one set of display options and one icon span and reuses them on every bind. Dimension constants
 * are copied from Dimens2 at class load and exposed through static getters, which the Companion
 * methods forward to.
 */
package subarea.filepath.frames.launguage.bach.securing.gamelivecore;

import kotlin.text.StringsKt;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collection;
import java.util.List;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Dimens2;
import unnamed.DisplayOptions;
import unnamed.GiveGiftItemBinding;
import unnamed.ImageLoaderProxy;
import unnamed.ImageOptions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.MessageSession;
import unnamed.ResourceStrings;
import unnamed.ShowConfig;
import unnamed.ImageSpanFactory;
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;
import unnamed.ValueSupplierSwitch;
import unnamed.ViewVisibility;
import kotlin.collections.CollectionsKt;

public final class GiftShowHolder {
    /**
     * Shared instance whose getters call the static getters below, so both paths return the same
     * values.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * These are copied from Dimens2 when the class initializes and are not read again afterwards.
     */
    public static final int iconSize = Dimens2.iconSize;
    public static final int textSize = Dimens2.textSize;
    public static final int paddingSmall = Dimens2.paddingSmall;
    public static final int strokeWidth = Dimens2.strokeWidth;
    public static final int lineSpacing = Dimens2.lineSpacing;
    /**
     * paddingBig takes the value of paddingSmall, so getPaddingBig and getPaddingSmall return the
     * same number.
     */
    public static final int paddingBig = paddingSmall;
    /**
     * Kotlin's lazy computes the value on the first getValue call and caches it for this holder,
     * with the default mode guarding that first computation by a lock; the icon span below works
     * the same way.
     */
    public final Lazy requestOptionsHolder = LazyKt.lazy(new ValueSupplierSwitch(15));
    public final Lazy iconSpanHolder = LazyKt.lazy(new ValueSupplierSwitch(16));

    public static final class Companion {
        private Companion() {
        }

        public final int getPaddingBig() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return GiftShowHolder.getPaddingBig();
        }

        public final int getLineSpacing() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return GiftShowHolder.getLineSpacing();
        }

        /**
         * The marker argument is ignored; this only forwards to the private constructor so the
         * static Companion field can be built.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getIconSize() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return GiftShowHolder.getIconSize();
        }

        public final int getTextSize() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return GiftShowHolder.getTextSize();
        }

        public final int getPaddingSmall() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return GiftShowHolder.getPaddingSmall();
        }

        public final int getStrokeWidth() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return GiftShowHolder.getStrokeWidth();
        }
    }

    /**
     * A null sender name is shown as empty text; the avatar comes from the sender profile's avatar
     * URL, while the pro icon is the same drawable on every bind.
     */
    public final void bind(MessageSession info, GiveGiftItemBinding viewBind) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(viewBind, "viewBind");
        TextView giftName = viewBind.giftName;
        String name = info.getUserInfo().getName();
        giftName.setText(name == null ? "" : name);
        bindNobleFrame(info, viewBind);
        bindRecipients(info, viewBind);
        ImageLoaderProxy.getInstance().displayInImageView(info.getUserInfo().getProfile().getAvatarUrl(), viewBind.showerIcon);
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_rebate_coins_pro_icon, viewBind.proIcon);
    }

    /**
     * The people count is set only when the session has pending gifts; with none, giftNumOnce
     * keeps its earlier text and visibility. The content line is rebuilt on every call.
     */
    private final void bindRecipients(MessageSession info, GiveGiftItemBinding viewBind) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Collection pending = info.getPending();
        if (pending != null && !pending.isEmpty()) {
            // The list is known non-empty here, so this returns the first pending gift, which may
            // itself be null.
            ShowConfig gift = CollectionsKt.getOrNull(info.getPending(), 0);
            int peopleNum = 0;
            // Receivers of the first gift are stored as a comma-separated list.
            if (gift != null && gift.receiverIds != null) {
                // Kotlin's split keeps empty parts and limit 0 means no limit. Example: "11,22,33"
                // gives 3, "11" gives 1, and "11,22," gives 3 because the trailing empty part
                // counts.
                List<String> list = StringsKt.split(gift.receiverIds, new String[]{","}, false, 0);
                if (list != null) {
                    peopleNum = list.size();
                }
            }
            viewBind.giftNumOnce.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_num_people), Integer.valueOf(peopleNum)));
            TextView textView = viewBind.giftNumOnce;
            Intrinsics.checkNotNullExpressionValue(textView, "mihaaItemShowgiftNumOnce");
            // Shown only when the first pending gift has sendType 2 and peopleNum is above 1; e.g.
            // receivers "11,22" with sendType 2 show the count, while a single receiver hides it.
            ViewVisibility.setVisible(textView, ((ShowConfig) info.getPending().get(0)).sendType == 2 && peopleNum > 1);
        }
        TextView content = viewBind.content;
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf("");
        // A receiver id above zero means one named receiver; zero or negative falls back to one of
        // two resource strings, chosen by isFirstPending().
        if (info.getToUserInfo().getUserId() > 0) {
            builder.append(info.getToUserInfo().getName());
        } else if (info.isFirstPending()) {
            builder.append(ResourceStrings.getString(R.string.mihaa_all_mic));
        } else {
            builder.append(ResourceStrings.getString(R.string.mihaa_kroom_gift_multiple_people_new));
        }
        // Both inserts go to index 0, so the icon span inserted second ends up first: the result
        // reads icon, then the decoded string, then the receiver text.
        builder.insert(0, StringDecoder.decode("Tw===")).insert(0, getIconSpan());
        content.setText(builder);
    }

    /**
     * Levels are tested from the top down, and each level from 1 upward loads its own avatar frame
     * into avatarFrame and its own background, with the shared display options, into background.
     */
    private final void bindNobleFrame(MessageSession info, GiveGiftItemBinding viewBind) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int nobleId = info.getUserInfo().getProfile().nobleLevel;
        ImageView avatarFrame = viewBind.avatarFrame;
        Intrinsics.checkNotNullExpressionValue(avatarFrame, "mihaaIvAvatatFrame");
        ImageView imageView = viewBind.background;
        Intrinsics.checkNotNullExpressionValue(imageView, "mihaaImageBg");
        // Levels 7 and above share the top frame.
        if (nobleId >= 7) {
            ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_gift_avatar_noble_lv7, avatarFrame);
            ImageLoaderProxy.getInstance().displayWithCallback(R.drawable.mihaa_kroom_gift_noble_lv7, imageView, getRequestOptions());
            return;
        }
        if (nobleId == 6) {
            ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_gift_avatar_noble_lv6, avatarFrame);
            ImageLoaderProxy.getInstance().displayWithCallback(R.drawable.mihaa_kroom_gift_noble_lv6, imageView, getRequestOptions());
            return;
        }
        if (nobleId == 5) {
            ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_gift_avatar_noble_lv5, avatarFrame);
            ImageLoaderProxy.getInstance().displayWithCallback(R.drawable.mihaa_kroom_gift_noble_lv5, imageView, getRequestOptions());
            return;
        }
        if (nobleId == 4) {
            ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_gift_avatar_noble_lv4, avatarFrame);
            ImageLoaderProxy.getInstance().displayWithCallback(R.drawable.mihaa_kroom_gift_noble_lv4, imageView, getRequestOptions());
            return;
        }
        if (nobleId == 3) {
            ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_gift_avatar_noble_lv3, avatarFrame);
            ImageLoaderProxy.getInstance().displayWithCallback(R.drawable.mihaa_kroom_gift_noble_lv3, imageView, getRequestOptions());
            return;
        }
        if (nobleId == 2) {
            ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_gift_avatar_noble_lv2, avatarFrame);
            ImageLoaderProxy.getInstance().displayWithCallback(R.drawable.mihaa_kroom_gift_noble_lv2, imageView, getRequestOptions());
        } else if (nobleId == 1) {
            ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_gift_avatar_noble_lv1, avatarFrame);
            ImageLoaderProxy.getInstance().displayWithCallback(R.drawable.mihaa_kroom_gift_noble_lv1, imageView, getRequestOptions());
        } else {
            // Only this branch, reached for level 0 or below, cancels loads on both views, clears
            // the frame's background and loads no frame drawable; the background still gets the
            // generic image.
            ImageLoaderProxy.getInstance().cancelDisplay(avatarFrame);
            ImageLoaderProxy.getInstance().cancelDisplay(imageView);
            avatarFrame.setBackground(null);
            ImageLoaderProxy.getInstance().displayWithCallback(R.drawable.mihaa_kroom_gift_noble_other, imageView, getRequestOptions());
        }
    }

    /**
     * Returns the cached options; the first call triggers the holder's initializer.
     */
    private final DisplayOptions getRequestOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (DisplayOptions) this.requestOptionsHolder.getValue();
    }

    private final Spannable getIconSpan() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Spannable) this.iconSpanHolder.getValue();
    }

    public static final int getLineSpacing() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return lineSpacing;
    }

    public static final int getPaddingBig() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return paddingBig;
    }

    public static final int getIconSize() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return iconSize;
    }

    public static final int getTextSize() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return textSize;
    }

    public static final int getPaddingSmall() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return paddingSmall;
    }

    public static final int getStrokeWidth() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return strokeWidth;
    }

    // Entry point for the lazy initializer of requestOptionsHolder.
    public static DisplayOptions newRequestOptions() {
        return buildRequestOptions();
    }

    // Entry point for the lazy initializer of iconSpanHolder.
    public static Spannable newIconSpan() {
        return buildIconSpan();
    }

    /**
     * The RTL flag is read each time this runs; the same drawable is passed for both drawable
     * arguments and Dimens2.strokeWidth for both size arguments.
     */
    private static final Spannable buildIconSpan() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ImageSpanFactory.create(R.drawable.mihaa_kroom_gift_show_icon, Dimens2.strokeWidth, Dimens2.strokeWidth, R.drawable.mihaa_kroom_gift_show_icon, UserBadgeUtils.isRtl());
    }

    /**
     * Each call builds a fresh DisplayOptions from ImageOptions.create(true), reading the RTL flag
     * at that moment.
     */
    private static final DisplayOptions buildRequestOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ImageOptions.create(true).setLayoutRtl(UserBadgeUtils.isRtl()).setSize(Integer.MIN_VALUE, Integer.MIN_VALUE).build();
    }
}
