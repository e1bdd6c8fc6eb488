/*
 * Helpers for performance monitoring: argument checks, a cached read of a logcat flag from the
 * app's meta-data, int clamping, and URL cleanup and shortening through OkHttp's HttpUrl.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import okhttp3.HttpUrl;

public final class PerfUtils {
    /**
     * Null until a lookup succeeds; after that, isLogcatEnabled never queries the PackageManager
     * again.
     */
    public static Boolean cachedLogcatEnabled;

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static boolean isLogcatEnabled(Context context) {
        Boolean cached = cachedLogcatEnabled;
        if (cached != null) {
            return cached;
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                cached = info.metaData.getBoolean("firebase_performance_logcat_enabled", false);
                cachedLogcatEnabled = cached;
                return cached;
            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                ga.e().a("No perf logcat meta data found " + e.getMessage());
                return false;
            }
        }
    }

    /**
     * Example: 3000000000L returns Integer.MAX_VALUE and -3000000000L returns Integer.MIN_VALUE;
     * values in range are cast unchanged.
     */
    public static int clampToInt(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        } else {
            return value < -2147483648L ? Integer.MIN_VALUE : (int) value;
        }
    }

    public static String stripUrlParams(String url) {
        // If HttpUrl.parse returns null, the input string is returned unchanged.
        HttpUrl parsed = HttpUrl.parse(url);
        // Drops the username, password, query and fragment, and keeps the scheme, host, port and
        // path.
        return parsed != null ? parsed.newBuilder().username("").password("").query(null).fragment(null).toString() : url;
    }

    /**
     * If the char at maxLength is '/', the first maxLength chars are returned. Otherwise, for a
     * parseable URL whose path has a slash, the cut moves back to the last '/' before index
     * maxLength and drops that slash. Example: with maxLength 10 and the last earlier '/' at index
     * 6, the first 6 chars are returned.
     */
    public static String truncatePath(String url, int maxLength) {
        if (url.length() <= maxLength) {
            return url;
        } else if (url.charAt(maxLength) == '/') {
            return url.substring(0, maxLength);
        } else {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) {
                return url.substring(0, maxLength);
            } else {
                String path = parsed.encodedPath();
                int slashIndex = path.lastIndexOf(47);
                if (slashIndex >= 0) {
                    slashIndex = url.lastIndexOf(47, maxLength - 1);
                    if (slashIndex >= 0) {
                        return url.substring(0, slashIndex);
                    }
                }

                return url.substring(0, maxLength);
            }
        }
    }
}
