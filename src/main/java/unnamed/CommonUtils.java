package unnamed;

import android.os.Looper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import subarea.filepath.axis.SnsCapaAlbumExport;

/** Small shared checks and formats. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** The app's review (approval) mode, as SnsCapaAlbumExport reports it. */
    public static boolean isEnabled() {
        return SnsCapaAlbumExport.isEnabled();
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.ROOT, format, args);
    }

    /** Like format, but a format that doesn't fit its argument gives the format unchanged. */
    public static String formatSafe(String format, Object arg) {
        try {
            return String.format(Locale.ROOT, format, arg);
        } catch (RuntimeException e) {
            return format;
        }
    }

    /** The device id as a query value; URL-encoded when encoded is true. */
    public static String buildParamValue(boolean encoded) {
        String deviceId = DeviceInfo.getDeviceId(SnsCapaAlbumExport.requireInstance());
        if (deviceId == null) {
            return "";
        }
        return encoded ? URLEncoder.encode(deviceId, StandardCharsets.UTF_8) : deviceId;
    }
}
