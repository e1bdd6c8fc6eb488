package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * The app's resource strings and colours under another name: hands on to ResourceStrings.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(int resId) {
        return ResourceStrings.getString(resId);
    }

    public static String string(int resId) {
        return getString(resId);
    }

    public static int getColor(Context context, int colorRes) {
        return ResourceStrings.getColor(context, colorRes);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
