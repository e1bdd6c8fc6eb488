package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.SeatDialogController;
import unnamed.UserInfoDialog;

/** J18 in a room: following a user from their card in a joined room; the room screen hears the follow result and shows the follow toast. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FollowInRoomTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void followFromTheCardShowsTheRoomsToast() throws Exception {
    opening = RoomJob.enter("200001");

    SeatDialogController.getInstance().showUserCard(100002); // a seat's or a chat name's tap
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.until(() -> card.userNameText != null && card.userNameText.getText().length() > 0);
    card.requireView().findViewById(R.id.mihaa_flFollow).performClick();
    String followed = opening.get().getString(R.string.mihaa_focus_success);
    Idle.until(() -> followed.equals(ShadowToast.getTextOfLatestToast()));

    assertEquals(followed, ShadowToast.getTextOfLatestToast());
  }
}
