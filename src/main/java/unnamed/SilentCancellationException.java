package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Cancellation exception that does not fill in its stack trace.
 */
public abstract class SilentCancellationException extends CancellationException {

    public SilentCancellationException(String message) {
        super(message);
    }

    /**
     * Skips the stack walk so creating the exception stays cheap. getStackTrace then returns an
     * empty array.
     */
    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
