/*
 * Throwable that records no stack trace and keeps only its message.
 */
package unnamed;

public final class SilentException extends Throwable {

    public SilentException(String message) {
        super(message);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
