package unnamed;

import android.os.Build;

/**
 * The flag is 0 below API 31, so OR-ing it in changes nothing there.
 */
public final class PendingIntentFlags {
    /// PendingIntent.FLAG_MUTABLE on Android 12 (API 31) and later, otherwise no flag.
    public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 33554432 : 0;
}
