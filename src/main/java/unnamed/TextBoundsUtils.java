package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

public final class TextBoundsUtils {
    static {
        new TextBoundsUtils();
    }

    private TextBoundsUtils() {
    }

    /**
     * Measures characters from i up to but not including i2, overwriting rect's previous contents.
     */
    public static final void getTextBounds(Paint paint, CharSequence charSequence, int i, int i2, Rect rect) {
        paint.getTextBounds(charSequence, i, i2, rect);
    }
}
