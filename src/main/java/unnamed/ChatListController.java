package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

/**
 * The room's chat list under the seats (RoomSeatsView): a RecyclerView of RoomMsgAdapter rows in
 * the message layout, with a label for unread messages and one for messages that mention the
 * user. Scrolling, touching and the labels are reported to the room's RecordHistoryViewModel3.
 */
public final class ChatListController {
    public final LiveRoomFragment roomView;
    public final RecordHistoryViewModel3 viewModel;
    public final RoomMsgAdapter adapter = new RoomMsgAdapter();
    public RecyclerView recyclerView;
    public TextView unreadView;
    public TextView atUserView;
    /** The first message of the @ list, which the @ label jumps to. */
    private ListItemModel firstAtMessage;

    public ChatListController(LiveRoomFragment roomView, RecordHistoryViewModel3 viewModel) {
        this.roomView = roomView;
        this.viewModel = viewModel;
    }

    /**
     * Adds the list and its two labels to the message layout found in (or next to) the given
     * layout; without one they go into the given layout itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void attach(ViewGroup roomLayout) {
        if (roomLayout == null) {
            return;
        }
        View msgLayout = roomLayout.getRootView().findViewById(R.id.mihaa_rlMsgLayout);
        ViewGroup parent = msgLayout instanceof ViewGroup ? (ViewGroup) msgLayout : roomLayout;
        Context context = parent.getContext();
        FrameLayout container = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setListener((rowAdapter, view, position) -> onChatItemClick(this, parent, rowAdapter, view, position));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                viewModel.sendIntent(new RecordHistoryViewModel3.RecordHistoryIntent.UserDragMsgList(newState == RecyclerView.SCROLL_STATE_DRAGGING));
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                    viewModel.sendIntent(new RecordHistoryViewModel3.RecordHistoryIntent.VisibleMsgItemChanged(manager.findLastVisibleItemPosition()));
                }
            }
        });
        recyclerView.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                viewModel.sendIntent(new RecordHistoryViewModel3.RecordHistoryIntent.UserTouchMsgList(true));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                viewModel.sendIntent(new RecordHistoryViewModel3.RecordHistoryIntent.UserTouchMsgList(false));
            }
            return false;
        });
        container.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        unreadView = addLabel(container, Gravity.BOTTOM | Gravity.END);
        unreadView.setOnClickListener(v -> viewModel.sendIntent(RecordHistoryViewModel3.RecordHistoryIntent.UnreadMsgLabelClicked.INSTANCE));
        atUserView = addLabel(container, Gravity.BOTTOM | Gravity.START);
        atUserView.setOnClickListener(v -> {
            // The first message that mentions the user comes into view; the view model then drops it from the @ list.
            scrollTo(true, adapter.getCurrentList().indexOf(firstAtMessage));
            viewModel.sendIntent(RecordHistoryViewModel3.RecordHistoryIntent.AtUserLabelClicked.INSTANCE);
        });
        parent.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static TextView addLabel(FrameLayout container, int gravity) {
        TextView label = new TextView(container.getContext());
        label.setBackgroundResource(R.drawable.mihaa_shape_kroom_msg_bg2);
        label.setTextColor(0xFFFFFFFF);
        int padding = DimensionUtils.dp2px(6f);
        label.setPadding(padding, padding / 2, padding, padding / 2);
        label.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        container.addView(label, params);
        return label;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Jumps to the position when forced, else scrolls there smoothly. */
    public void scrollTo(boolean force, int position) {
        if (recyclerView == null || position < 0) {
            return;
        }
        if (force) {
            recyclerView.scrollToPosition(position);
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /** Rebinds the rows at these positions. */
    public void updatePositions(List<Integer> positions) {
        if (positions == null) {
            return;
        }
        for (Integer position : positions) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Shows the list (built at time; the rows carry their own times). Once the list is applied,
     * refresh jumps to the last message; otherwise the list follows the last message while it is
     * shown.
     */
    public void setMessages(List<ListItemModel> messages, long time, boolean refresh) {
        List<ListItemModel> items = messages == null ? new ArrayList<>() : new ArrayList<>(messages);
        // Read once the list is applied: a jump asked just before (the @ label's) is laid out by then.
        adapter.submitList(items, () -> submitMessages(this, items, refresh, recyclerView != null && !recyclerView.canScrollVertically(1)));
    }

    /** The @ label shows how many messages mention the user; it is hidden when none does. */
    public void setAtUserMessages(List<ListItemModel> messages) {
        if (atUserView == null) {
            return;
        }
        int count = messages == null ? 0 : messages.size();
        firstAtMessage = count > 0 ? messages.get(0) : null;
        atUserView.setText("@" + count);
        atUserView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** The unread label shows the count of messages below the visible ones; 0 hides it. */
    public void updateCount(int count) {
        if (unreadView == null) {
            return;
        }
        unreadView.setText(String.valueOf(count));
        unreadView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Runs once the adapter has applied the list (also DispatchRunnable case 0). */
    public static void submitMessages(ChatListController controller, List list, boolean refresh, boolean atEnd) {
        int last = list.size() - 1;
        if (last < 0) {
            return;
        }
        if (refresh) {
            controller.scrollTo(true, last);
        } else if (atEnd) {
            controller.scrollTo(false, last);
        }
    }

    /** DispatchRunnable case 1: the same follow-up after the rows changed in place. */
    public static void notifyMessagesChanged$lambda$12(ChatListController controller, List list, boolean refresh, boolean atEnd) {
        submitMessages(controller, list, refresh, atEnd);
    }

    /**
     * A tap on a row or its action icon: the share and topic rows (14, 23) open their action,
     * any other row the sender's card.
     */
    public static void onChatItemClick(ChatListController controller, ViewGroup parent, RecyclerView.Adapter adapter, View view, int position) {
        ListItemModel item = controller.adapter.getItemOrNull(position);
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.mihaa_ivAction && item.level == 14) {
            controller.roomView.shareRoom();
        } else if (view.getId() == R.id.mihaa_ivAction && item.level == 23) {
            SeatDialogController.getInstance().editTopic();
        } else if (item.getStart() != null && item.getStart().getUserId() > 0) {
            controller.roomView.showUserCard(item.getStart());
        }
    }
}
