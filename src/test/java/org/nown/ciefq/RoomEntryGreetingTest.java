package org.nown.ciefq;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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
import unnamed.RoomController;

/**
 * J14: when another member comes into the room (their join through their own session with the stand-in), the room's
 * chat greets them by name; a member who comes in with a CP is announced with the CP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomEntryGreetingTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  private static boolean shows(View v, String part) {
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return true;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      if (shows(((ViewGroup) v).getChildAt(i), part)) return true;
    }
    return false;
  }

  @Test
  public void theRoomGreetsAMemberWhoComesInAndNamesTheirCp() throws Exception {
    opening = RoomJob.enter("200001"); // Tester
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the room hears others' entries 3 s after the join
    Idle.expect(() -> RoomController.getInstance().listening);
    RoomJob.joinAs("RA===86Qg===13800000002", "654321", "200001"); // Knight, the room's owner, comes in
    String greeting = opening.get().getString(R.string.mihaa_who_enter_room_s, "Knight");
    View decor = opening.get().getWindow().getDecorView();
    Idle.expect(() -> shows(decor, greeting));

    RoomJob.joinAs("RA===86Qg===13800000003", "111111", "200001"); // Luna, Tester's CP, comes in
    String cpLine = opening.get().getString(R.string.mihaa_cp_join_room, "Tester", "");
    Idle.expect(() -> shows(decor, cpLine));
  }
}
