/*
 * Sets a view's tooltip text, using View.setTooltipText on API 26 and up and the AndroidX
 * TooltipCompat helper below that level.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public final class TooltipCompat {

    public static void setTooltip(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Api26Impl.setTooltipText(view, tooltipText);
        } else {
            // Older platforms have no native tooltip support.
            androidx.appcompat.widget.TooltipCompat.setTooltipText(view, tooltipText);
        }
    }

    /**
     * Keeps the API 26 call separate; it is reached only after setTooltip's version check.
     */
    public static final class Api26Impl {
        public static void setTooltipText(View view, CharSequence tooltipText) {
            view.setTooltipText(tooltipText);
        }
    }
}
