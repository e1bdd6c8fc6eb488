package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.SeatDialogController;
import unnamed.UserInfoDialog;

/** J23/J18: in room 200001 the card of Luna, a VIP member of the room, shows the room's VIP medal by its name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class UserCardVipMedalTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void aVipMembersCardShowsTheRoomsVipName() throws Exception {
    opening = RoomJob.enter("200001");
    SeatDialogController.getInstance().showUserCard(100003); // a tap on Luna in the room
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.until(() -> card.membershipText != null && card.membershipText.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, card.membershipText.getVisibility());
    assertEquals("Star fans", card.membershipText.getText().toString());
  }
}
