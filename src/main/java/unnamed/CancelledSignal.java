/*
 * Shared CancellationException whose fillInStackTrace installs EmptyStackTrace.get() instead of
 * capturing the call stack, including while INSTANCE itself is being constructed.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledSignal extends CancellationException {
    public static final CancelledSignal INSTANCE = new CancelledSignal();

    private CancelledSignal() {
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(EmptyStackTrace.get());
        return this;
    }
}
