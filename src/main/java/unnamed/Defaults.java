package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/**
 * Values are set once at class load, and the getters return those shared statics.
 */
public final class Defaults {
    public static final Defaults instance = new Defaults();
    public static final ColorSchemeKeyTokens outlineColor = ColorSchemeKeyTokens.OutlineVariant;
    public static final float strokeWidth = Dimens.dp(1.0f);
    /** The default fragment tag of a sheet: empty, as the room's sheets show with (SeatDialogController). */
    public static final String value = "";

    private Defaults() { }

    public final ColorSchemeKeyTokens getOutlineColor() {
        return outlineColor;
    }
    public final float getStrokeWidth() {
        return strokeWidth;
    }
}
