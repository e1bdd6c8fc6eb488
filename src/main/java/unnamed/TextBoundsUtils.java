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
     * Measures characters from start up to but not including end, overwriting rect's previous contents.
     */
    public static final void getTextBounds(Paint paint, CharSequence charSequence, int start, int end, Rect rect) {
        paint.getTextBounds(charSequence, start, end, rect);
    }
}
