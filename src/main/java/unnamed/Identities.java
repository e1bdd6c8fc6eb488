/*
 * Returns its long argument unchanged.
 */
package unnamed;

public final class Identities {
    public static long identity(long value) {
        return value;
    }
}
