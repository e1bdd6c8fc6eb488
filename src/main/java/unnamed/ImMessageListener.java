package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * The IM message listener's rate window: the remote config (RequestRecordStore.fetchRemoteConfig)
 * sets after how many ms its message-rate count starts again. An instance (the room's message
 * router holds one) hands a seat list from the room's messages to the room, through
 * IndexedListFunction: kind 0 after a seat was taken, locked or switched, kind 1 after one was left. The room
 * session's user cache (TraceFacade.getItem: the user card, RoomController.getSelfUser) hears the seats too.
 */
public final class ImMessageListener {
    public static volatile int rateResetMs = 10000;

    /** The trace of the seat list last handed on; an older one arriving late is dropped. */
    public long trace;

    /** The users on the seats last handed on. */
    private final Set<Integer> seated = new HashSet<>();

    public static void triggerRateReset(int intervalMs) {
        rateResetMs = intervalMs;
    }

    /** A seat (index) was taken, locked or switched: the room's seats are now seats. */
    public static Unit dispatchMicUpdate(ImMessageListener listener, int index, long trace, List<Card> seats) {
        if (trace < listener.trace) return Unit.INSTANCE;
        listener.trace = trace;
        listener.cache(seats);
        EventDispatcher.getInstance().broadcastCards(seats);
        return Unit.INSTANCE;
    }

    /** A seat (index) was left: the room's seats are now seats. */
    public static Unit dispatchMicRemove(ImMessageListener listener, int index, long trace, List<Card> seats) {
        return dispatchMicUpdate(listener, index, trace, seats);
    }

    /** The session's user cache: each seated user on their seat with their mic (one not cached yet as the seat gives them), one who left off it (seat -1). */
    private void cache(List<Card> seats) {
        FixPopoverController session = TraceFacade.session;
        if (session == null) return;
        Set<Integer> now = new HashSet<>();
        for (Card seat : seats) {
            RoomUserInfo user = seat.getUser();
            if (user == null || user.getUserId() <= 0) continue;
            now.add(user.getUserId());
            RoomUserInfo cached = session.getUserInfo(user.getUserId());
            if (cached == null) session.cacheUserInfo(user);
            else seat(cached, seat.getSeatNo(), user.micInfo());
        }
        for (int left : seated) {
            RoomUserInfo cached = session.getUserInfo(left);
            if (cached != null && !now.contains(left)) seat(cached, -1, null);
        }
        seated.clear();
        seated.addAll(now);
    }

    /**
     * Puts the user on the seat (-1 none) with the mic (null off a seat; its micType is the seat, as onSeatClick reads
     * it), where the room's views read them: the profile's seat (the user card), ban (the card: comments; the seat
     * grid: micBanned, micState; the voice engine: forbidden) and closed mic (micClosed).
     */
    static void seat(RoomUserInfo user, int seat, RoomUserInfo.MicInfo mic) {
        if (mic != null) mic.micType = seat;
        user.micInfo = mic;
        RoomUserInfo.Profile profile = user.getUserInfo();
        profile.micIndex = seat;
        profile.comments = profile.micBanned = profile.micState = profile.forbidden = mic == null ? 0 : mic.banned;
        profile.micClosed = mic == null ? 0 : mic.muteState;
    }
}
