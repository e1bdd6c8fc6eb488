/*
 * Holds five ColorRole constants as static fields, assigned once in the static initializer when
 * the class loads, and exposes them through getters on the INSTANCE singleton. primaryText is not
 * a separate role: it is given the same value as onSurface, so both getters return
 * ColorRole.OnSurface.
 */
package unnamed;

public final class ColorScheme {
    public static final ColorRole onSurface;
    public static final ColorRole onSurfaceVariant;
    public static final ColorRole primaryText;
    public static final ColorRole surface;
    public static final ColorRole surfaceContainer;
    public static final ColorScheme INSTANCE = new ColorScheme();

    static {
        ShapeToken shape = ShapeToken.CornerExtraLarge;
        Dimens.dp(30.0f);
        surface = ColorRole.Surface;
        Elevations elevations = Elevations.INSTANCE;
        elevations.surfaceLevel();
        Dimens.dp(64.0f);
        ShapeToken shape2 = ShapeToken.CornerExtraLarge;
        ColorRole background = ColorRole.Background;
        onSurface = ColorRole.OnSurface;
        TypographyToken bodyLarge = TypographyToken.BodyLarge;
        // Must come after onSurface is assigned, because Java rejects reading a blank final field
        // before its assignment.
        primaryText = onSurface;
        Dimens.dp(24.0f);
        surfaceContainer = ColorRole.SurfaceContainer;
        elevations.surfaceContainerLevel();
        onSurfaceVariant = ColorRole.OnSurfaceVariant;
        Dimens.dp(24.0f);
    }

    private ColorScheme() {
    }

    public final ColorRole getPrimaryText() {
        return primaryText;
    }

    public final ColorRole getOnSurfaceVariant() {
        return onSurfaceVariant;
    }

    public final ColorRole getSurfaceContainer() {
        return surfaceContainer;
    }

    public final ColorRole getSurface() {
        return surface;
    }

    public final ColorRole getOnSurface() {
        return onSurface;
    }
}
