package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.MusicRoomFragment;
import unnamed.RadioSeatAdapter;
import unnamed.SeatDialogController;

/**
 * J15: an admin of the room locks an empty seat from its seat menu; the room hears the seats, the grid shows the seat
 * locked and its menu then offers only the unlock, whose tap opens the seat again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class SeatMenuLockTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    StandInState.<Map<Integer, Set<Integer>>>held("seatLocks").remove(200001); // later tests find the seats open
    RoomJob.leave(opening);
    RoomLockMenuTest.knightSets("delRole");
  }

  @Test
  public void theSeatMenuLocksAnEmptySeatAndItsUnlockOpensIt() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomLockMenuTest.knightSets("addRole"); // the held account an admin of Knight's room
    opening = RoomJob.enter("200001");
    StBatchTicketQueryRspActivity screen = opening.get();
    RecyclerView grid = RoomJob.seatGrid(screen.getWindow().getDecorView());

    tapSeatMenu(screen, R.string.mihaa_kroom_lock_seat);
    Idle.expect(() -> locked(grid)); // the grid shows seat 7 locked

    assertEquals(2, tapSeatMenu(screen, R.string.mihaa_kroom_unlock_seat)); // the locked seat's menu: unlock, cancel
    Idle.expect(() -> !locked(grid));
    assertTrue(StandInState.<Map<Integer, Set<Integer>>>held("seatLocks").get(200001).isEmpty());
  }

  /** Whether the grid shows seat 7 locked, once the room has redrawn its seats (100 ms after they change). */
  private static boolean locked(RecyclerView grid) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    return ((RadioSeatAdapter<?>) grid.getAdapter()).isSeatOccupied(7);
  }

  /** The host's tap on the empty seat 7 (RoomSeatsView.onSeatClick -> manageSeat), then its menu's row of that title; the menu's row count. */
  private static int tapSeatMenu(StBatchTicketQueryRspActivity screen, int title) {
    ((MusicRoomFragment) screen.getSupportFragmentManager().getFragments().get(0)).manageSeat(7, false);
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView rows = SeatDialogController.getInstance().optionsSheet.recyclerView;
    View row = null;
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (Views.find(rows.getChildAt(i), screen.getString(title)) != null) row = rows.getChildAt(i);
    }
    assertTrue("no row " + screen.getString(title), row != null);
    row.performClick();
    return rows.getChildCount();
  }
}
