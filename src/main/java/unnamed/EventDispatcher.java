/*
 * Fans events out to two listener lists held by one lazily created, process-wide instance.
 * ChatListener entries are registered, removed and notified under the tableListeners lock, and
 * each event is delivered from a copy of that list. SessionListener entries are handled by the
 * many broadcast methods, each of which forwards its arguments to one callback on every listener
 * in list order, with no locking. broadcastStats and broadcastLog first pass their arguments to
 * ChatRoomRepository.INSTANCE and only then notify listeners. broadcastConnectFailed builds its
 * message from a string resource. getScale and getCode return fixed values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class EventDispatcher {
    /**
     * Only the table listener methods lock tableListeners, and nothing here locks this list.
     * Listeners must not register or unregister from inside a callback, because the for-each loops
     * would then throw ConcurrentModificationException.
     */
    public final ArrayList<SessionListener> listeners = new ArrayList<>();
    /**
     * Guarded by its own monitor in addTableListener, removeTableListener and
     * notifyTableListeners. Null entries and duplicates (by equals) are never added through those
     * methods.
     */
    public final ArrayList<ChatListener> tableListeners = new ArrayList<>();
    /**
     * Set only by getInstance, and reset to null by the static initializer when the class loads.
     */
    public static EventDispatcher instance;
    public transient char charValue;
    public transient long longValue;

    static {
        StringDecoder.decode("IhsPTw8/PDxBDAQgEBQBBiNHHR8WGk0L=");
        instance = null;
    }

    /**
     * The first caller creates the dispatcher while holding the class lock. Every later caller
     * gets that same object back, so all registrations and broadcasts share one pair of lists.
     */
    public static EventDispatcher getInstance() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                // This second check is needed because another thread may have created the instance
                // while this one waited for the lock. Without it, two dispatchers could exist and
                // listeners registered on one would miss events sent through the other.
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain a dispatcher.
     */
    private EventDispatcher() {}

    /**
     * A null listener is ignored. The contains check keeps each listener at most once, so calling
     * this twice with the same listener still gives one callback per event.
     */
    public void addTableListener(ChatListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        synchronized (tableListeners) {
            if (listener != null && !tableListeners.contains(listener)) {
                tableListeners.add(listener);
            }
        }
    }

    /**
     * Removes the first entry equal to the listener. An unregistered listener leaves the list
     * unchanged, and a null argument does nothing.
     */
    public void removeTableListener(ChatListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        synchronized (tableListeners) {
            if (listener != null) {
                tableListeners.remove(listener);
            }
        }
    }

    /**
     * This loop iterates a copy taken under the tableListeners lock, so an add or remove that runs
     * during dispatch takes effect from the next event.
     */
    public void notifyTableListeners(int rid, int type, List<StoredRecord> objects,
                                     List<StoredRecord> files, String container) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        List<ChatListener> snapshot;
        synchronized (tableListeners) {
            // Callbacks run after the lock is released, so a slow listener does not block other
            // threads that are registering or removing listeners.
            snapshot = new ArrayList<>(tableListeners);
        }
        for (ChatListener l : snapshot) {
            l.onItemsChanged(rid, type, objects, files, container);
        }
    }

    /**
     * A null listener is rejected before the list is touched, so this method never adds a null
     * entry. For example, with the list [A, B], calling addListener(A) yields [B, A], and A is
     * then notified after B.
     */
    public void addListener(SessionListener l) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (l == null) return;
        // Re-adding moves the listener to the end of the list
        listeners.remove(l);
        listeners.add(l);
    }

    /**
     * ArrayList.remove drops only the first equal entry, and removing a listener that is not
     * registered is a no-op.
     */
    public void removeListener(SessionListener l) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        listeners.remove(l);
    }

    public void broadcastWarning(String m) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // In this loop and the others like it, null entries are skipped. A RuntimeException thrown
        // by one callback ends the loop, so listeners later in the list miss that event.
        for (SessionListener l : listeners) {
            if (l != null) l.onManagerNotice(m);
        }
    }

    public void broadcastError(String m) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // This loop has no null guard, so every entry in the list must be non-null when it is
        // called.
        for (SessionListener l : listeners) {
            l.onSnatchNotice(m);
        }
    }

    public void broadcastNotice(int r, String v, boolean u) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onQuestion(r, v, u);
        }
    }

    public void broadcastMessageText(String t) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onTokenRenewed(t);
        }
    }

    public void broadcastRange(int min, int max) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onProgress(min, max);
        }
    }

    public void broadcastPair(int a, int b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onCountChanged(a, b);
        }
    }

    public void broadcastPlayerJoin(RoomUserInfo p) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onUserEnter(p);
        }
    }

    /**
     * A CloneNotSupportedException thrown by any onRebate call propagates to the caller and stops
     * delivery to the remaining listeners.
     */
    public void broadcastSettings(JSONObject o) throws CloneNotSupportedException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onRebate(o);
        }
    }

    public void broadcastRoomUpdate(JSONObject o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onNotice(o);
        }
    }

    public void broadcastAlert(JSONObject d) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onSystemNotice(d);
        }
    }

    public void broadcastPlayerData(JSONObject o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onFollow(o);
        }
    }

    public void broadcastTableState(JSONObject s) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onTimedEvent(s);
        }
    }

    public void broadcastGameState(JSONObject s) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onGameState(s);
        }
    }

    public void broadcastCount(JSONObject j, int c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onBroadcast(j, c);
        }
    }

    public void broadcastMessage(RoomInfoParam p) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onRoomDetail(p);
        }
    }

    public void broadcastCards(List<Card> c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onSeatsUpdated(c);
        }
    }

    public void broadcastItemList(List<TimedMedalState> z) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onMedalsUpdated(z);
        }
    }

    public void broadcastRoomInfo(JSONObject i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onCollect(i);
        }
    }

    /**
     * As in broadcastSettings, a CloneNotSupportedException from onSuperRebate aborts the loop and
     * reaches the caller.
     */
    public void broadcastStatus(JSONObject u) throws CloneNotSupportedException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onSuperRebate(u);
        }
    }

    public void broadcastTimer(int s) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onRoomListChanged(s);
        }
    }

    public void broadcastDetail(int y, JSONObject o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onKicked(y, o);
        }
    }

    public void broadcastCode(int d) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onUserLeave(d);
        }
    }

    public void broadcastRecord(JSONObject h) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onFirework(h);
        }
    }

    public void broadcastResult(JSONObject r) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onGameResult(r);
        }
    }

    public void broadcastReset(JSONObject r) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onRedEnvelope(r);
        }
    }

    public void broadcastBetResult(JSONObject r) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onRouletteUpdate(r);
        }
    }

    public void broadcastBalance(JSONObject b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onReward(b);
        }
    }

    public void broadcastText(String d) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onSystemText(d);
        }
    }

    public void broadcastConfig(JSONObject d) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onTimedNotice(d);
        }
    }

    public void broadcastConnectFailed() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The message is resolved once, before the loop, even when no listener is registered.
        // Every listener then receives the same string instance.
        String m = ResourceStrings.getString(R.string.mihaa_connect_failed);
        for (SessionListener l : listeners) {
            if (l != null) l.onConnectionLost(m);
        }
    }

    public void broadcastEvent(String e, RoomUserInfo p, String v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onBanner(e, p, v);
        }
    }

    /**
     * Always returns 1F and reads no state.
     */
    public float getScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1F;
    }

    public void broadcastHand(List<Card> c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onAudienceSeatsUpdated(c);
        }
    }

    /**
     * Ignores n and always returns 1.
     */
    public int getCode(long n) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void broadcastStats(int n, JSONObject p) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The repository call finishes before any onRoomJoined callback runs. A listener that
        // reads ChatRoomRepository during the callback therefore runs after this update.
        ChatRoomRepository.INSTANCE.setRoomInfoState(n, p);
        for (SessionListener l : listeners) {
            if (l != null) l.onRoomJoined(n, p);
        }
    }

    public void broadcastSlot(int x, JSONObject s) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onCountdown(x, s);
        }
    }

    public void broadcastRank(JSONObject r) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onRocketProgress(r);
        }
    }

    /**
     * The list, count and message are passed through unchanged to onRankUpdate.
     */
    public void broadcastSeats(List<ItemHolder> s, int c, String m) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onRankUpdate(s, c, m);
        }
    }

    public void broadcastSummary(JSONObject s) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onLuckyBag(s);
        }
    }

    public void broadcastPosition(RoomUserInfo p, Position x) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onLuckyBagBless(p, x);
        }
    }

    public void broadcastPlayerAction(int y, RoomUserInfo p, int v, int a) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onRoleChanged(y, p, v, a);
        }
    }

    public void broadcastTransfer(String s, RoomUserInfo f, RoomUserInfo t, int a, JSONObject o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onChatMessage(s, f, t, a, o);
        }
    }

    public void broadcastAction(RoomUserInfo p, int a, int s) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onSeatAction(p, a, s);
        }
    }

    public void broadcastRoundResult(ShowConfig c, RoomUserInfo d, RoomUserInfo k) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onGift(c, d, k);
        }
    }

    public void broadcastMove(RoomUserInfo p, int f, int t) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onMicApply(p, f, t);
        }
    }

    public void broadcastIndexedData(int d, JSONObject k) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onSpeakPermission(d, k);
        }
    }

    public void broadcastPlayerList(List<RoomUserInfo> objects, JSONObject holder) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onGuideInfo(objects, holder);
        }
    }

    public void broadcastPlayerRange(List<RoomUserInfo> players, int start, int end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onAudienceUpdated(players, start, end);
        }
    }

    public void broadcastSeatChange(int from, RoomUserInfo p, int to) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onLevelNotice(from, p, to);
        }
    }

    public void broadcastLog(int c, int i, String l) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The error state is handed to the repository before any listener's onJoinFailed runs. The
        // same ordering holds here as in broadcastStats.
        ChatRoomRepository.INSTANCE.setErrorState(c, i, l);
        for (SessionListener listener : listeners) {
            if (listener != null) listener.onJoinFailed(c, i, l);
        }
    }

    public void broadcastChatMessage(JSONObject data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            l.onActivityMessage(data);
        }
    }

    /**
     * The state value is forwarded unchanged, and null listeners are skipped.
     */
    public void broadcastState(int state) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (SessionListener l : listeners) {
            if (l != null) l.onMagicTaskState(state);
        }
    }
}
