/*
 * Coroutine job node that passes the job's cause to a wrapped handler at most once, and asks to be
 * notified when the job starts cancelling.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnceHandler extends kotlinx.coroutines.JobNode {
    // The field name is looked up reflectively by the updater.
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked$volatile");
    private volatile int _invoked$volatile;
    public final Function1<Throwable, Unit> handler;

    public InvokeOnceHandler(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public void invoke(Throwable th) {
        // compareAndSet moves the flag from 0 to 1 for only one caller, so repeated or concurrent
        // invocations run the handler once.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }

    @Override
    public boolean getOnCancelling() {
        return true;
    }
}
