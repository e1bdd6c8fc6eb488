package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomController;

/**
 * J24: the room's IM group attributes, as the server keeps them, reach a member's room: the join reads the room's info
 * and owner, and the owner's new announcement (sent from his own device) becomes a chat line in the member's room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomOwnerAnnouncementReachesMemberTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theJoinReadsTheRoomAndTheOwnersAnnouncementShows() throws Exception {
    opening = RoomJob.enter("200001");
    Idle.until(() -> RoomController.getInstance().getRoomInfo().ownerId() == 100002);
    assertEquals("Star Party", RoomController.getInstance().getRoomInfo().getRoomName());
    assertEquals(100002, RoomController.getInstance().getRoomInfo().ownerId()); // Knight owns the room

    String knight = LoginJob.ask("Ax0ARwBBFA9CDw===", "DhEEQRsBAw===", "RA===86Qg===13800000002", "HxMUXRkL=", "654321")
        .getString("Gx0MSwA==");
    LoginJob.ask("HR0NY1PoCofYRau4OM8OVafWLB===", "DQcLQgsbHgA==", "Welcome all", "HRsD=", "200001", "Gx0MSwA==", knight);
    String line = opening.get().getString(R.string.mihaa_room_announcement) + ":Welcome all";
    View decor = opening.get().getWindow().getDecorView();
    Idle.until(() -> Views.find(decor, line) != null);
    assertNotNull(Views.find(decor, line));
    // the room's announcement as it was, for the later joins of the room
    LoginJob.ask("HR0NY1PoCofYRau4OM8OVafWLB===", "DQcLQgsbHgA==", "", "HRsD=", "200001", "Gx0MSwA==", knight);
    Idle.until(() -> RoomController.getInstance().getRoomInfo().getAnnouncement().isEmpty());
  }
}
