/*
 * Picks a text layout by platform level: from API 29 it uses the paint-aware StaticTextLayout,
 * below that LegacyTextLayout, which receives only the text.
 */
package unnamed;

import android.os.Build;
import android.text.TextPaint;

public final class TextLayoutFactory {
    public static final IntMapper create(CharSequence charSequence, TextPaint textPaint) {
        if (Build.VERSION.SDK_INT >= 29) {
            return new StaticTextLayout(charSequence, textPaint);
        }
        return new LegacyTextLayout(charSequence);
    }
}
