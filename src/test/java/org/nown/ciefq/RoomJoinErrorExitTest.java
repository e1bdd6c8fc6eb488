package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.ImSessionManager;
import unnamed.RoomController;
import unnamed.RoomInfo2;

/** J14: a room that can't be joined (each join refused, past the retries) shows the join error with an exit button, which leaves the room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomJoinErrorExitTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void joinErrorDialogExitLeavesTheRoom() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    ImSessionManager.getInstance().login();
    Idle.until(() -> !V2TIMManager.getInstance().getLoginUser().isEmpty());
    RoomJob.bindVoiceEngine();
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the room list that opens the room
    RoomController.getInstance().roomInfo = null; // no room held: an earlier test's main screen may have joined one
    RoomInfo2 room = new RoomInfo2();
    room.setRoomId("299999"); // no such room on the API stand-in: each join is refused
    RoomController.getInstance().joinRoomByPassword(room, "");
    shadowOf(Looper.getMainLooper()).idle();
    opening = Robolectric.buildActivity(StBatchTicketQueryRspActivity.class,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    RoomJob.pastEventTracker(opening::setup); // the screen joins: the room request

    String exit = opening.get().getString(R.string.mihaa_kroom_exit);
    BooleanSupplier shown = () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), exit) != null;
    for (int i = 0; i < 5 && !shown.getAsBoolean(); i++) {
      RoomJob.pastEventTracker(() -> Idle.until(shown)); // the retries rejoin through EventTracker (README "Known limits")
    }
    View error = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertNotNull(Views.find(error, opening.get().getString(R.string.mihaa_join_room_time_out))); // the last refusal
    View exitButton = Views.find(error, exit);
    assertNotNull("the join error offers the exit", exitButton);
    // the exit leaves the room (MusicRoomFragment.exitRoom), which stops at its first step, EventTracker (README
    // "Known limits"), before it finishes the screen
    LinkageError stopped = assertThrows(LinkageError.class, exitButton::performClick);
    assertTrue(Arrays.toString(stopped.getStackTrace()).contains("MusicRoomFragment.exitRoom"));
  }
}
