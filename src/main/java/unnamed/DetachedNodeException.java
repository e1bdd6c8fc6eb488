/*
 * Cancellation exception with a fixed message. fillInStackTrace installs an empty stack trace
 * instead of capturing one, so creating it costs less.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DetachedNodeException extends CancellationException {
    public DetachedNodeException() {
        super("The Modifier.Node was detached");
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
