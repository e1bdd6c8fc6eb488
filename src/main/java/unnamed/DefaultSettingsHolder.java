/*
 * Builds one FontContext during class initialization by passing
 * FontContext.Companion.getDefault(), a LineSpacing with default alignment and mode, and
 * StyleDefaults.getDefault() to copy$default, then hands out that same instance from
 * getDefaultConfig().
 */
package unnamed;

public final class DefaultSettingsHolder {
    public static final FontContext defaultConfig;

    public static final FontContext getDefaultConfig() {
        return defaultConfig;
    }

    static {
        // Built first because copy$default below takes it as one of its arguments.
        LineSpacing spacing = new LineSpacing(
                LineSpacing.Alignment.Companion.getDefault(),
                LineSpacing.Mode.Companion.getDefault(),
                null
        );
        defaultConfig = FontContext.copy$default(
                FontContext.Companion.getDefault(),
                0L,
                0L,
                null,
                null,
                null, null, null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                0L,
                null,
                StyleDefaults.getDefault(),
                spacing, 0, 0, null,

                15204351,
                null
        );
    }
}
