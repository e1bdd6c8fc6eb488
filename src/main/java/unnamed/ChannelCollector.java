package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Emits each value by sending it into the given channel.
 */
public final class ChannelCollector<T> implements FlowCollector<T> {
    public final SendChannel<T> channel;

    public ChannelCollector(SendChannel<? super T> sendChannel) {
        Intrinsics.checkNotNullParameter(sendChannel, "channel");
        this.channel = (SendChannel<T>) sendChannel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(T t, Continuation<? super Unit> continuation2) {
        Object send = this.channel.send(t, continuation2);
        // Returns the suspension marker when send suspends, so the caller suspends too. Otherwise
        // it returns Unit.
        return send == CoroutineUtils3.getCoroutineSuspended() ? send : Unit.INSTANCE;
    }
}
