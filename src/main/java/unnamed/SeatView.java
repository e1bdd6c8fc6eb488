package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;

/**
 * One seat of the host mode's seat panel (KroomSeatPanel): seat 0 is the host's, seat 1 the boss's. It shows the
 * seated user's avatar (or the seat's icon) over its label, keeps the user's badge and order item, and sends gifts
 * for its user flying to it.
 */
public final class SeatView {
    private final FrameLayout view;
    private final ImageView avatarView;
    private final TextView labelView;
    private final int seatNumber;
    private final AnimationPlayer.PlayDynamicInfo playInfo =
            new AnimationPlayer.PlayDynamicInfo(null, null, new AnimationPlayer.ShowInfo(), null);
    private RoomUserInfo user;
    private SeatBadge badge;
    private ItemHolder orderItem;
    private int orderType;
    private int index;
    private int hostIcon;
    private int lockIcon;
    private int background;
    private int selectedBackground;
    private int counterBackground;
    private Function1<? super SeatView, Unit> onSeatClickListener;

    public SeatView(ViewGroup parent, int seatNumber) {
        this.seatNumber = seatNumber;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        avatarView = new ImageView(parent.getContext());
        labelView = new TextView(parent.getContext());
        row.addView(avatarView);
        row.addView(labelView);
        view = new FrameLayout(parent.getContext());
        view.addView(row);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (onSeatClickListener != null) {
                onSeatClickListener.invoke(this);
            }
        });
    }

    public View getView() {
        return view;
    }

    /** The avatar's size in pixels. */
    public void setSize(int width, int height) {
        avatarView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The seat's place on the mic (the users' seat index that bindUsers matches). */
    public int getSeatIndex() {
        return seatNumber;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    public AnimationPlayer.PlayDynamicInfo getPlayInfo() {
        return playInfo;
    }

    public void setHostIcon(int resId) {
        hostIcon = resId;
        refreshUser(user);
    }

    public void setLockIcon(int resId) {
        lockIcon = resId;
        refreshUser(user);
    }

    public void setBackgroundRes(int resId) {
        background = resId;
        avatarView.setBackgroundResource(resId);
    }

    public void setSelectedBackground(int resId) {
        selectedBackground = resId;
    }

    public void setCounterBackground(int resId) {
        counterBackground = resId;
        labelView.setBackgroundResource(resId);
    }

    public void setLabelRes(int resId) {
        labelView.setText(resId);
    }

    public RoomUserInfo getUser() {
        return user;
    }

    /** Seats the user (null empties the seat) in the room's current order type. */
    public void bindUser(RoomUserInfo user, int orderType) {
        this.orderType = orderType;
        refreshUser(user);
    }

    /** Shows the user's avatar, or the seat's icon (host or lock) while the seat is empty. */
    public void refreshUser(RoomUserInfo user) {
        this.user = user;
        if (user == null) {
            orderItem = null;
            badge = null;
            avatarView.setImageResource(seatNumber == 0 ? hostIcon : lockIcon);
        } else {
            ImageLoaderProxy.getInstance().displayInImageView(user.getSeat().getAvatar(), avatarView);
        }
        avatarView.setBackgroundResource(user != null && selectedBackground != 0 ? selectedBackground : background);
    }

    public void setBadge(SeatBadge badge) {
        this.badge = badge;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderItem(ItemHolder orderItem) {
        this.orderItem = orderItem;
    }

    /** Flies the gift for userId to this seat's avatar. */
    public void showGift(int userId, ShowConfig gift, GiftSwoopAnimator target) {
        int[] location = new int[2];
        avatarView.getLocationOnScreen(location);
        int size = avatarView.getWidth();
        // A seat not laid out yet has no place to fly to.
        if (target != null && size > 0 && location[0] > 0 && location[1] > 0) {
            target.enqueue(gift, location[0], location[1], size);
        }
    }

    public void setOnSeatClickListener(Function1<? super SeatView, Unit> listener) {
        onSeatClickListener = listener;
    }

    /** Marks the seat selected while the selection's type is set (0 clears it). */
    public void update(int index, SeatSelection selection, int type) {
        view.setSelected(type != 0);
    }
}
