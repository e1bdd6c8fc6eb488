package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversions for views (dpToPx, dpToPxF, toPixels) and dp values for Compose, where a
 * Dp is its float value (dp, toDp, pxToDp).
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    private static float density(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int dpToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dpToPx(int dp) {
        return dpToPx(null, (float) dp);
    }

    public static float dpToPxF(float dp) {
        return dp * density(null);
    }

    public static float dpToPxF(int dp) {
        return dpToPxF((float) dp);
    }

    public static int toPixels(int dp) {
        return dpToPx(dp);
    }

    public static float dp(int value) {
        return (float) value;
    }

    public static float toDp(float value) {
        return value;
    }

    public static float pxToDp(float value) {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The Dp that stands for "not given". */
        public static float getUnspecified() {
            return Float.NaN;
        }
    }
}
