/*
 * Groups incoming gifts into MessageSession entries keyed by the gift's uniqueId and keeps them in
 * a deque. enqueue merges a gift into the first session with the same id and reports onUpdated.
 * Otherwise it creates a session, puts it at the front when isSameUser() is true and at the back
 * otherwise, and reports onPrioritized or onAppended to match. remove drops a session by id, then
 * reports the first session still active; clear resets every session and empties the deque without
 * any callback.
 */
package subarea.filepath.frames.launguage.bach.securing.gamelivecore;

import kotlin.text.StringsKt;
import java.util.Iterator;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.RoomUserInfo;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MessageSession;
import kotlin.collections.ArrayDeque;
import unnamed.ShowConfig;

public final class GiftQueue {
    /**
     * Set once from the constructor argument, which is checked non-null, so every notification
     * goes to this one listener.
     */
    public final Callback callback;
    /**
     * enqueue adds a new session only when its scan finds none whose getUniqueId() equals the
     * gift's id.
     */
    public final ArrayDeque<MessageSession> queue;

    public interface Callback {
        void onUpdated(MessageSession messageSession);

        void onAppended(MessageSession messageSession);

        void onPrioritized(MessageSession messageSession);
    }

    public GiftQueue(Callback cb) {
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.callback = cb;
        this.queue = new ArrayDeque<>();
    }

    public final void enqueue(ShowConfig giftBean, RoomUserInfo from, RoomUserInfo to) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(giftBean, "giftBean");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        String uniqueId = giftBean.uniqueId;
        // A gift with a null or blank uniqueId is dropped silently: nothing is queued and no
        // callback fires.
        if (uniqueId == null) {
            return;
        }
        if (StringsKt.isBlank(uniqueId)) {
            return;
        }
        ArrayDeque<MessageSession> queue = this.queue;
        Iterator<MessageSession> it = queue.iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (Intrinsics.areEqual(((MessageSession) match).getUniqueId(), uniqueId)) {
                break;
            }
        }
        MessageSession messageSession = (MessageSession) match;
        // Example: two gifts with id "a" in a row; the first creates a session and fires
        // onAppended or onPrioritized, the second joins that same session, which keeps its place,
        // and fires only onUpdated.
        if (messageSession != null) {
            messageSession.enqueue(giftBean);
            this.callback.onUpdated(messageSession);
            return;
        }
        MessageSession created = new MessageSession(uniqueId, from, to);
        created.enqueue(giftBean);
        // Sessions of the same user jump to the front.
        if (created.isSameUser()) {
            queue.addFirst(created);
        } else {
            queue.addLast(created);
        }
        // notifyCallback repeats the isSameUser test, so a front insertion is always reported as
        // onPrioritized and a back insertion as onAppended.
        notifyCallback(created);
    }

    public final void remove(String uniqueId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(uniqueId, "unique");
        // A blank id returns before the active scan, so no callback fires; an id that matches
        // nothing still reaches the scan below.
        if (StringsKt.isBlank(uniqueId)) {
            return;
        }
        ArrayDeque<MessageSession> queue = this.queue;
        Iterator<MessageSession> it = queue.iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            } else {
                match = it.next();
                if (Intrinsics.areEqual(((MessageSession) match).getUniqueId(), uniqueId)) {
                    break;
                }
            }
        }
        MessageSession messageSession = (MessageSession) match;
        if (messageSession != null) {
            queue.remove(messageSession);
        }
        // Whether or not a session was removed, the first session with isActive() true is
        // reported, so the same session can be notified again on repeated calls; an empty deque or
        // one with no active session fires nothing.
        Iterator<MessageSession> it2 = queue.iterator();
        Object active;
        while (true) {
            if (!it2.hasNext()) {
                active = null;
                break;
            }
            active = it2.next();
            if (((MessageSession) active).isActive()) {
                break;
            }
        }
        MessageSession nextSession = (MessageSession) active;
        if (nextSession != null) {
            notifyCallback(nextSession);
        }
    }

    public final void clear() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ArrayDeque<MessageSession> queue = this.queue;
        Iterator<MessageSession> it = queue.iterator();
        // Each session is reset before the deque drops its reference to it.
        while (it.hasNext()) {
            it.next().reset();
        }
        queue.clear();
    }

    private final void notifyCallback(MessageSession info) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (info.isSameUser()) {
            this.callback.onPrioritized(info);
        } else {
            this.callback.onAppended(info);
        }
    }
}
