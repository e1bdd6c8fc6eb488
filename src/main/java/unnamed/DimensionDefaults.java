/*
 * Constant dimension defaults: every method ignores its TouchSettings argument and returns a fixed
 * value, such as a 48 by 48 size packed into one long by create.
 */
package unnamed;

public final class DimensionDefaults {
    public static float createConfig(TouchSettings settings) {
        return 2f;
    }

    public static float animateInsetsIn(TouchSettings settings) {
        return 16f;
    }

    public static long create(TouchSettings settings) {
        float size = 48;
        return SizeFactory.of(DpValue.of(size), DpValue.of(size));
    }

    public static float maxExpandedWidth(TouchSettings settings) {
        return Float.MAX_VALUE;
    }
}
