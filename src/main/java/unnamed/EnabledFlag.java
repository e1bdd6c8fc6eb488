/*
 * Holds a singleton whose isEnabled always reports true.
 */
package unnamed;

public final class EnabledFlag {
    public static final EnabledFlag instance = new EnabledFlag();

    private EnabledFlag() {
    }

    public final boolean isEnabled() {
        return true;
    }
}
