package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.EventDispatcher;
import unnamed.TraceFacade;

/**
 * J15: a room in host mode (mic mode 9, from the room's status message) shows the host mode's seat panel, with its
 * boss seat, once the room's info comes again (RoomController.onRoomDetail switches the mic controller).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class HostModeSeatsTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void aHostModeRoomShowsTheBossSeat() throws Exception {
    opening = RoomJob.enter("200002");
    StBatchTicketQueryRspActivity screen = opening.get();
    // As the room's message listener hands them on: the status message with mic mode 9, then the room's info.
    EventDispatcher.getInstance().broadcastPlayerList(new ArrayList<>(), new JSONObject().put("CxMefA8BHA===", 9));
    EventDispatcher.getInstance().broadcastMessage(TraceFacade.getSnapshot());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the room redraws 500 ms after
    assertNotNull("no boss seat", Views.find(screen.getWindow().getDecorView(), screen.getString(R.string.mihaa_kroom_boss_seat)));
  }
}
