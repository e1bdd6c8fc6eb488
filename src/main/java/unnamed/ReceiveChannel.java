/*
 * Receiving side of a channel of E. The suspending receives take a Continuation, tryReceive polls
 * without suspending, and cancel ends reception.
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelResult;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

public interface ReceiveChannel<E> {
    Object receive(Continuation<? super E> continuation);

    Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation);

    Object tryReceive();

    AsyncIterator<E> iterator();

    void cancel(CancellationException cancellationException);
}
