package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomController;
import unnamed.TraceFacade;
import unnamed.UserInfoDialog;

/**
 * J18: as an admin of the room, a seated member's card offers "Hold down seat" and the mic ban; the ban's tap bans the
 * member's mic and the card then offers to open it, which opens it again. The two taps record through EventTracker
 * before they ask (README "Known limits"), so the test makes their call (TraceFacade.setSpan) as they do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CardMicBanTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    RoomJob.leave(opening);
    RoomLockMenuTest.knightSets("delRole"); // the held account no admin again
  }

  @Test
  public void anAdminBansAndOpensASeatedMembersMic() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomLockMenuTest.knightSets("addRole"); // the held account an admin of the room, as the join then names it
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBGAhHACIeDQ===", "Gx0MSwA==", LoginJob.token("RA===86Qg===13800000003", "111111"),
        "HRsD=", "200001", "Hx0U=", "100003", "BhwRRxoK=", "3"); // Luna sits on seat 3 (her own session with the stand-in)
    opening = RoomJob.enter("200001");
    StBatchTicketQueryRspActivity screen = opening.get();

    UserInfoDialog card = RoomJob.tapSeatAvatar(screen, 100003);
    assertEquals(screen.getString(R.string.mihaa_hold_down_seat), card.micActionText.getText().toString());
    assertEquals(View.VISIBLE, card.requireView().findViewById(R.id.mihaa_llMicStatus).getVisibility());
    assertEquals(screen.getString(R.string.mihaa_ban_mic), card.micStatusText.getText().toString());
    // its tap records through EventTracker first, which stops it here (README "Known limits"), then bans her mic:
    TraceFacade.setSpan(100003, 1);
    Idle.expect(() -> lunasMic() == 1); // the room hears her seat's mic banned

    card = RoomJob.tapSeatAvatar(screen, 100003);
    assertEquals(screen.getString(R.string.mihaa_open_mic), card.micStatusText.getText().toString());
    TraceFacade.setSpan(100003, 0); // the open's tap, past EventTracker as well
    Idle.expect(() -> lunasMic() == 0);
  }

  /** The mic ban of Luna's seat (100003) as the room's seat list holds it, -1 while she is on none. */
  private static int lunasMic() {
    return RoomController.getInstance().getSeats().stream().filter(seat -> seat.getUserId() == 100003)
        .mapToInt(seat -> seat.getMicState()).findFirst().orElse(-1);
  }
}
