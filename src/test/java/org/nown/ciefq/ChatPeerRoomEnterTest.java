package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomController;
import unnamed.TaskDispatcher;

/** J33: a chat's peer who is in a room shows the room banner; tapping it enters that room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatPeerRoomEnterTest {
  private ActivityController<TimonDelegateActivity> main;
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void close() {
    opening.pause().stop().destroy(); // the chat hears no later test's events
    TaskDispatcher.getInstance().unregister(main.get()); // the main screen hears no later room taps
    RoomJob.leave(null); // the room the banner entered
  }

  @Test
  public void thePeersRoomBannerEntersTheRoom() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    // No room held: an earlier test's main screen, never destroyed, may have joined one on a room card's event.
    RoomController.getInstance().roomInfo = null;
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it runs
    main = Robolectric.buildActivity(TimonDelegateActivity.class).setup(); // the screen that opens the chat
    Intent open = new Intent(RuntimeEnvironment.getApplication(), ValkyrieGeometricalChordSegmentActivity.class)
        .putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 100002);
    opening = Robolectric.buildActivity(ValkyrieGeometricalChordSegmentActivity.class, open).setup();
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    Idle.until(() -> chat.gameLayout.getVisibility() == View.VISIBLE); // 100002 is in room 200001 (api-stub.json)
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    RoomJob.bindVoiceEngine();

    chat.gameLayout.performClick();
    Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(StBatchTicketQueryRspActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(200001, RoomController.getInstance().roomInfo.getRoomId());
  }
}
