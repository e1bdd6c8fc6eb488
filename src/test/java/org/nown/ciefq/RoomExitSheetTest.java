package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomController;
import unnamed.RoomExitDialog;
import unnamed.SeatDialogController;

/**
 * J14: in a joined room the exit button offers the exit sheet (minimize or exit, other rooms) instead of leaving at once;
 * its minimize closes the room screen and keeps the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomExitSheetTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theExitSheetsMinimizeClosesTheScreenAndKeepsTheRoom() throws Exception {
    opening = RoomJob.enter("200001");
    opening.get().findViewById(R.id.mihaa_iv_room_exit).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(SeatDialogController.getInstance().permissionSheet instanceof RoomExitDialog);
    assertTrue(SeatDialogController.getInstance().permissionSheet.isAdded());
    RoomExitDialog sheet = (RoomExitDialog) SeatDialogController.getInstance().permissionSheet;
    Idle.until(() -> Views.find(sheet.getView(), "Night Talk") != null);
    assertNotNull(Views.find(sheet.getView(), "Night Talk")); // the other room, offered to go on to

    sheet.requireView().findViewById(R.id.mihaa_ivMin).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("the room screen closes", opening.get().isFinishing());
    assertEquals(200001, RoomController.getInstance().getRoomId()); // the room is kept, not left
  }
}
