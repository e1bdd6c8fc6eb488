/*
 * Throws an argument or state exception carrying the given message. failIllegalArgument is typed
 * as returning Void so it can stand in expression position, but it never returns.
 */
package unnamed;

public final class PreconditionsKt {
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final Void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
