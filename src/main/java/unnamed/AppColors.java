package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's Compose colours (Color values as longs), read by its screens: the page background,
 * the text field cursor, hint text, the VIP header, the level badge and the avatar border.
 */
public final class AppColors {
    /** Same as mihaa_bg_color. */
    private static final long BACKGROUND = ColorKt.Color(0xFFF5F5F9L);
    /** Same as mihaa_primary. */
    private static final long CURSOR = ColorKt.Color(0xFF7B61FFL);
    private static final long HINT_TEXT = ColorKt.Color(0xFF999999L);
    private static final long HEADER = ColorKt.Color(0xFFFFE7B8L);
    private static final long BADGE = ColorKt.Color(0xFF000000L);
    private static final long BORDER = ColorKt.Color(0xFFEEEEEEL);

    private AppColors() {
    }

    public static long backgroundColor() {
        return BACKGROUND;
    }

    public static long cursorColor() {
        return CURSOR;
    }

    public static long hintText() {
        return HINT_TEXT;
    }

    public static long getHeaderColor() {
        return HEADER;
    }

    public static long getBadgeColor() {
        return BADGE;
    }

    public static long getBorderColor() {
        return BORDER;
    }
}
