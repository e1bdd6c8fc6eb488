/*
 * Returns the same shared, zero-length StackTraceElement array on every get call.
 */
package unnamed;

public final class EmptyStackTrace {
    public static final StackTraceElement[] EMPTY = new StackTraceElement[0];

    public static final StackTraceElement[] get() {
        return EMPTY;
    }
}
