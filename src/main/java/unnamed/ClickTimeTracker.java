package unnamed;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Remembers, per view, when it was last clicked, so that click listeners can drop repeats that
 * come too fast. A view never clicked reads 0. Views are held weakly.
 */
public final class ClickTimeTracker {
    private static final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    private ClickTimeTracker() {
    }

    public static synchronized long getLastClickTime(View view) {
        Long time = lastClickTimes.get(view);
        return time != null ? time : 0L;
    }

    public static synchronized void setLastClickTime(View view, long time) {
        lastClickTimes.put(view, time);
    }
}
