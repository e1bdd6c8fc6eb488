/*
 * Builds and drives a seat panel inside a frame container. show() lazily creates a constraint
 * layout holding a horizontal row of seat views plus a boss-seat label, and the list-view
 * callbacks then forward gifts, badges, selection and user lists to the SeatViewManager that owns
 * the row. The host seat (state 0) is added when the panel is first built, and the boss seat
 * (state 1) only once items() finds that seat open. The label and layout stay null until show()
 * runs, so calls that touch them before then have no visible effect. Seat taps go through
 * SeatClickListener, which picks a menu, sheet or toast from the room controller's state.
 */
package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KroomSeatPanel extends FrameLayoutHolder<CellBindingDelegate> implements RecordListView {
    public final SeatViewManager seatAdapter;
    /**
     * Created in a field initializer, which runs after the superclass constructor, so the
     * inherited container is already available; the same row is handed to the seat manager and
     * later attached in show().
     */
    public final LinearLayout seatRow = new LinearLayout(container.getContext());
    public TextView bossSeatLabel;
    public ConstraintLayout seatLayout;

    /**
     * The null checks run after the super call, since Java requires super first; the seat manager
     * is built last so it wraps the already created row.
     */
    public KroomSeatPanel(ImageMessageView core, LiveRoomFragment koomView, FrameLayout view, CellBindingDelegate presenter) {
        super(koomView, view, presenter);
        Intrinsics.checkNotNullParameter(core, "core");
        Intrinsics.checkNotNullParameter(koomView, "koomView");
        Intrinsics.checkNotNullParameter(view, "view");

        this.seatAdapter = new SeatViewManager(seatRow, koomView);
    }

    /**
     * Click handler for the boss-seat label, attached as a method reference in show().
     */
    public static void onSeatClicked(View view) {
        reportSelection(view);
    }

    /**
     * Records a counter triple whose middle value is 1 when the tapped view is selected and 0
     * otherwise; items() marks the label selected while the boss seat is open.
     */
    private static final void reportSelection(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (view.isSelected()) {
            TraceFacade.instance.setCounters(1, 1, 1);
        } else {
            TraceFacade.instance.setCounters(1, 0, 1);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void selectedItem(int index, SeatSelection selection, int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Looks up the seat by position in the user seat list and updates it only when that slot
        // holds a seat.
        SeatView seat = seatAdapter.getUserSeats().get(index);
        if (seat != null) {
            seat.update(index, selection, type);
        }
    }

    @Override
    public void onBindViewItem(int index, ShowConfig gift) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The name giftBean appears only in the exception message; the gift is then drawn on the
        // seat at index by the manager.
        Intrinsics.checkNotNullParameter(gift, "giftBean");
        seatAdapter.showGift(index, gift);
    }

    @Override
    public void update(SeatBadge badge) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        seatAdapter.updateSeatBadge(badge);
    }

    @Override
    public void clear() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        seatAdapter.refreshSeatGifts();
    }

    @Override
    public void items(List<? extends RoomUserInfo> users) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(users, "users");
        // closed is true when the controller reports seat 1 in the queried state; the label shows
        // as selected while the seat is open.
        boolean closed = RoomController.getInstance().isSeatState(1, true, 2);
        TextView textView = bossSeatLabel;
        if (textView != null) {
            textView.setSelected(!closed);
        }
        // Entry 1 is where the boss seat lands after the host seat added in show(): an existing
        // one is hidden or shown, and a missing one is created only when the seat is open, so a
        // closed boss seat is never built.
        SeatView bossSeat = seatAdapter.getSeatViews().get(1);
        if (bossSeat != null) {
            bossSeat.getView().setVisibility(closed ? View.GONE : View.VISIBLE);
        } else if (!closed) {
            addSeatView(1);
        }
        seatAdapter.bindUsers(users);
    }

    @Override
    public void refresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        seatAdapter.refreshSeatUsers();
    }

    @Override
    public void show() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (seatLayout == null) {
            ConstraintLayout layout = new ConstraintLayout(container.getContext());
            layout.setClipChildren(false);
            // Full-width, wrap-height frame params for the new layout; the negative margins set
            // below offset the container's own start and end margins.
            ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup.LayoutParams containerParams = container.getLayoutParams();
            ViewGroup.MarginLayoutParams margins = containerParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) containerParams : null;
            // Cancel the container's horizontal margins so the panel spans its full width
            if (margins != null) {
                layoutParams.setMarginStart(-margins.getMarginStart());
                layoutParams.setMarginEnd(-margins.getMarginEnd());
            }
            container.addView(layout, layoutParams);
            LinearLayout row = seatRow;
            row.setGravity(Gravity.CENTER);
            row.setClipChildren(false);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // With a weight sum of 4 and each seat weighted 1 in addSeatView, every seat takes a
            // quarter of the row width, so two seats fill half the row and are centred by the
            // gravity.
            row.setWeightSum(4.0f);
            // A view can have only one parent, so the row is detached from any previous parent
            // first; otherwise addView would throw.
            ViewParent parent = row.getParent();
            ViewGroup rowParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (rowParent != null) {
                rowParent.removeView(row);
            }
            // The row is pinned to all four parent edges and pushed down by the shared top margin.
            ConstraintLayout.LayoutParams constraints = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            constraints.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            constraints.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            constraints.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            constraints.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            constraints.topMargin = DimensionUtils.seatTopMargin;
            layout.addView(row, constraints);
            // Assigns the field and a local in one step; the later null checks re-read the field,
            // which is non-null from here on.
            TextView labelView = bossSeatLabel = new TextView(layout.getContext());
            labelView.setCompoundDrawablePadding(DimensionUtils.drawablePadding);
            TextView textView = bossSeatLabel;
            if (textView != null) {
                textView.setText(ResourceStrings.getString(R.string.mihaa_kroom_boss_seat));
            }
            TextView textView2 = bossSeatLabel;
            if (textView2 != null) {
                textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.mihaa_kroom_mode_host_boss_status, 0);
            }
            TextView textView3 = bossSeatLabel;
            if (textView3 != null) {
                textView3.setTextColor(ResourceStrings.getColor(SnsCapaAlbumExport.appContext.getContext(), R.color.mihaa_pure_white_80));
            }
            TextView textView4 = bossSeatLabel;
            if (textView4 != null) {
                textView4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.33f);
            }
            TextView textView5 = bossSeatLabel;
            if (textView5 != null) {
                textView5.setGravity(Gravity.CENTER);
            }
            TextView textView6 = bossSeatLabel;
            if (textView6 != null) {
                textView6.setIncludeFontPadding(false);
            }
            // The label sits at the top-start corner and reuses the row's top margin so it lines
            // up with the seats.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topMargin = constraints.topMargin;
            params.setMarginStart(DimensionUtils.seatMarginStart);
            layout.addView(bossSeatLabel, params);
            TextView textView7 = bossSeatLabel;
            if (textView7 != null) {
                textView7.setOnClickListener(KroomSeatPanel::onSeatClicked);
            }
            // The seat click listener is installed before the host seat is added.
            SeatClickListener seatClickListener = new SeatClickListener();
            seatAdapter.setSeatClickListener(seatClickListener);
            addSeatView(0);
            // Marks the tree as built so later calls skip the block above.
            seatLayout = layout;
        }
        // With no current user the label visibility is left unchanged.
        RoomUserInfo self = RoomController.getInstance().getSelfUser();
        if (self != null) {
            setProgress(self.getSeatIndex());
        }
        presenter.onPanelShown();
    }

    /**
     * Creates one seat of the given state, sizes it square, sets its icons and backgrounds, and
     * registers it with the manager before attaching it to the row, so the manager's seat list and
     * the row's children keep the same order.
     */
    private final void addSeatView(int seatState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SeatView seat = new SeatView(seatRow, seatState);
        int size = DimensionUtils.seatSize;
        seat.setSize(size, size);
        ViewGroup.LayoutParams viewParams = seat.getView().getLayoutParams();
        LinearLayout.LayoutParams layoutParams = viewParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) viewParams : null;
        // Seats share the row width evenly
        if (layoutParams != null) {
            // Zero width plus weight 1 makes the row size the seat from the weight sum instead of
            // its own width.
            layoutParams.width = 0;
            layoutParams.weight = 1.0f;
        }
        // Each new seat starts at index 0 and hidden; for the boss seat, items() makes it visible
        // while the seat is open.
        seat.setIndex(0);
        seat.setVisibility(View.GONE);
        // The animation file is set only when the seat has play info that carries show info.
        AnimationPlayer.PlayDynamicInfo playInfo = seat.getPlayInfo();
        if (playInfo != null) {
            AnimationPlayer.ShowInfo showInfo = playInfo.getShowInfo();
            if (showInfo != null) {
                showInfo.setFileName(SeatAnimations.seatAnimationFile);
            }
        }
        seat.setHostIcon(R.drawable.mihaa_room_host);
        seat.setLockIcon(R.drawable.mihaa_kroom_seat_lock);
        seat.setBackgroundRes(R.drawable.mihaa_shape_bg_white_a20_r20);
        seat.setSelectedBackground(R.drawable.mihaa_shape_s_18d0fd_e_1e65ff_f_white_r20);
        seat.setCounterBackground(R.drawable.mihaa_kroom_counter_bg_top);
        // State 0 gets the host label; any other state gets the boss-seat label.
        seat.setLabelRes(seatState == 0 ? R.string.mihaa_host_seat : R.string.mihaa_kroom_boss_seat);
        seatAdapter.addSeat(seat);
        seatRow.addView(seat.getView());
    }

    @Override
    public void hide() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ConstraintLayout parentView = seatLayout;
        if (parentView != null) {
            container.removeView(parentView);
        }
        CellBindingDelegate presenter = binding;
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void setProgress(int seatIndex) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View labelView = bossSeatLabel;
        if (labelView != null) {
            labelView.setVisibility(RoomUserInfo.showsBossSeat(seatIndex) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adapts a seat tap to Kotlin's Function1 so the manager can call it; invoke casts its
     * argument to SeatView and returns Unit.
     */
    public static final class SeatClickListener implements Function1 {
        @Override
        public Object invoke(Object object) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            onSeatTapped((SeatView) object);
            return Unit.INSTANCE;
        }

        /**
         * Does nothing without a current user. A locked state shows a toast, and handling then
         * goes on by occupant: an empty seat (no user, or user id 0) opens the seat menu for
         * admins and shows a hint to others, and an occupied seat opens the game sheet for that
         * user's id.
         */
        public void onSeatTapped(SeatView seat) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(seat, "");
            RoomUserInfo self = RoomController.getInstance().getSelfUser();
            if (self == null) {
                return;
            }
            if (RoomController.getInstance().isSeatState(0, true, 1)) {
                ToastUtil2.show(SnsCapaAlbumExport.appContext.getContext(), ResourceStrings.getString(R.string.mihaa_kroom_seat_locked));
            }
            RoomUserInfo userInfo = seat.getUser();
            int occupantId = userInfo == null ? 0 : userInfo.getUserId();
            if (occupantId == 0) {
                if (self.isAdmin()) {
                    SeatDialogController.getInstance().showSeatMenu(seat.getSeatNumber(), true);
                } else {
                    // Seat number 0 picks the not-admin tip; any other seat picks the
                    // owner-or-admin invite message.
                    ToastUtil2.show(SnsCapaAlbumExport.appContext.getContext(), ResourceStrings.getString(seat.getSeatNumber() == 0 ? R.string.mihaa_not_admin_tip : R.string.mihaa_owner_or_admin_invite));
                }
            } else {
                SeatDialogController.getInstance().showGameSheet(occupantId);
            }
        }
    }
}
