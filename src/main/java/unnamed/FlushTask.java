/*
 * A Runnable tied to one RoomController that drives periodic room upkeep. run increments the
 * controller's tick count and launches PairInvoker work in the background on ticks 1 and 5. While
 * fewer than five ticks have passed, it reposts itself on mainHandler. The static run wrappers let
 * other classes call the private steps. One step sends a reset notice and another posts a session
 * reload; each is gated by an AppSettings flag for the room that is marked as soon as the step
 * acts.
 */
package unnamed;

import android.os.Handler;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class FlushTask implements Runnable {

    public transient int count;

    public transient float offset;

    public final RoomController controller;

    public FlushTask(RoomController controller) {
        this.controller = controller;
    }

    public static Object runRefresh(FlushTask task, CoroutineScope scope, Continuation continuation) {
        return task.refreshIfNeeded(scope, continuation);
    }

    public static Object runResetNotice(FlushTask task, CoroutineScope scope, Continuation continuation) {
        return task.sendResetNoticeIfNeeded(scope, continuation);
    }

    public static void runReload(FlushTask task) {
        task.reloadSession();
    }

    private Object sendResetNoticeIfNeeded(CoroutineScope scope, Continuation continuation) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        RoomController room = controller;
        // Acts only below page 5 while connected; the flag is marked before sending, so a later
        // call for the same room sends nothing.
        if (room.pageNo < 5 && !room.disconnected && AppSettings.getInstance().needsResetNotice(room.roomInfo.getId())) {
            AppSettings.getInstance().markResetNoticeShown(room.roomInfo.getId());
            // Sends a ListItemModel with empty text through the room.
            room.sendMessage(new ListItemModel(null, null, "", 14), true);
        }
        return null;
    }

    private void reloadSession() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        controller.chatSession.reload(null, controller.roomInfo.getId());
    }

    private Object refreshIfNeeded(CoroutineScope scope, Continuation continuation) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        RoomController room = controller;
        // Skips when there is no chat session, when the room is disconnected, or when AppSettings
        // reports no refresh is needed for this room.
        if (room.chatSession != null && !room.disconnected && AppSettings.getInstance().needsRefresh(room.roomInfo.getId())) {
            AppSettings.getInstance().markRefreshed(room.roomInfo.getId());
            Handler handler = room.mainHandler;
            if (handler != null) {
                // The reload is posted to the main handler instead of running inside the
                // coroutine.
                handler.post(() -> runReload(this));
            }
        }
        return null;
    }

    // Counts ticks; work is launched on the first and fifth tick, and the task
    // reschedules itself every minute until the fifth.
    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        RoomController room = controller;
        // The tick count lives on the controller, so every FlushTask sharing that controller
        // advances the same counter.
        int next = room.tickCount + 1;
        room.tickCount = next;
        if (next != 1) {
            if (next == 5) {
                room.ensureRoomInfo();
                ThreadUtils.launchDefault(new PairInvoker(this, 1));
            }
        } else {
            room.ensureRoomInfo();
            ThreadUtils.launchDefault(new PairInvoker(this, 0));
        }
        Handler handler = room.mainHandler;
        // Uses the updated count: ticks 1 to 4 repost, tick 5 launches work and stops, and any
        // later external call neither launches nor reposts.
        if (handler != null && room.tickCount < 5) {
            handler.postDelayed(this, 60000L);
        }
    }

    public int getDelay(int attempt) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        // Returns 1 for every attempt value.
        return 1;
    }

    public void applyOffset(float dx, float dy) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
    }

}
