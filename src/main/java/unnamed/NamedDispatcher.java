/*
 * Coroutine dispatcher that wraps another dispatcher under a fixed name: dispatching, yielding and
 * the dispatch-needed check go to the wrapped dispatcher, while delays and timeouts go to a Delay
 * picked at construction. toString returns the name, so the name is what shows when the dispatcher
 * is printed.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NamedDispatcher extends CoroutineDispatcher implements Delay {
    /**
     * Never null: it is the wrapped dispatcher when that implements Delay, otherwise the default
     * delay.
     */
    public final Delay delegate;

    public final CoroutineDispatcher dispatcher;

    public final String name;

    public NamedDispatcher(CoroutineDispatcher dispatcher, String name) {
        // Delays go to the wrapped dispatcher when it supports them, otherwise to the default delay.
        Delay delay;
        if (dispatcher instanceof Delay) {
            delay = (Delay) dispatcher;
        } else {
            delay = null;
        }
        // Choosing once here means every later delay call uses the same target even if the wrapped
        // dispatcher's behavior changes.
        this.delegate = delay == null ? DefaultExecutorKt.getDefaultDelay() : delay;
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        this.dispatcher.dispatch(context, runnable);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable runnable) {
        this.dispatcher.dispatchYield(context, runnable);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return this.dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        // Resumes the continuation after timeMillis on the delegate, which may run it away from
        // the wrapped dispatcher when that is not a Delay.
        this.delegate.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public Object delay(long time, Continuation<? super Unit> continuation) {
        // The default implementation suspends and then calls scheduleResumeAfterDelay on this
        // object, so the wait also ends up on the delegate.
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext context) {
        return this.delegate.invokeOnTimeout(timeMillis, runnable, context);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
