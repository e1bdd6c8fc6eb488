/*
 * Cancellation exception with a fixed message; fillInStackTrace sets the trace from
 * EmptyStackTrace.get() instead of capturing the current one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class PointerInputResetException extends CancellationException {
    public PointerInputResetException() {
        super("Pointer input was reset");
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(EmptyStackTrace.get());
        return this;
    }
}
