/*
 * Holds the one shared SafeDispatch instance, built with null.
 */
package unnamed;

public final class EmptyHolder extends SafeDispatch {

    public static final EmptyHolder INSTANCE = new EmptyHolder();

    private EmptyHolder() {
        super(null);
    }

}
