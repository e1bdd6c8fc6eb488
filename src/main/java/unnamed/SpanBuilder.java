package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Size;

import androidx.core.content.ContextCompat;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * Spannable texts: build(text, kind, size) draws a number as images, one image span per character
 * (as CoinRebateHolder does): kind 1 takes the rebate coin digits, any other kind the super reward
 * digits, each image size's width by its height; build(text, span) sets one span over the text.
 */
public final class SpanBuilder {
    public static final SpanBuilder INSTANCE = new SpanBuilder();

    private SpanBuilder() {
    }

    /** The text with span set over all of it (UserMention's @-mention). */
    public static Spannable build(String text, Object span) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public Spannable build(String text, int kind, Size size) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            int icon = kind == 1 ? UserBadgeUtils.getRebateCoinsIcon(ch) : UserBadgeUtils.getRebateSuperRewardIcon(ch);
            SpannableStringBuilder one = new SpannableStringBuilder(String.valueOf(ch));
            Drawable drawable = ContextCompat.getDrawable(SnsCapaAlbumExport.requireInstance(), icon);
            if (drawable != null) {
                drawable.setBounds(0, 0, size.getWidth(), size.getHeight());
                one.setSpan(new ImageSpan(drawable), 0, one.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append(one);
        }
        return builder;
    }
}
