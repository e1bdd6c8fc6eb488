/*
 * Holds one shared zero-length stack trace array that the getter hands to every caller.
 */
package unnamed;

public final class StackTraceKt {
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    public static final StackTraceElement[] getEmptyStackTrace() {
        return emptyStackTrace;
    }
}
