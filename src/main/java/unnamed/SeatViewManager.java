/*
 * Tracks the seat views of a live room and routes per-user updates to them. seatViews maps a seat
 * index to its view and is filled by addSeat. bindUsers rebuilds userSeats, which maps a user id
 * to the view of that user's seat, and the badge and gift calls look users up there. The click
 * listener is kept in seatClickListener, so views added after setSeatClickListener still receive
 * it. RoomController's orderType decides how seats show order data.
 */
package unnamed;

import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeatViewManager {
    public final LiveRoomFragment roomView;
    /**
     * Keyed by getSeatIndex(). A second view with the same index replaces the first.
     */
    public final SparseArray<SeatView> seatViews = new SparseArray<>();
    // 用户Id对应的座位View
    public final SparseArray<SeatView> userSeats = new SparseArray<>();
    // 座位点击
    public Function1<? super SeatView, Unit> seatClickListener;

    /**
     * Only kroomView is kept. seatViews stays empty until addSeat is called.
     */
    public SeatViewManager(ViewGroup seatContainer, LiveRoomFragment kroomView) {
        Intrinsics.checkNotNullParameter(seatContainer, "seatContainer");
        Intrinsics.checkNotNullParameter(kroomView, "kroomView");
        this.roomView = kroomView;
    }

    public final SparseArray<SeatView> getSeatViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.seatViews;
    }

    public final SparseArray<SeatView> getUserSeats() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.userSeats;
    }

    public final void bindUsers(List<? extends RoomUserInfo> users) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(users, "users");
        // orderType is read once, so every seat in this pass is bound with the same value.
        int i = RoomController.getInstance().orderType;
        try {
            // Cleared first so users who left no longer map to a seat. If a later step throws, the
            // catch swallows it and userSeats may be left partly rebuilt.
            this.userSeats.clear();
            for (RoomUserInfo giftAnimationView : users) {
                // A user whose seat index has no view is skipped and gets no userSeats entry. Two
                // users on the same index both map to that view, and the one later in the list is
                // bound last.
                SeatView seatView = this.seatViews.get(giftAnimationView.getSeat().getIndex());
                if (seatView != null) {
                    this.userSeats.put(giftAnimationView.getUserId(), seatView);
                    seatView.bindUser(giftAnimationView, i);
                }
            }
            int size = this.seatViews.size();
            for (int i2 = 0; i2 < size; i2++) {
                SeatView valueAt = this.seatViews.valueAt(i2);
                // indexOfValue compares by identity, so any view that got no user in the first
                // loop is bound to null. Example: with views 0 to 7 and users on seats 1 and 3,
                // the other six views get bindUser(null, i).
                if (this.userSeats.indexOfValue(valueAt) < 0) {
                    valueAt.bindUser(null, i);
                }
            }
        } catch (Exception unused) {
        }
    }

    public final void updateSeatBadge(SeatBadge seatBadge) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null badge clears badges only on seats that have a user; empty seats are left
        // untouched.
        if (seatBadge == null) {
            SparseArray<SeatView> sparseArray = this.userSeats;
            int size = sparseArray.size();
            for (int i = 0; i < size; i++) {
                // Each view has its own try, so a failure on one view does not stop the rest.
                try {
                    SeatView valueAt = sparseArray.valueAt(i);
                    if (valueAt != null) {
                        valueAt.setBadge(null);
                    }
                } catch (Exception unused) {
                }
            }
            return;
        }
        // Only the badge user's seat is updated. If that user has no seat, the badge is ignored.
        SeatView seatView = this.userSeats.get(seatBadge.getUserId());
        if (seatView != null) {
            seatView.setBadge(seatBadge);
        }
    }

    public final void refreshSeatUsers() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SparseArray<SeatView> sparseArray = this.seatViews;
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            try {
                SeatView valueAt = sparseArray.valueAt(i);
                if (valueAt != null) {
                    // Re-applies each seat's current user to itself, including a null user on
                    // empty seats.
                    valueAt.refreshUser(valueAt.getUser());
                }
            } catch (Exception unused) {
            }
        }
    }

    public final void refreshSeatGifts() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int i = RoomController.getInstance().orderType;
        SparseArray<SeatView> sparseArray = this.seatViews;
        int size = sparseArray.size();
        for (int i2 = 0; i2 < size; i2++) {
            try {
                SeatView valueAt = sparseArray.valueAt(i2);
                if (valueAt != null) {
                    valueAt.setOrderType(i);
                    // Order items are looked up only when orderType is 1 and the seat has a user.
                    // Otherwise only setOrderType runs and setOrderItem is not called.
                    if (i == 1 && valueAt.getUser() != null) {
                        SparseArray<ItemHolder> sparseArray2 = RoomController.getInstance().orderMap;
                        RoomUserInfo user = valueAt.getUser();
                        // A user with no entry in orderMap gets null from SparseArray.get, and
                        // that null is passed to setOrderItem.
                        ItemHolder itemHolder = sparseArray2.get(user != null ? user.getUserId() : 0);
                        valueAt.setOrderItem(itemHolder);
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    public final void showGift(int userId, ShowConfig giftBean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(giftBean, "giftBean");
        // userId is both the key used for lookup and the first argument to showGift. With no seat
        // for that user the gift is dropped.
        SeatView seatView = this.userSeats.get(userId);
        if (seatView != null) {
            seatView.showGift(userId, giftBean, this.roomView.getNavigator());
        }
    }

    public final void addSeat(SeatView seatView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(seatView, "seatView");
        this.seatViews.put(seatView.getSeatIndex(), seatView);
        // Gives the new view the listener current at this moment, which is null if
        // setSeatClickListener has not run yet.
        seatView.setOnSeatClickListener(this.seatClickListener);
    }

    public final void setSeatClickListener(Function1<? super SeatView, Unit> listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Stored before the loop so seats added later through addSeat get the same listener.
        // Passing null sets null on every current seat.
        this.seatClickListener = listener;
        SparseArray<SeatView> sparseArray = this.seatViews;
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            try {
                SeatView valueAt = sparseArray.valueAt(i);
                if (valueAt != null) {
                    valueAt.setOnSeatClickListener(listener);
                }
            } catch (Exception unused) {
            }
        }
    }
}
