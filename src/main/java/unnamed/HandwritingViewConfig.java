/*
 * Singleton that reads two handwriting values from a ViewConfiguration, the gesture line margin
 * and the slop, already scaled for the display, and widens them to float.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class HandwritingViewConfig {
    public static final HandwritingViewConfig INSTANCE = new HandwritingViewConfig();

    private HandwritingViewConfig() {
    }

    public final float getHandwritingGestureLineMargin(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHandwritingGestureLineMargin();
    }

    public final float getHandwritingSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHandwritingSlop();
    }
}
