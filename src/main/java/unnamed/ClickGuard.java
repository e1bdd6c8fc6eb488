package unnamed;

import android.os.SystemClock;

/**
 * Drops a second tap that comes too soon after the first: each check returns true when the last
 * accepted tap (on the same key, for the keyed forms) was under MIN_INTERVAL_MS ago, and otherwise
 * records this tap and returns false.
 */
public final class ClickGuard {
    public static final long MIN_INTERVAL_MS = 500L;

    /** The unkeyed forms' last tap; the keyed forms keep their own, so one tap checked both ways passes both. */
    private static long lastClickTime;
    private static long lastKeyedClickTime;
    private static Object lastKey;

    private ClickGuard() {
    }

    private static synchronized boolean check(Object key, boolean anyKey) {
        long now = SystemClock.elapsedRealtime();
        boolean sameKey = key == null ? lastKey == null : key.equals(lastKey);
        long last = anyKey ? lastClickTime : sameKey ? lastKeyedClickTime : 0L;
        if (last != 0L && now - last < MIN_INTERVAL_MS) {
            return true;
        }
        if (anyKey) {
            lastClickTime = now;
        } else {
            lastKeyedClickTime = now;
            lastKey = key;
        }
        return false;
    }

    public static boolean isFastClick() {
        return check(null, true);
    }

    public static boolean isFastClick(int id) {
        return check(id, false);
    }

    public static boolean isRapidClick(int id) {
        return isFastClick(id);
    }

    public static boolean isRepeatedClick() {
        return isFastClick();
    }

    public static boolean isBlocked() {
        return isFastClick();
    }

    public static boolean isBlocked(Object key) {
        return check(key, false);
    }
}
