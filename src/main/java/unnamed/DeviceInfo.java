package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device facts that requests and reports carry: the Android id, the model and a one-line build
 * summary.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The Android id of this device and user; "" when there is none. */
    public static String getDeviceId(Context context) {
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceModel(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** Maker, model, Android release and API level, e.g. "Google Pixel 7, Android 14 (API 34)". */
    public static String getBuildInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
