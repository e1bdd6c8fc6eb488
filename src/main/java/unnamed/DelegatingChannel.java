/*
 * A coroutine that is also a Channel: every send, receive, close and iteration call is forwarded
 * to the wrapped channel. Cancelling the coroutine also cancels that channel. Callers use one
 * object both as the running job and as the channel endpoint.
 */
package unnamed;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelResult;
import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class DelegatingChannel<E> extends AbstractCoroutine<Unit> implements Channel<E> {
    @NotNull
    public final Channel<E> _channel;

    /**
     * initParentJob and active are passed unchanged to AbstractCoroutine.
     */
    public DelegatingChannel(@NotNull CoroutineContext parentContext, @NotNull Channel<E> channel, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
        this._channel = channel;
    }

    public final Channel<E> getDelegate() {
        return _channel;
    }

    /**
     * Returns this same object, so sending through it still goes through the delegate.
     */
    public final Channel<E> asSendChannel() {
        return this;
    }

    ///////// Start : Cancellation //////////////////

    @Override
    public void cancelInternal(@NotNull Throwable cause) {
        // The Throwable is converted into a CancellationException first, so the channel and the
        // coroutine both receive the same cause.
        CancellationException mCause = JobSupport.toCancellationException(this, cause, null, 1, null);
        // The delegate channel is cancelled before the coroutine itself.
        getDelegate().cancel(mCause);
        cancelCoroutine(mCause);
    }

    @Override
    public final void cancel(@Nullable CancellationException cause) {
        // Repeated cancel calls do nothing once the job is cancelled.
        if (this.isCancelled())
            return;
        // A null cause is replaced by a JobCancellationException built from this job's default
        // cancellation message.
        Throwable mCause = cause != null ? cause : new JobCancellationException(JobSupport.cancellationExceptionMessage(this), null, this);
        cancelInternal(mCause);
    }

    ///////// End : Cancellation   //////////////////


    @Override
    public void invokeOnClose(Function1<? super Throwable, Unit> handler) {
        this.getDelegate().invokeOnClose(handler);
    }

    @Override
    public boolean isClosedForSend() {
        return this.getDelegate().isClosedForSend();
    }

    @Override
    public boolean close(Throwable cause) {
        return this.getDelegate().close(cause);
    }

    @Override
    public Object send(E element, Continuation<? super Unit> p1) {
        return this.getDelegate().send(element, p1);
    }

    @Override
    public Object trySend(E element) {
        return this.getDelegate().trySend(element);
    }


    @Override
    public AsyncIterator<E> iterator() {
        return this.getDelegate().iterator();
    }

    @Override
    public Object receive(Continuation<? super E> scope) {
        return this.getDelegate().receive(scope);
    }

    @Override
    public Object receiveCatching(Continuation<? super ChannelResult<? extends E>> scope) {
        Object result = this.getDelegate().receiveCatching(scope);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result;
    }


    @Override
    public Object pollValue() {
        return this.getDelegate().pollValue();
    }

}
