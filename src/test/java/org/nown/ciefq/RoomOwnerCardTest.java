package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.SeatDialogController;
import unnamed.TraceFacade;
import unnamed.UserInfoDialog;
import unnamed.UserSession;

/**
 * J18: the room's owner, as the room's group state names the host and role, gets the admin control on another user's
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
    AtomicBoolean applied = new AtomicBoolean();
    // the host attribute of the room's IM group: the signed-in user, role 500 (owner)
    String host = "{\"GhsD=\":" + UserSession.getUserId() + ",\"HR0LSw===\":500,\"ARsERQ===\":\"Me\"}";
    TraceFacade.session.updateAttributes(Collections.singletonMap("AAUJSxwmGQhB=", host), synced -> {
      applied.set(true);
      return Unit.INSTANCE;
    });
    Idle.until(applied::get);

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
