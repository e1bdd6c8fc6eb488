/*
 * Holder that cannot be constructed from outside and forwards disableBoundsForWidth on a
 * StaticLayout.Builder to StaticLayoutCompat.
 */
package unnamed;

import android.text.StaticLayout;

/**
 * 布局
 */
public final class TextLayoutCompat {
    private TextLayoutCompat() {
    }

    static {
        new TextLayoutCompat();
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        StaticLayoutCompat.disableBoundsForWidth(builder);
    }
}
