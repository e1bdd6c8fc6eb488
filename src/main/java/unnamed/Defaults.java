package unnamed;

/**
 * Values are set once at class load, and the getters return those shared statics.
 */
public final class Defaults {
    public static final Defaults instance = new Defaults();
    public static final ColorToken outlineColor = ColorToken.OutlineVariant;
    public static final float strokeWidth = Dimens.dp(1.0f);

    private Defaults() { }

    public final ColorToken getOutlineColor() {
        return outlineColor;
    }
    public final float getStrokeWidth() {
        return strokeWidth;
    }
}
