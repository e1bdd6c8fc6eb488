/*
 * Exposes one float constant built from a raw int bit pattern.
 */
package unnamed;

public final class ComposeFloatDefaults {
    public static final float halfFraction = Float.intBitsToFloat(1056964608);

    public static final float getHalfFraction() {
        return halfFraction;
    }
}
