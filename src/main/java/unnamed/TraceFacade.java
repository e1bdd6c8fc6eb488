/*
 * Keeps at most one FixPopoverController session in a static field and forwards event calls to it.
 * enterRoom creates or replaces the session for a given type, and stop shuts it down and clears
 * the field. Every other member does nothing, or returns null or a default, while the field is
 * null. enterRoom, stop and setNames catch exceptions and log them under tag instead of
 * rethrowing.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

// Static entry points that forward trace calls to the current session, if there is one.
public final class TraceFacade {
    /**
     * Log tag for the exceptions caught in enterRoom, stop and setNames.
     */
    public static final String tag = StringDecoder.decode("JCAIQQMlOSc==");

    /**
     * The current session, or null. Only enterRoom creates one and only stop clears it.
     */
    public static FixPopoverController session;

    /**
     * Singleton through which the non-static members, such as recordLists and setNames, are
     * called.
     */
    public static final TraceFacade instance = new TraceFacade();

    public static final void setLevel(int i) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        // Reading the field once into a local means the null check and the call use the same
        // reference even if the field is reassigned in between; the other forwarding methods
        // follow the same pattern.
        FixPopoverController mySession = session;
        if (mySession != null) mySession.sendSingleEvent(i);
    }

    /**
     * Null strings become empty before they reach the session; msg is forwarded as given.
     */
    private final void recordEvent(int type, String s, String s2, String msg) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) {
            if (s == null) s = "";
            if (s2 == null) s2 = "";
            mySession.sendGroupColors(type, s, s2, msg);
        }
    }

    /**
     * Sends a stop event but leaves the session field in place, unlike stop.
     */
    public static final void flush() {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.sendStopEvent();
    }

    public static final void recordTriple(int i, int i2, int i3) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.sendTripleEvent(i, i2, i3);
    }

    public static final void recordPair(int i, int i2) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.sendPairUpdate(i, i2);
    }

    public static final void setMode(int i) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.sendCountEvent(i);
    }

    public static final void setPair(int i, int i2) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.sendIntPair(i, i2);
    }

    public static final void setFlag(int i) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.sendIndexEvent(i);
    }

    /**
     * Returns Unit.INSTANCE whether or not a session existed.
     */
    public static final Unit pause() {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) {
            mySession.loadData();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns null when there is no session.
     */
    public static final RoomInfoParam getSnapshot() {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        return mySession != null ? mySession.getEventBus() : null;
    }

    /**
     * Any exception thrown by getUserInfo is swallowed, so callers get null both when there is no
     * session and when the lookup fails.
     */
    public static final RoomUserInfo getItem(int index) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        RoomUserInfo previewAttrsKeyframe = null;
        try {
            FixPopoverController mySession = session;
            if (mySession != null) previewAttrsKeyframe = mySession.getUserInfo(index);
        } catch (Exception ignored) {
        }
        return previewAttrsKeyframe;
    }

    /**
     * Never returns null: a missing session or a null state produces a newly built
     * ShowToastHelper.
     */
    public static final ShowToastHelper getConfig() {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) {
            ShowToastHelper state = mySession.getState();
            if (state != null) {
                return state;
            }
        }
        return new ShowToastHelper(null, null, null, 7, null);
    }

    /**
     * Joins the names of the non-null entries with commas, writing a comma only between names
     * actually written. A null or empty list gives "", and [A, null, B] gives "A,B".
     */
    private final String joinNames(List<? extends RoomUserInfo> list) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        StringBuffer stringBuffer = new StringBuffer();
        if (list != null) {
            for (RoomUserInfo current : list) {
                if (current != null) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(current.getName());
                }
            }
        }
        String stringBuffer2 = stringBuffer.toString();
        return stringBuffer2;
    }

    public static final void setInts(int i, int i2, int i3) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.dispatchEvent(i, i2, i3);
    }

    public static final void setQuad(int i, int i2, int i3, int i4) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.sendStateEvent(i, i2, i3, i4);
    }

    /**
     * Keeps a session of the same type, or else shuts down the current one and creates a new one
     * of type i, then sends str to it. With a type-2 session, enterRoom(3, ...) calls stop(2),
     * installs a type-3 session and sends str there. When no session exists, the first branch
     * creates one, so the type check below finds a match.
     */
    public static final void enterRoom(int i, String str, int i2) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        try {
            if (session == null) {
                session = new FixPopoverController(i);
            }
            FixPopoverController mySession = session;
            if (mySession == null || mySession.getType() != i) {
                FixPopoverController mySession2 = session;
                // Passing the current session's own type makes stop's type check match, so the old
                // session is shut down before the new one replaces it.
                stop(mySession2 != null ? mySession2.getType() : 0);
                session = new FixPopoverController(i);
            }
            FixPopoverController mySession3 = session;
            if (mySession3 != null) mySession3.sendStringEvent(str);
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(tag, e);
        }
    }

    public static final void setLong(int i, long j) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) {
            mySession.updateCountdown(i, j);
        }
    }

    /**
     * Type 0 acts as a wildcard: stop(0) shuts down any session, while a nonzero type stops only a
     * session of that type. With a type-3 session, stop(2) leaves it running and stop(3) shuts it
     * down and clears the field.
     */
    public static final void stop(int i) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        try {
            FixPopoverController mySession = session;
            if (mySession != null && ((mySession != null && mySession.getType() == i) || i == 0)) {
                FixPopoverController mySession2 = session;
                if (mySession2 != null) {
                    mySession2.shutdown();
                }
                // Once the field is cleared, every forwarding method does nothing until enterRoom
                // creates a new session.
                session = null;
            }
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(tag, e);
        }
    }

    public static final void setTriple(int i, int i2, int i3) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.sendTripleState(i, i2, i3);
    }

    public static final void setSpan(int i, int i2) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.sendPairEvent(i, i2);
    }

    public static final void reset() {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) {
            mySession.refreshState();
        }
    }

    public static final void setSlots(int i, int i2, int i3) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.sendScoreEvent(i, i2, i3);
    }

    /**
     * When a session exists, a null event makes Intrinsics.checkNotNull throw NullPointerException
     * before anything is sent. Without a session, the call returns without checking.
     */
    public static final void logEvent(String event, int i, int i2, int i3, int i4, int i5, int i6, int i7, Map<String, ? extends Object> map, int overSeconds) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) {
            Intrinsics.checkNotNull(event);
            mySession.sendUidsEvent(event, i, i2, i3, i4, i5, i6, i7, map, overSeconds);
        }
    }

    /**
     * Same as logEvent with the seventh int fixed at 0.
     */
    public static final void logEventDefault(String event, int i, int i2, int i3, int i4, int i5, int i6, Map<String, ? extends Object> map, int overSeconds) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        logEvent(event, i, i2, i3, i4, i5, i6, 0, map, overSeconds);
    }

    public static final void markEnd() {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.syncState();
    }

    /**
     * Null str and msg become empty; the mention list is passed on unchanged, null or not.
     */
    public static final void setTags(int i, String str, String msg, List<? extends UserMention> list) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) {
            if (str == null) str = "";
            if (msg == null) msg = "";
            mySession.sendTextMessage(i, str, msg, list);
        }
    }

    /**
     * A null str is sent as an empty string.
     */
    public static final void setLabel(int type, int i2, String str) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) {
            if (str == null) str = "";
            mySession.sendCurrencyEvent(type, i2, str);
        }
    }

    public final void clearState() {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.sendRefresh();
    }

    public final void pauseSession() {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) mySession.sendInitEvent();
    }

    public final void setCounters(int type, int i2, int i3) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        FixPopoverController mySession = session;
        if (mySession != null) {
            mySession.sendTriggerEvent(type, i2, i3);
        }
    }

    /**
     * Both lists are turned into comma-separated name strings by joinNames before recordEvent
     * sends them, so null lists reach the session as empty strings.
     */
    public final void recordLists(int id, List<? extends RoomUserInfo> l1, List<? extends RoomUserInfo> l2, String s2) {
        int oid = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = oid;
        this.recordEvent(id, joinNames(l1), joinNames(l2), s2);
    }

    /**
     * s is converted with UserBadgeUtils.toIntSafe before sending. An exception from the
     * conversion or from the send is logged under tag and not rethrown.
     */
    public final void setNames(int type, String s, String msg) {
        int id = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = id;
        try {
            FixPopoverController mySession = session;
            if (mySession != null) {
                mySession.sendMessageEvent(type, UserBadgeUtils.toIntSafe(s), msg);
            }
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(tag, e);
        }
    }

    /**
     * Private, so instance is the only object of this class.
     */
    private TraceFacade() {}
}
