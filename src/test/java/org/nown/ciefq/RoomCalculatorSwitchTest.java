package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.List;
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
import unnamed.Card;
import unnamed.OrderDialogFragment;
import unnamed.RoomController;

/**
 * J28: an admin turns the room's charm counter off from the more menu's calculator (a confirm, while it counts): the
 * room hears it and the seats hide their counters, and a gift counts no charm; the calculator's next tap turns it on
 * again and the seats show their counters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomCalculatorSwitchTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    StandInState.<Set<String>>held("countersOff").remove("200001"); // later rooms count charm
    RoomController.getInstance().orderType = 1; // app-wide, as a room's reset sets it
    RoomJob.leave(opening); // Knight's seat too
    RoomLockMenuTest.knightSets("delRole");
  }

  @Test
  public void theCalculatorTurnsTheCounterOffAndOn() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomLockMenuTest.knightSets("addRole"); // the held account an admin of Knight's room
    opening = RoomJob.enter("200001");
    StBatchTicketQueryRspActivity screen = opening.get();
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBGAhHACIeDQ===", "Gx0MSwA==", GroupPkScoresTest.owner(), "HRsD=", "200001", "Hx0U=", "100002",
        "BhwRRxoK=", "1"); // Knight sits on seat 1
    Idle.expect(() -> counter(screen) != null && counter(screen).getVisibility() == View.VISIBLE); // the room counts

    RoomJob.tapMoreItem(screen, R.string.mihaa_calculator);
    Idle.expect(() -> Views.resumed(screen.getSupportFragmentManager(), OrderDialogFragment.class) != null);
    ((AlertDialog) Views.resumed(screen.getSupportFragmentManager(), OrderDialogFragment.class).requireDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Idle.expect(() -> RoomController.getInstance().orderType == 0 && counter(screen).getVisibility() == View.GONE);
    ApiStub.credit(100003, 10);
    RoomJob.sendGift(LoginJob.token("RA===86Qg===13800000003", "111111"), "200001", "100002", "1", "1"); // Luna's rose to Knight
    assertNull(StandInState.<Map<String, Map<Integer, Long>>>held("charms").get("200001").get(100002)); // Knight's charm: none counted

    RoomJob.tapMoreItem(screen, R.string.mihaa_calculator); // off: the tap asks no confirm
    Idle.expect(() -> RoomController.getInstance().orderType == 1 && counter(screen).getVisibility() == View.VISIBLE);
    assertEquals(screen.getString(R.string.mihaa_off_counter_toast), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  /** Knight's seat's charm counter in the grid, once the room has laid his seat out. */
  private static View counter(StBatchTicketQueryRspActivity screen) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the room redraws its seats 100 ms after they change
    RecyclerView grid = RoomJob.seatGrid(screen.getWindow().getDecorView());
    List<Card> seats = RoomController.getInstance().getSeats();
    for (int i = 0; i < seats.size(); i++) {
      View seat = seats.get(i).getUserId() == 100002 ? grid.getLayoutManager().findViewByPosition(i) : null;
      if (seat != null) return seat.findViewById(R.id.mihaa_tvCounterCount);
    }
    return null;
  }
}
