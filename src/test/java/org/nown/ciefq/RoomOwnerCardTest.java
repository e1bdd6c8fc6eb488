package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomUserInfo;
import unnamed.SeatDialogController;
import unnamed.TraceFacade;
import unnamed.UserInfoDialog;
import unnamed.UserSession;

/**
 * J18: the room's owner, as the join answer names its own user's role, gets the admin control on another user's
 * card; on a user who is no admin it offers "set admin", and its tap asks the server to give that user the admin role.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomOwnerCardTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theOwnersSetAdminGivesTheUserTheAdminRole() throws Exception {
    opening = RoomJob.enter("200001");
    RoomUserInfo me = new RoomUserInfo(); // the room's owner, as the join answer names its own user
    me.setUid(UserSession.getUserId());
    me.setRole(RoomUserInfo.ROLE_OWNER);
    TraceFacade.session.cacheUserInfo(me);

    SeatDialogController.getInstance().showUserCard(100002);
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.until(() -> card.userNameText != null && card.userNameText.getText().length() > 0);
    assertEquals("Knight", card.userNameText.getText().toString());
    assertEquals(opening.get().getString(R.string.mihaa_set_admin1), card.userManagementText.getText().toString());

    AtomicReference<String> roleCall = new AtomicReference<>();
    try (LocalApi api = new LocalApi(call -> {
      if (call.contains("Role") && call.contains("=100002")) roleCall.set(call);
      return "{\"HRcUXgEBBAtxEB0EEgQc=\":{},\"HRcUXgEBBAtxBwgRBw===\":{}}";
    })) {
      card.requireView().findViewById(R.id.mihaa_llUserManagement).performClick();
      Idle.until(() -> roleCall.get() != null);
    }
    assertTrue(roleCall.get(), roleCall.get().contains("=addRole"));
  }
}
