package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import java.util.Collections;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.BulletinPopup;
import unnamed.FixPopoverGroupListener;
import unnamed.RoomController;
import unnamed.SeatDialogController;
import unnamed.TraceFacade;
import unnamed.UserSession;

/**
 * J24: the room's IM group state reaches the room screen: a new announcement becomes a chat line; the owner it names is the
 * room's owner. J20: the room's bulletin icon shows the announcement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomBulletinOwnerTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  private void groupStateChanges(Map<String, String> attributes) throws Exception {
    new FixPopoverGroupListener(TraceFacade.session).onGroupAttributeChanged(TraceFacade.session.getGroupId(), attributes);
  }

  @Test
  public void theGroupStateSetsTheAnnouncementAndTheOwner() throws Exception {
    opening = RoomJob.enter("200001");
    Idle.until(() -> RoomController.getInstance().getRoomInfo().getRoomName() != null); // the join's own read of the group's attributes (it names the room) lands first
    groupStateChanges(Map.of("HR0IQycBEQE==", "{\"DQcLQgsbHgA==\":\"Mind the queue\"}",
        "AAUJSxwmGQhB=", "{\"GhsD=\":" + UserSession.getUserId() + ",\"HR0LSw===\":500,\"ARsERQ===\":\"Me\"}"));
    String line = opening.get().getString(R.string.mihaa_room_announcement) + ":Mind the queue";
    View decor = opening.get().getWindow().getDecorView();
    Idle.until(() -> Views.find(decor, line) != null);

    assertNotNull(Views.find(decor, line));
    // the room header (RoomSeatsView) shows its owner controls when ownerId() is the signed-in user
    assertEquals(UserSession.getUserId(), RoomController.getInstance().getRoomInfo().ownerId());

    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo(); // the bulletin opens over the top screen
    task.topActivity = opening.get().getComponentName();
    shadowOf((ActivityManager) opening.get().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    Views.tap(opening.get().findViewById(R.id.mihaa_iv_room_bulletin));
    BulletinPopup bulletin = SeatDialogController.getInstance().tooltip;
    assertTrue("the bulletin didn't open", bulletin.isShowing());
    assertEquals("Mind the queue", bulletin.bulletinText.getText().toString());
    bulletin.dismiss();
  }
}
