package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.JoinSheet;
import unnamed.RoomController;
import unnamed.SeatDialogController;
import unnamed.TopOtherActionPopup;

/**
 * J31: the room's owner starts a fans call (the start that JoinSheet sends); a member's room shows the fans call entry
 * with its count (the owner's fans that it calls), and its top bar's fan call item opens the sheet with that count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FansCallEntryTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    if (opening != null) LoginJob.ask("cancelCallFans", "Gx0MSwA==", GroupPkScoresTest.owner(), "roomId", "200001"); // the call ends
    RoomController.getInstance().getCountdownState().reset(); // as leaving the room does
    RoomJob.leave(opening);
  }

  @Test
  public void aMembersRoomShowsTheFansCallWithItsCount() throws Exception {
    opening = RoomJob.enter("200001"); // Tester, a member of Knight's room
    StBatchTicketQueryRspActivity screen = opening.get();
    LoginJob.ask("startCallFans", "Gx0MSwA==", GroupPkScoresTest.owner(), "roomId", "200001"); // Knight starts it (RoomReqParams.startCallFans)
    View entry = screen.findViewById(R.id.mihaa_rlGather);
    Idle.expect(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return entry.getVisibility() == View.VISIBLE;
    });
    long fans = StandInState.<Map<Integer, Set<Integer>>>held("follows").values().stream().filter(f -> f.contains(100002)).count();
    assertEquals(String.valueOf(fans), ((TextView) screen.findViewById(R.id.mihaa_tvGatherCount)).getText().toString());

    TopOtherActionPopup top = new TopOtherActionPopup(screen); // the room's top bar's menu
    top.showPopup();
    shadowOf(Looper.getMainLooper()).idle();
    Views.tap(Views.find(top.contentView, screen.getString(R.string.mihaa_fan_call)));
    shadowOf(Looper.getMainLooper()).idle();
    JoinSheet sheet = SeatDialogController.getInstance().joinSheet;
    assertNotNull("no fans call sheet", sheet);
    assertEquals(String.valueOf(fans), sheet.countView.getText().toString());
  }
}
