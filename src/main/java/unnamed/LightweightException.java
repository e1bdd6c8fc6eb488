/*
 * Checked exception base whose instances capture no stack trace, plus a flag for whether the JVM
 * was started by the Surefire test runner.
 */
package unnamed;

public abstract class LightweightException extends Exception {
    /**
     * True when the surefire.test.class.path system property exists at class-load time.
     */
    public static final boolean IS_SUREFIRE_RUN;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    static {
        IS_SUREFIRE_RUN = System.getProperty("surefire.test.class.path") != null;
    }

    @Override // java.lang.Throwable
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
