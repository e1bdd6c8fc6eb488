/*
 * One class holds receiver, argument, time and extra and serves three callback roles, chosen by
 * which interface method is called and, for schedule, by kind. schedule forwards to
 * DelegatingExecutor with a Runnable when kind is 1 and with a Callable otherwise. execute
 * forwards to EventUploader.updateState, and onResult forwards to
 * DeferredNativeCrashReporter.forwardOpenSession. The field types each role expects are enforced
 * only by casts, so a mismatch shows up as a ClassCastException at call time.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.firebase.inject.Provider;
import unnamed.Subscribable2.Subscriber;

public final class ScheduledTaskWrapper implements Subscriber, DelegatingFuture.Resolver, SyncGuard.CriticalSection {
    // selects which of the roles below this instance serves
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final long time;
    public final Object extra;

    public ScheduledTaskWrapper(EventUploader uploader, Iterable events, TransportContext context, long j) {
        // This constructor fixes kind 3 and stores the context in extra, in the same slots from
        // which execute casts them back.
        this.kind = 3;
        this.receiver = uploader;
        this.argument = events;
        this.extra = context;
        this.time = j;
    }

    @Override
    public final ScheduledFuture schedule(DelegatingFuture.Completer observer) {
        switch (this.kind) {
            case 1:
                return DelegatingExecutor.scheduleRunnable((DelegatingExecutor) this.receiver, (Runnable) this.argument, this.time, (TimeUnit) this.extra, observer);
            default:
                return DelegatingExecutor.scheduleCallable((DelegatingExecutor) this.receiver, (Callable) this.argument, this.time, (TimeUnit) this.extra, observer);
        }
    }

    @Override
    public final Object execute() {
        return EventUploader.updateState((EventUploader) this.receiver, (Iterable) this.argument, (TransportContext) this.extra, this.time);
    }

    @Override
    public final void onResult(Provider provider) {
        DeferredNativeCrashReporter.forwardOpenSession((String) this.receiver, (String) this.argument, this.time, (SessionData) this.extra, provider);
    }

    public ScheduledTaskWrapper(Object obj, Object obj2, long j, Object obj3, int i) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
        this.time = j;
        this.extra = obj3;
    }
}
