package unnamed;

import android.util.Log;

/**
 * Raises or reports the failures of the layout and focus helpers.
 */
public final class ErrorHelper {
    private static final String TAG = "ErrorHelper";

    private ErrorHelper() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** Logs the problem and lets the caller go on. */
    public static void report(String message) {
        Log.e(TAG, message);
    }
}
