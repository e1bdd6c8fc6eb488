/*
 * Builds a kotlinx coroutines channel from a capacity, an overflow policy and an optional element
 * callback, choosing BufferedChannel or ConflatedBufferedChannel. The $default variant fills
 * omitted arguments, then delegates to createChannel, which hands the callback unchanged to the
 * channel it builds.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelFactoryKt {
    /**
     * Bit 1 of i2 sets capacity to 0, bit 2 sets the policy to SUSPEND and bit 4 sets the callback
     * to null; obj is ignored. Example: i2 = 5 keeps only the given policy.
     */
    public static Channel createChannel$default(int i, BufferOverflow bufferOverflow, Function1 function1, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 0;
        }
        if ((i2 & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((i2 & 4) != 0) {
            function1 = null;
        }
        return createChannel(i, bufferOverflow, function1);
    }

    public static final <E> Channel<E> createChannel(int capacity, BufferOverflow onBufferOverflow, Function1<? super E, Unit> function1) {
        if (capacity != -2) {
            // Capacity -1 allows only SUSPEND and always becomes one DROP_OLDEST slot.
            if (capacity == -1) {
                if (onBufferOverflow != BufferOverflow.SUSPEND) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, function1);
            }
            // With SUSPEND, capacity 0 gives a zero-buffer channel; any other policy gets one slot
            // instead.
            if (capacity == 0) {
                return onBufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(0, function1) : new ConflatedBufferedChannel(1, onBufferOverflow, function1);
            } else if (capacity == Integer.MAX_VALUE) {
                return new BufferedChannel(Integer.MAX_VALUE, function1);
            } else {
                return onBufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(capacity, function1) : new ConflatedBufferedChannel(capacity, onBufferOverflow, function1);
            }
        }
        // -2 uses Channel.Factory's default capacity when suspending; otherwise it gets one slot with
        // the given policy.
        return onBufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core(), function1) : new ConflatedBufferedChannel(1, onBufferOverflow, function1);
    }
}
