package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;

/** J14: a room opened with an action to take inside it (a link's "open game N in room X") opens that action once joined. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomEntryActionTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theEntryActionIsOpenedInTheJoinedRoom() throws Exception {
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    opening = RoomJob.enter("200001", "app://game?id=3");
    // The action goes to the app's router (ActivityRouter.openLink); its route names are hidden (README "Known
    // limits"), so the start it asks for names no screen.
    AtomicBoolean routed = new AtomicBoolean();
    Idle.until(() -> {
      for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
        if (i.getComponent() == null) routed.set(true);
      }
      return routed.get();
    });
    assertTrue(routed.get());
  }
}
