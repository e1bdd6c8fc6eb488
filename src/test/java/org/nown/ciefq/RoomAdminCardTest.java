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
import org.nown.ciefq.apistub.ApiStub;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.SeatDialogController;
import unnamed.UserInfoDialog;

/**
 * J18: a room admin (as the join answer names them) may kick a plain user from the user's card but not the room's owner,
 * and has no admin control on either card (only the owner sets admins).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomAdminCardTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    RoomJob.leave(opening);
    RoomLockMenuTest.knightSets("delRole"); // the held account no admin again
  }

  @Test
  public void anAdminKicksAPlainUserButNotTheOwner() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomLockMenuTest.knightSets("addRole"); // the held account an admin of the room, as the join then names it
    opening = RoomJob.enter("200001");
    UserCardHostFollowedTest.knightHosts(); // the room's IM group names Knight its host (role 500)

    View owners = openCard(100002);
    assertEquals("no kick on the owner's card", View.GONE, owners.findViewById(R.id.mihaa_llKickOut).getVisibility());
    assertEquals(View.GONE, owners.findViewById(R.id.mihaa_llUserManagement).getVisibility());

    View plain = openCard(100003);
    assertEquals("a kick on a plain user's card", View.VISIBLE, plain.findViewById(R.id.mihaa_llKickOut).getVisibility());
    assertEquals(View.GONE, plain.findViewById(R.id.mihaa_llUserManagement).getVisibility());
  }

  /** The user's card, as a tap on them in the room opens it, once their profile is shown. */
  private static View openCard(int uid) throws Exception {
    SeatDialogController.getInstance().showUserCard(uid);
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.expect(() -> card.micActionText != null && card.micActionText.getText().length() > 0); // the profile is bound
    return card.requireView();
  }
}
