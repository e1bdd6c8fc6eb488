/*
 * Checks that a MotionEvent's source bits contain every bit of the given source mask, not just
 * some of them.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionSourceUtil {
    public static boolean hasSource(MotionEvent motionEvent, int source) {
        return (motionEvent.getSource() & source) == source;
    }
}
