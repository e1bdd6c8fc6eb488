/*
 * Static helper that forwards a boolean flag for a StaticLayout.Builder to
 * WindowUtil.setBuilderFlag.
 */
package unnamed;

import android.text.StaticLayout;

public final class LayoutBuilderUtils {
    static {
        new LayoutBuilderUtils();
    }

    private LayoutBuilderUtils() {
    }

    public static final void applyFlag(StaticLayout.Builder builder, boolean flag) {
        WindowUtil.setBuilderFlag(builder, flag);
    }
}
