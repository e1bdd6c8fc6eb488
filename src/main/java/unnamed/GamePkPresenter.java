/*
 * Tracks a two-sided PK round in a live room and drives a ListenerRegistry cell. The constructor
 * registers the presenter with EventDispatcher, and onItemsChanged turns each update into a
 * PkRoundState. States 0 and 1 update the running round, state 2 finishes it and posts a result
 * message to the room, and any other state drops it. Cell updates are posted as numbered messages
 * to MessageHandler, which runs on the main looper and owns the registry reference. createCell
 * must run first so that message 100 installs the registry; until then every other message is
 * ignored. destroy or sendFinish hides the cell and clears the message queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class GamePkPresenter implements MessageItem<ListenerRegistry>, ChatListener {

    public transient char pendingChar;
    public transient long pendingTime;

    /**
     * Bound to the main looper, so every registry call made in handleMessage happens on the main
     * thread.
     */
    public final MessageHandler handler = new MessageHandler(Looper.getMainLooper());

    /**
     * Set and cleared only inside MessageHandler; while it is null, messages other than 100 are
     * dropped.
     */
    public ListenerRegistry registry;

    /**
     * The round in progress for states 0 and 1; it is null when no round is running and after a
     * round ends.
     */
    public PkRoundState roundState;

    public GamePkPresenter() {
        EventDispatcher.getInstance().addTableListener(this);
    }

    public void dispatchView(ListenerRegistry registry) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Message 100 carries the registry; the handler stores it and then shows it.
        Message.obtain(handler, 100, registry).sendToTarget();
    }

    public ListenerRegistry createCell(LiveRoomFragment fragment, FrameLayout footerContainer, RecyclerView roomRecyc, ConstraintLayout constraintLayout) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The new cell is handed to the handler at once so it is shown on the main thread, and the
        // same instance is returned to the caller.
        ListenerRegistry registry = new PkCell(this, fragment, footerContainer, roomRecyc, constraintLayout);
        dispatchView(registry);
        return registry;
    }

    @Override
    public void destroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unregisters first so no further updates arrive, then hides the cell 100 ms later through
        // message 101, which also clears every pending message.
        EventDispatcher.getInstance().removeTableListener(this);
        handler.sendMessageDelayed(Message.obtain(handler, 101), 100);
    }

    public float scaleAt(long time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void setEnabled(boolean enabled) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public int getPendingCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public boolean isPlaying() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    @Override
    public void onItemsChanged(int state, int remainingSeconds, List<StoredRecord> leftItems, List<StoredRecord>
            rightItems, String messageText) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PkRoundState currentState;
        switch (state) {
            case 0:
            case 1:
                // States 0 and 1 reuse one PkRoundState across updates, creating it on the first
                // update of a round.
                currentState = roundState;
                if (currentState == null) {
                    currentState = new PkRoundState();
                    roundState = currentState;
                }
                fillRoundState(currentState, state, remainingSeconds, leftItems, rightItems, messageText);
                break;
            case 2:
                // A finished round gets its own new object, so the state handed to the cell with
                // message 105 is not changed by later updates.
                currentState = new PkRoundState();
                fillRoundState(currentState, state, remainingSeconds, leftItems, rightItems, messageText);
                Message.obtain(handler, 105, currentState).sendToTarget();
                // Picks the result text from the totals: left 8 against right 10 selects the blue
                // text, 10 against 8 the red text, and equal totals the tie text.
                String text = ResourceStrings.getString(currentState.leftTotal > currentState.rightTotal ? R
                        .string.mihaa_pk_time_res_red : (currentState.rightTotal > currentState.leftTotal ? R
                        .string.mihaa_pk_time_res_blue : R.string.mihaa_pk_time_res_tie));
                // The chat item uses type 35 and carries the finished state as its payload before
                // going to RoomController.
                ListItemModel item = new ListItemModel(new RoomUserInfo(),
                        new RoomUserInfo(), text, 35);
                item.payload = currentState;
                RoomController.getInstance().sendMessage(item, true);
                roundState = null;
                break;
            default:
                // Any state other than 0, 1 or 2 ends the tracked round without a result message.
                roundState = null;
                break;
        }
        // Message 104 makes the handler call onStop on the registry; it is queued only if none is
        // pending, so a burst of updates triggers one call.
        sendDelayedMessage(104, 0);
    }

    public void fillRoundState(PkRoundState psi, int state, int nextTimerSeconds, List<StoredRecord> leftItems, List<StoredRecord>
            rightItems, String describe) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        psi.state = state;
        // The remaining seconds become an absolute deadline on the elapsedRealtime clock: 30
        // seconds at 1,000,000 ms gives 1,030,000. The long multiplier keeps large second counts
        // from overflowing int.
        psi.endTime = SystemClock.elapsedRealtime() + (nextTimerSeconds * 1000L);

        ArrayList<StoredRecord> list = psi.leftItems;
        // Each fill empties the lists and recomputes the totals, so they reflect only the latest
        // update; a null list leaves that side empty with total 0. Left values 5 and 3 give
        // leftTotal 8.
        list.clear();
        psi.leftTotal = 0;
        if (leftItems != null) {
            list.addAll(leftItems);
            for (StoredRecord item : leftItems) {
                psi.leftTotal += item.value;
            }
        }

        list = psi.rightItems;
        list.clear();
        psi.rightTotal = 0;
        if (rightItems != null) {
            list.addAll(rightItems);
            for (StoredRecord item : rightItems) {
                psi.rightTotal += item.value;
            }
        }

        // Extra text
        psi.label = describe;
    }

    @Override
    public void onRoundEvent(int type, RoundEvent event, int extra) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onGameEnd() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onGameStart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onGameEvent(GameEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onRecord(RoomInfo2 entry) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Reports 1 while a round is in state 0 or 1, and 0 when there is no round or it is in any
     * other state.
     */
    @Override
    public int getResultCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PkRoundState roundState = this.roundState;
        if (roundState == null) {
            return 0;
        }
        if (roundState.state == 0 || roundState.state == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void sendArg(int arg) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Message 99 carries the value in arg1 and becomes a setProgress call on the registry.
        Message msg = Message.obtain(this.handler, 99);
        msg.arg1 = arg;
        msg.sendToTarget();
    }

    @Override
    public void onRefresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void sendFinish() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Message 102 hides the cell at once; unlike destroy, it does not unregister from
        // EventDispatcher.
        Message.obtain(handler, 102).sendToTarget();
    }

    @Override
    public void onShowConfig(int deviceId, ShowConfig showConfig) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int defaultCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public PkRoundState getRoundState() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.roundState;
    }

    /**
     * Coalesces messages: if one with the same what is still queued, nothing is added. The delay
     * goes to sendMessageDelayed, which reads it in milliseconds.
     */
    public void sendDelayedMessage(int what, long timeUs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (handler.hasMessages(what)) {
            return;
        }
        handler.sendMessageDelayed(Message.obtain(handler, what), timeUs);
    }

    // 单个PK轮次
    public static final class PkRoundState {

        /**
         * The round state as passed to onItemsChanged; it stays 3 until fillRoundState sets it,
         * and getResultCode treats 3 as no running round.
         */
        public int state;

        /**
         * The deadline on the elapsedRealtime clock in milliseconds; it is 0 before the first
         * fill.
         */
        public long endTime;

        public String label;

        // Left hand event items
        public final ArrayList<StoredRecord> leftItems;
        /**
         * The sum of the value of each left item, rebuilt on every fill.
         */
        public long leftTotal;

        // Right hand event items
        public final ArrayList<StoredRecord> rightItems;
        public long rightTotal;

        public transient long updateTime;
        public transient float progress;
        public transient int flag;

        public PkRoundState() {
            state = 3;
            endTime = 0;

            leftTotal = 0;
            rightTotal = 0;
            leftItems = new ArrayList<>();
            rightItems = new ArrayList<>();
        }

        public long stamp() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public int mapIndex(int value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void moveTo(float x, float y) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }

    // Handler Delegate
    public final class MessageHandler extends Handler {

        public transient char markChar;
        public transient long markTime;

        public MessageHandler(Looper looper) {
            super(looper);
        }

        public long delayFor(long time) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float defaultScale() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        @Override
        public void handleMessage(Message message) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            super.handleMessage(message);
            try {
                int what = message.what;
                // Message 100 stores its registry before the null check, so it is the only message
                // that can act when no registry is set.
                if (100 == what) {
                    GamePkPresenter.this.registry = (ListenerRegistry) message.obj;
                }
                if (GamePkPresenter.this.registry == null) {
                    return;
                }
                switch (what) {
                    case 98:
                        // The cast expects a Boolean in obj; any other type throws and is caught
                        // below.
                        GamePkPresenter.this.registry.setLoading((Boolean) message.obj);
                        return;
                    case 99:
                        GamePkPresenter.this.registry.setProgress(message.arg1);
                        return;
                    case 100:
                        GamePkPresenter.this.registry.show();
                        // Showing the cell is followed by onStop, the same call that message 104
                        // makes.
                        GamePkPresenter.this.registry.onStop();
                        return;
                    case 101:
                    case 102:
                        GamePkPresenter.this.registry.hide();
                        GamePkPresenter.this.registry = null;
                        // Drops every message still queued for this handler, so nothing runs
                        // against the cleared registry.
                        removeCallbacksAndMessages(null);
                        return;
                    case 104:
                        GamePkPresenter.this.registry.onStop();
                        return;
                    case 105:
                        GamePkPresenter.this.registry.addListener((PkRoundState) message.obj);
                        return;
                    default:
                        return;
                }
            } catch (Exception e) {
                // Any exception raised while handling a message, such as a bad cast of obj, is
                // printed and swallowed instead of propagating out of the main looper.
                e.printStackTrace();
            }
        }
    }
}
