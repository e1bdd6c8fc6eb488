package unnamed;

import java.util.concurrent.CancellationException;

public final class DetachedNodeException extends CancellationException {
    public DetachedNodeException() {
        super("The Modifier.Node was detached");
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(StackTraces.elements());
        return this;
    }
}
