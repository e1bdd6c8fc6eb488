package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.BottomSheet;
import unnamed.SeatDialogController;
import unnamed.UserInfoDialog;

/**
 * J15: a room admin's card of a member on no seat offers "Hold up seat"; its tap sends the invitation (the card's
 * pageRequest), which the room hears as a seat invitation for that member, and which seats nobody.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MicSeatCardInviteTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    RoomJob.leave(opening);
    RoomLockMenuTest.knightSets("delRole"); // the held account no admin again
  }

  @Test
  public void theCardInvitesAMemberOnNoSeat() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomLockMenuTest.knightSets("addRole"); // the held account an admin of the room, as the join then names it
    opening = RoomJob.enter("200001");

    SeatDialogController.getInstance().showUserCard(100003); // a tap on the member's name in the room
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.expect(() -> card.micActionText != null && card.micActionText.getText().length() > 0); // the profile is bound
    assertEquals(opening.get().getString(R.string.mihaa_hold_up_seat), card.micActionText.getText().toString());
    card.micActionText.performClick();
    Idle.expect(() -> SeatDialogController.getInstance().bottomSheet != null); // the room hears the invitation

    BottomSheet invitation = SeatDialogController.getInstance().bottomSheet;
    assertEquals(100003, invitation.user.getUserId());
    assertEquals(-1, invitation.seatIndex);
    Map<Integer, Integer> seats = StandInState.<Map<Integer, Map<Integer, Integer>>>held("seats").getOrDefault(200001, new HashMap<>());
    assertFalse("the invitation seats nobody", seats.containsValue(100003));
  }
}
