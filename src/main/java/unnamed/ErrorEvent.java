package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The text of a logged error, made only when the log line is written: the throwable's class and
 * message. kind tells the call sites apart (0 drawing, 1 download, 2 cache close).
 */
public final class ErrorEvent implements Function0<Object> {
    public final Throwable error;
    public final int kind;

    public ErrorEvent(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return String.valueOf(error);
    }
}
