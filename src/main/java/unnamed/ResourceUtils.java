package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * Reads string and colour resources through the application context.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(int resId) {
        return SnsCapaAlbumExport.getInstance().getString(resId);
    }

    public static String string(int resId) {
        return getString(resId);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
