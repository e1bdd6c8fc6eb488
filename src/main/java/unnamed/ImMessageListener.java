package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * The IM message listener's rate window: the remote config (RequestRecordStore.fetchRemoteConfig)
 * sets after how many ms its message-rate count starts again. An instance (the room's message
 * router holds one) hands a seat list from the room's messages to the room, through
 * IndexedListFunction: kind 0 after a seat was taken, locked or switched, kind 1 after one was left.
 */
public final class ImMessageListener {
    public static volatile int rateResetMs = 10000;

    /** The trace of the seat list last handed on; an older one arriving late is dropped. */
    public long trace;

    public static void triggerRateReset(int intervalMs) {
        rateResetMs = intervalMs;
    }

    /** A seat (index) was taken, locked or switched: the room's seats are now seats. */
    public static Unit dispatchMicUpdate(ImMessageListener listener, int index, long trace, List<Card> seats) {
        if (trace < listener.trace) return Unit.INSTANCE;
        listener.trace = trace;
        EventDispatcher.getInstance().broadcastCards(seats);
        return Unit.INSTANCE;
    }

    /** A seat (index) was left: the room's seats are now seats. */
    public static Unit dispatchMicRemove(ImMessageListener listener, int index, long trace, List<Card> seats) {
        return dispatchMicUpdate(listener, index, trace, seats);
    }
}
