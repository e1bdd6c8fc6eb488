/*
 * Session that ties a user to a target user under a unique id, queues ShowConfig items in arrival
 * order and tracks an int state and an active flag. Callers add items with enqueue and take them
 * from the front with pollPending, checking hasNoPending or isFirstPending first. The flag starts
 * true; deactivate and reset only clear it, so nothing here makes an inactive session active
 * again.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class MessageSession {
    /**
     * With AtomicBoolean, isActive can be read from any thread without locking.
     */
    public final AtomicBoolean active;
    /**
     * A Vector, so each single add, remove or clear is synchronized.
     */
    public final Vector<ShowConfig> pending;
    /**
     * Set by setState and returned to 0 by reset; its values have no meaning inside this class.
     */
    public int state;
    public final RoomUserInfo toUserInfo;
    public final String uniqueId;
    public final RoomUserInfo userInfo;

    public MessageSession(String unique, RoomUserInfo userInfo, RoomUserInfo toUserInfo) {
        Intrinsics.checkNotNullParameter(unique, "unique");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        Intrinsics.checkNotNullParameter(toUserInfo, "toUserInfo");
        this.uniqueId = unique;
        this.userInfo = userInfo;
        this.toUserInfo = toUserInfo;
        SystemClock.elapsedRealtime();
        this.pending = new Vector<>();
        this.active = new AtomicBoolean(true);
    }

    public final boolean isActive() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.active.get();
    }

    /**
     * Makes three separate updates, not one atomic step: state goes to 0, the session becomes
     * inactive, and the queue is emptied.
     */
    public final void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.state = 0;
        this.active.set(false);
        this.pending.clear();
    }

    public final int getState() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.state;
    }

    public final Vector<ShowConfig> getPending() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.pending;
    }

    public final RoomUserInfo getToUserInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.toUserInfo;
    }

    public final String getUniqueId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.uniqueId;
    }

    public final RoomUserInfo getUserInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.userInfo;
    }

    /**
     * True only when a front item exists and its showType is 1; an empty queue gives false rather
     * than an exception.
     */
    public final boolean isFirstPending() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return !this.pending.isEmpty() && this.pending.get(0).showType == 1;
    }

    public final boolean hasNoPending() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.pending.isEmpty();
    }

    public final boolean isSameUser() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.userInfo.getUserId() == UserSession.getUserId();
    }

    public final void deactivate() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.active.set(false);
    }

    /**
     * Vector.remove(0) throws ArrayIndexOutOfBoundsException on an empty queue, so check
     * hasNoPending first.
     */
    public final ShowConfig pollPending() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ShowConfig removeAt = this.pending.remove(0);
        Intrinsics.checkNotNullExpressionValue(removeAt, "removeAt(...)");
        return removeAt;
    }

    /**
     * Appending at the back gives first-in first-out order with pollPending; a null bean is
     * rejected before the add.
     */
    public final void enqueue(ShowConfig bean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(bean, "bean");
        this.pending.add(bean);
    }

    public final void setState(int state) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.state = state;
    }
}
