package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;

/**
 * J18: a member (the held account) sits in room 200001; its owner Knight, on his own device, kicks the member; the
 * server puts the member out of the room's IM group, and the member's room hears the kick (onMemberKicked). A kick of
 * another user and an admin change are room messages of the stand-in's that the member's room shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomKickedMemberHearsKickTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theOwnersKickReachesTheKickedMembersRoom() throws Exception {
    opening = RoomJob.enter("200001");
    String knight = LoginJob.ask("Ax0ARwBBFA9CDw===", "DhEEQRsBAw===", "RA===86Qg===13800000002", "HxMUXRkL=", "654321")
        .getString("Gx0MSwA==");
    // The room goes through the kicked list; past the member's own id it records through EventTracker, which fails to
    // load here (README "Known limits") and ends that work on its worker thread before the room ends. The crash tracker
    // an earlier test may have started is set aside meanwhile.
    AtomicReference<Throwable> heard = new AtomicReference<>();
    Thread.UncaughtExceptionHandler crashTracker = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
      if (Arrays.toString(error.getStackTrace()).contains("FixPopoverGroupListener$onMemberKicked")) heard.set(error);
    });
    try {
      // the owner's kick of the member for a second, with his own session token
      LoginJob.ask("LhETRwEBWDxBDAQkFhhBGQ5NBToEC1w==", "HRsD=", "200001", "Gx0SRwo==", "100001", "GxsKSw===", "1",
          "Gx0MSwA==", knight);
      Idle.until(() -> heard.get() != null);
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(crashTracker);
      LoginJob.ask("removeRoomBlackList", "roomId", "200001", "uid", "100001", "type", "0", "Gx0MSwA==", knight); // the kick's ban lifted
    }
    assertTrue(String.valueOf(heard.get()), heard.get() != null && heard.get().toString().contains("EventTracker"));
  }

  /** J18: the owner's kick of another user, and his taking back the member's admin role, show in the member's room (an admin's). */
  @Test
  public void theOwnersKickAndAdminChangeReachAnAdminsRoom() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    String knight = GroupPkScoresTest.owner();
    LoginJob.ask("addRole", "roomId", "200001", "uid", "100001", "role", "DhYKRwA==", "Gx0MSwA==", knight); // the member joins as an admin
    try {
      opening = RoomJob.enter("200001");
      View room = opening.get().getWindow().getDecorView();
      LoginJob.ask("LhETRwEBWDxBDAQkFhhBGQ5NBToEC1w==", "HRsD=", "200001", "Gx0SRwo==", "100003", "GxsKSw===", "1", "Gx0MSwA==", knight);
      String kick = opening.get().getString(R.string.mihaa_kick_user_form_manager, "", "Knight"); // 100003 holds no name
      Idle.expect(() -> Views.find(room, kick) != null);
      LoginJob.ask("delRole", "roomId", "200001", "uid", "100001", "role", "DhYKRwA==", "Gx0MSwA==", knight);
      String member = opening.get().getString(R.string.mihaa_cancel_admin_success2, "Tester");
      Idle.expect(() -> Views.find(room, member) != null);
    } finally {
      StandInState.<java.util.Map<String, java.util.Set<Integer>>>held("roomAdmins").get("200001").remove(100001);
      LoginJob.ask("removeRoomBlackList", "roomId", "200001", "uid", "100003", "type", "0", "Gx0MSwA==", knight); // the kick's ban lifted
    }
  }
}
