/*
 * Completes a cancelled continuation exceptionally. It carries either the given cause or a new
 * CancellationException that names the continuation. An atomic int flag, starting at 0, guards its
 * resumption.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;

/**
 * Exceptional completion of a cancelled continuation; {@link #tryResume()} succeeds only once.
 */
public final class ResumeGuard extends CompletedExceptionally {
    // the field is looked up by name
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeGuard.class, "_resumed$volatile");

    public ResumeGuard(Continuation<?> continuation, Throwable cancelCause, boolean active) {
        super(cancelCause != null ? cancelCause : new CancellationException("Continuation " + continuation + " was cancelled normally"), active);
    }

    private volatile int _resumed$volatile = 0;

    private static final AtomicIntegerFieldUpdater getUpdater() {
        return RESUMED_UPDATER;
    }

    public final boolean tryResume() {
        // Compare-and-set from 0 to 1: the first caller, on any thread, gets true, and every later
        // call gets false.
        return getUpdater().compareAndSet(this, 0, 1);
    }
}
