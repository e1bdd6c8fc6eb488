/*
 * Tests whether a Spanned carries spans of a given class by checking whether nextSpanTransition
 * stops before the end.
 */
package unnamed;

import android.text.Spanned;

public final class SpanUtils {
    public static final boolean hasSpanInRange(Spanned spanned, Class<?> cls, int start, int end) {
        // Starting one position early counts a span that begins exactly at start. If no span
        // boundary is found, the call returns end and the result is false.
        return spanned.nextSpanTransition(start - 1, end, cls) != end;
    }

    public static final boolean hasSpanOfType(Spanned spanned, Class<?> cls) {
        return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
    }
}
