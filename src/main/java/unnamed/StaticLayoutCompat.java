/*
 * Turns off bounds-based width measuring on a StaticLayout builder.
 */
package unnamed;

import android.text.StaticLayout;

public final class StaticLayoutCompat {
    public static void disableBoundsForWidth(final StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
