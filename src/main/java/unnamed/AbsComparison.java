/*
 * Tells whether the first float's magnitude exceeds the second's, ignoring sign.
 */
package unnamed;

public final class AbsComparison {
    public static boolean isAbsGreater(float f, float f2) {
        return Math.abs(f) > Math.abs(f2);
    }
}
