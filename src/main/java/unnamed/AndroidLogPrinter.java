/*
 * Sends each logging call of SettingsStore to android.util.Log at the matching priority, passing
 * the tag and message unchanged and, for errors, the throwable too.
 */
package unnamed;

import android.util.Log;

public final class AndroidLogPrinter implements SettingsStore {
    @Override
    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

    @Override
    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
