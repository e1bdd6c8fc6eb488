/*
 * Static helpers that each throw a particular unchecked exception with the given message and never
 * return normally. throwIllegalStateAsVoid has a Void return type, so it can be used where a value
 * is expected.
 */
package unnamed;

public final class ThrowHelpers {
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void throwIllegalStateAsVoid(String message) {
        throw new IllegalStateException(message);
    }

    public static final void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
