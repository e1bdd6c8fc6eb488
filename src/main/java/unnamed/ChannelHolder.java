package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;

/**
 * A coroutine scope that is also a channel and exposes that channel.
 *
 * @param <E> the type of elements in the Channel.
 */
public interface ChannelHolder<E> extends CoroutineScope, SendChannel<E> {
    /**
     * Exposes the channel side of this holder, carrying elements of type E.
     */
    SendChannel<E> asChannel();
}
