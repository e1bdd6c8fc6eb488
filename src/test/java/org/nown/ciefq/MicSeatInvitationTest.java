package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.BottomSheet;
import unnamed.SeatDialogController;

/**
 * J15: the room's owner invites a member who holds no seat to the mic from the member's user card ("hold up seat",
 * TraceFacade.setInts: the member and seat -1); the member's room opens the invitation (RoomController.onSeatAction's
 * sheet) for that member and seat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MicSeatInvitationTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theInvitedMembersRoomOpensTheInvitation() throws Exception {
    opening = RoomJob.enter("200001"); // Tester, a member of Knight's room
    StandInState.<Map<Integer, Map<Integer, Integer>>>held("seats").getOrDefault(200001, new HashMap<>()).values().remove(100001); // on no seat (an earlier test may have seated him)
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBAxJHGiIeDQ===", "Gx0MSwA==", GroupPkScoresTest.owner(), "HRsD=", "200001", "Hx0U=", "100001",
        "AhsEehcfEg===", "-1", "Gx0SRwo==", "0"); // Knight's card for Tester (RequestParams.pageRequest)
    Idle.expect(() -> SeatDialogController.getInstance().bottomSheet != null);
    BottomSheet invitation = SeatDialogController.getInstance().bottomSheet;
    assertEquals(100001, invitation.user.getUserId());
    assertEquals(-1, invitation.seatIndex);
  }
}
