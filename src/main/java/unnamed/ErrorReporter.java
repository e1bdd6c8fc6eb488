/*
 * Cancels the given receive channel with the throwable as its cause, using kotlinx cancelConsumed.
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ErrorReporter {
    public static final void report(ReceiveChannel<?> receiveChannel, Throwable th) {
        ChannelsKt.cancelConsumed(receiveChannel, th);
    }
}
