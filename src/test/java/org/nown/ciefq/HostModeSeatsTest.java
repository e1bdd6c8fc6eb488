package org.nown.ciefq;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;

/**
 * J15: the room's owner switches it to the host mode (MicSettingsDialog's confirm: mode 9 and its seat count); a
 * member's room hears the mode (its status message) and the room's new settings (its group attributes, whence
 * RoomController.onRoomDetail switches the mic controller), and shows the host mode's seat panel with its boss seat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class HostModeSeatsTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    if (opening != null) setMode("0", "0", "0"); // the party mode again, with the settings the room had before any was set
    RoomJob.leave(opening);
  }

  @Test
  public void aHostModeRoomShowsTheBossSeat() throws Exception {
    opening = RoomJob.enter("200001"); // Tester, a member of Knight's room
    StBatchTicketQueryRspActivity screen = opening.get();
    setMode("2", "9", "2");
    String boss = screen.getString(R.string.mihaa_kroom_boss_seat);
    Idle.expect(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the room redraws 500 ms after
      return Views.find(screen.getWindow().getDecorView(), boss) != null;
    });
  }

  /** Knight sets the mode of room 200001 with 8 seats, as MicSettingsDialog's confirm sends it (SwitchGameCoroutine's keys). */
  private static void setMode(String kind, String mode, String option) throws Exception {
    LoginJob.ask("updateRoomInfo", "Gx0MSwA==", GroupPkScoresTest.owner(), "roomId", "200001", "CBMKSzEbDh5L=", kind,
        "AxsTWgIKKAlPDgw6EggfFw===", mode, "AR0VQw8DKANHADYLExw==", "8", "Bx0UWjECHg1xDRwI=", option);
  }
}
