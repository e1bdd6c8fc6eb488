package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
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
import unnamed.RoomUserInfo;
import unnamed.UserSession;

/**
 * J14: when the user comes into a room, the room's chat greets them by name; a user who comes in with a CP is announced
 * with the CP, and one who comes in with an entry effect gets the room's entry effect layer laid in.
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
  public void theRoomGreetsTheUserByName() throws Exception {
    opening = RoomJob.enter("200001");
    RoomUserInfo me = new RoomUserInfo();
    me.setUserId(UserSession.getUserId());
    me.setName("Wanderer");
    me.setProfile(new RoomUserInfo.Profile());
    RoomController.getInstance().onUserEnter(me); // the room's user-entered message
    View decor = opening.get().getWindow().getDecorView();
    Idle.until(() -> shows(decor, "Wanderer"));
    assertTrue(shows(decor, "Wanderer"));

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the room hears others' entries 3 s after the join
    Idle.expect(() -> RoomController.getInstance().listening);
    RoomUserInfo luna = new RoomUserInfo();
    luna.setUserId(100003);
    luna.setName("Luna");
    luna.setProfile(new RoomUserInfo.Profile());
    luna.getProfile().cpName = "Orion";
    luna.entryInfo = new RoomUserInfo.EntryInfo(); // her wealth level's entry picture, a local one (no download)
    luna.entryInfo.avatar = "";
    luna.entryInfo.wealthLevelUrl = "wealth.png";
    RoomController.getInstance().onUserEnter(luna);
    String cpLine = opening.get().getString(R.string.mihaa_cp_join_room, "Orion", "Luna");
    Idle.until(() -> shows(decor, cpLine));
    assertTrue(shows(decor, cpLine));
    Idle.until(() -> decor.findViewById(R.id.mihaa_vehicleView) != null);
    assertTrue(decor.findViewById(R.id.mihaa_vehicleView) != null);
  }
}
