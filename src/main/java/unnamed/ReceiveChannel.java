package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Receiving end of a channel that yields elements of type E.
 */
public interface ReceiveChannel<E> {
    Object receive(Continuation2<? super E> continuation);

    Object receiveCatching(Continuation2<? super ChannelResult<? extends E>> continuation);

    Object tryReceive();

    AsyncIterator<E> iterator();

    void cancel(CancellationException cancellationException);
}
