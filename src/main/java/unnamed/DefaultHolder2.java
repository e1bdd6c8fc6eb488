/*
 * Holds one shared FlagState, created with false, which getDefault returns.
 */
package unnamed;

public final class DefaultHolder2 {
    public static final FlagState DEFAULT = new FlagState(false);

    public static final FlagState getDefault() {
        return DEFAULT;
    }
}
