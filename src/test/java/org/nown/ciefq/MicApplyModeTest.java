package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.SeatDialogController;

/**
 * J15: the room's owner sets its mic mode to by application (the mic mode dialog's RoomApi.requestRoomSetting); a
 * guest's room hears the room's status message (RoomController.onGuideInfo) with the mode and the room's weekly rank:
 * the rank row shows the weekly rank (alone in its flipper), and the guest's mic button asks to apply instead of taking a seat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MicApplyModeTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    if (opening != null) setMicMode("0"); // free mic again, as later tests find the room
    RoomJob.leave(opening);
  }

  @Test
  public void theOwnersMicModeReachesAGuestsRoomWithTheWeeklyRank() throws Exception {
    opening = RoomJob.enter("200001"); // Tester, a guest of Knight's room
    StBatchTicketQueryRspActivity screen = opening.get();
    setMicMode("1");
    String rank = screen.getString(R.string.mihaa_week_rank1, "3"); // the data file's weekly rank of the room
    Idle.expect(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the rank row redraws 1 s after
      TextView shown = screen.findViewById(R.id.mihaa_tv_room_rank_text2);
      return shown != null && rank.contentEquals(shown.getText());
    });
    TextView weekly = screen.findViewById(R.id.mihaa_tv_room_rank_text2);
    ViewGroup ranks = screen.findViewById(R.id.mihaa_vfRank); // the flipper holds the ranks there are: weekly alone
    assertEquals(1, ranks.getChildCount());
    assertEquals(ranks, weekly.getParent());

    screen.findViewById(R.id.mihaa_iv_apply_for_mic).performClick();
    Idle.expect(() -> SeatDialogController.getInstance().cancelDialog != null); // the apply dialog, no seat request
  }

  /** Knight sets the mic mode of room 200001 (0 free, 1 by application), as the mic mode dialog sends it. */
  private static void setMicMode(String mode) throws Exception {
    LoginJob.ask("HR0NY1PoCofYRau4OM8OVafWLB===", "Gx0MSwA==", GroupPkScoresTest.owner(), "HRsD=", "200001", "AhsEcQMAEws==", mode);
  }
}
