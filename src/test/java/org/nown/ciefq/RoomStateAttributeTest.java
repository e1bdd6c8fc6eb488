package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.FixPopoverGroupListener;
import unnamed.RoomController;
import unnamed.RoomInfo2;
import unnamed.TraceFacade;

/** J24: a room-info change of the room's IM group (a new theme, a new name) reaches the room: its entry takes the theme key and the name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomStateAttributeTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theRoomTakesTheNewThemeAndName() throws Exception {
    opening = RoomJob.enter("200001");
    Idle.until(() -> RoomController.getInstance().getRoomInfo().getRoomName() != null); // the join's own read of the group's attributes (it names the room) lands first
    // the IM SDK tells the room's group listener that the room-info attribute changed
    new FixPopoverGroupListener(TraceFacade.session).onGroupAttributeChanged(TraceFacade.session.getGroupId(),
        Collections.singletonMap("HR0IQycBEQE==", "{\"HRwGQws==\":\"Night Talk\",\"GxoCQws6BQI==\":\"theme_7\"}"));
    RoomInfo2 room = RoomController.getInstance().getRoomInfo();
    Idle.until(() -> "theme_7".equals(room.getSuffix()));

    assertEquals("theme_7", room.getSuffix());
    assertEquals("Night Talk", room.getRoomName());
  }
}
