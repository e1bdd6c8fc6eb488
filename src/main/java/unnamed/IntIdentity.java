/*
 * Returns its int argument unchanged.
 */
package unnamed;

public final class IntIdentity {

    public static int identity(int value) {
        return value;
    }
}
