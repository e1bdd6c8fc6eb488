/*
 * Writes an error message and its throwable to the Android log under the fixed tag
 * ComposeInternal.
 */
package unnamed;

import android.util.Log;

public final class ComposeLogger {
    public static final void logError(String message, Throwable throwable) {
        Log.e("ComposeInternal", message, throwable);
    }
}
