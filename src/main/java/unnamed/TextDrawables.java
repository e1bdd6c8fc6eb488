package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Emoji in texts. The picker offers COUNT emojis, index 0 to COUNT - 1, each one the Unicode emoji
 * at FIRST_EMOJI + index (the picker's index COUNT is its delete key). A text is shown with each of
 * its emojis set to the given size in dp.
 */
public final class TextDrawables {
    public static final int FIRST_EMOJI = 0x1F600;
    public static final int COUNT = 141;

    private TextDrawables() {
    }

    /**
     * One key of the emoji picker: its index and the emoji text it inserts ("" for the delete key).
     */
    public static final class EmojiItem {
        public final int index;
        public final String symbol;

        public EmojiItem(int index) {
            this.index = index;
            this.symbol = index >= 0 && index < COUNT ? new String(Character.toChars(FIRST_EMOJI + index)) : "";
        }
    }

    /**
     * The emoji symbol as text to insert, at sizeDp.
     */
    public static CharSequence createSpan(Context context, String symbol, int index, int sizeDp) {
        SpannableString span = new SpannableString(symbol);
        span.setSpan(new AbsoluteSizeSpan(sizeDp, true), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The text with each picker emoji in it set to sizeDp. A null text gives "".
     */
    public static CharSequence render(Context context, CharSequence text, int sizeDp) {
        if (text == null) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int i = 0;
        while (i < text.length()) {
            int codePoint = Character.codePointAt(text, i);
            int length = Character.charCount(codePoint);
            if (codePoint >= FIRST_EMOJI && codePoint < FIRST_EMOJI + COUNT) {
                builder.setSpan(new AbsoluteSizeSpan(sizeDp, true), i, i + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += length;
        }
        return builder;
    }

    public static CharSequence build(Context context, CharSequence text, int sizeDp) {
        return render(context, text, sizeDp);
    }

    public static CharSequence buildSpannable(Context context, CharSequence text, int sizeDp) {
        return render(context, text, sizeDp);
    }

    public static CharSequence toSpannable(Context context, CharSequence text, int sizeDp) {
        return render(context, text, sizeDp);
    }

    public static CharSequence toDisplayText(Context context, CharSequence text, int sizeDp) {
        return render(context, text, sizeDp);
    }

    public static CharSequence withEmoji(Context context, CharSequence text, int sizeDp) {
        return render(context, text, sizeDp);
    }

    public static CharSequence formatEmojiText(Context context, CharSequence text, int sizeDp) {
        return render(context, text, sizeDp);
    }
}
