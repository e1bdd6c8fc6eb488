package unnamed;

import android.graphics.Rect;
import android.view.Gravity;

/**
 * Utility methods for working with {@link Gravity}.
 */
public final class GravityUtils {

    /**
     * Thin wrappers over Gravity. layoutDirection decides whether START and END resolve to LEFT or
     * RIGHT.
     */
    public static void applyGravity(int gravity, int w, int h, Rect container,
                                    Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
    }


    /**
     * Convert script-relative gravity to absolute horizontal gravity
     * based on the given layout direction.
     */
    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }
}
