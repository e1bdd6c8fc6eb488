package unnamed;

import java.util.Locale;
import android.telephony.TelephonyManager;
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

    /**
     * The device's country as a lower-case ISO code: the SIM's country, else the default locale's;
     * "" when neither is known.
     */
    public static String getCountryIso(Context context) {
        TelephonyManager telephony = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getSimCountryIso();
        if (iso == null || iso.isEmpty()) {
            iso = Locale.getDefault().getCountry();
        }
        return iso.toLowerCase(Locale.ROOT);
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
