package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.EventDispatcher;
import unnamed.SeatDialogController;

/**
 * J15: the room's status message (RoomController.onGuideInfo) sets the room's mic mode and weekly rank: the rank row
 * shows the weekly rank (alone in its flipper), and in an apply-mode room a guest's mic button asks to apply instead of taking a seat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MicApplyModeTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theStatusMessageSetsTheMicModeAndTheWeeklyRank() throws Exception {
    opening = RoomJob.enter("200002"); // not the held account's room: a guest
    StBatchTicketQueryRspActivity screen = opening.get();
    // As the room's message listener hands it on: mic mode 1 (apply) and weekly rank 3, under the message's keys.
    EventDispatcher.getInstance().broadcastPlayerList(new ArrayList<>(),
        new JSONObject().put("CxMefA8BHA===", 1).put("GBcCRTwOGQU==", 3));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the rank row redraws 1 s after
    TextView weekly = screen.findViewById(R.id.mihaa_tv_room_rank_text2);
    assertEquals(screen.getString(R.string.mihaa_week_rank1, "3"), weekly.getText().toString());
    ViewGroup ranks = screen.findViewById(R.id.mihaa_vfRank); // the flipper holds the ranks there are: weekly alone
    assertEquals(1, ranks.getChildCount());
    assertEquals(ranks, weekly.getParent());

    screen.findViewById(R.id.mihaa_iv_apply_for_mic).performClick();
    Idle.until(() -> SeatDialogController.getInstance().cancelDialog != null || ApiStub.seatHolder(200002, 1) != null);
    assertNotNull("no apply dialog", SeatDialogController.getInstance().cancelDialog);
    assertNull("took a seat without applying", ApiStub.seatHolder(200002, 1));
  }
}
