/*
 * Unchecked exception carrying a message and, optionally, the Exception that caused it.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {

    public WrappedRuntimeException(String message) {
        super(message);
    }

    public WrappedRuntimeException(String message, Exception exception) {
        super(message, exception);
    }
}
