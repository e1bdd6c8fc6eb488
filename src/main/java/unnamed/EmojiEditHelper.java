package unnamed;

import android.text.Selection;
import android.text.Spannable;

/**
 * Puts a saved selection back after emoji processing has replaced spans in the text.
 */
public final class EmojiEditHelper {
    private EmojiEditHelper() {
    }

    public static void restoreSelection(Spannable spannable, int start, int end) {
        if (start >= 0 && end >= 0) {
            Selection.setSelection(spannable, start, end);
        } else if (start >= 0) {
            Selection.setSelection(spannable, start);
        } else if (end >= 0) {
            Selection.setSelection(spannable, end);
        }
    }
}
