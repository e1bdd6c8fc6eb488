package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dashboard.GFInteractProgressViewService;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import subarea.filepath.frames.launguage.evidence.DynamicPluginRegisterService;
import unnamed.BottomSheetListDialog;
import unnamed.ImSessionManager;
import unnamed.MusicRoomFragment;
import unnamed.RecordEntry;
import unnamed.RoomController;
import unnamed.SeatDialogController;
import unnamed.TraceFacade;
import unnamed.UserSession;
import unnamed.VoiceEngine;

/** J15: in a joined room, an empty seat's menu offers to take the seat oneself; that sends the seat request and the user holds the seat. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MicSeatTakeTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    if (opening != null) opening.pause().stop().destroy(); // the room screen lets go of the room's events
    VoiceEngine.getInstance().destroy(); // the room bound the voice engine; later tests start without it
    TraceFacade.stop(0);
    RoomController.getInstance().disconnected = true; // as leaveRoom does (it stops on EventTracker here): the next join enters anew
    UserSession.userId = 0; // app-wide: later tests start signed out
    UserSession.state = 0;
  }

  private interface Step {
    void run() throws Exception;
  }

  /** Runs a step of the join, whose record through EventTracker may stop on the main looper at any point of it. */
  private static void pastEventTracker(Step step) throws Exception {
    try {
      step.run();
    } catch (LinkageError knownLimit) {
      Throwable why = knownLimit.getCause() != null ? knownLimit.getCause() : knownLimit;
      if (!(knownLimit + java.util.Arrays.toString(why.getStackTrace())).contains("EventTracker")) throw knownLimit;
    }
  }

  private static boolean connected() {
    return TraceFacade.session != null && TraceFacade.session.isConnected();
  }

  @Test
  public void takesAnEmptySeatFromItsMenu() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signInHeldAccount();
    UserSession.userId = 100001;
    UserSession.activate();
    Robolectric.buildService(GFInteractProgressViewService.class).create().get().onNewToken("fcm-token"); // the push token
    ImSessionManager.getInstance().login(); // the app's IM sign-in, which the room's group needs
    Idle.until(() -> ImSessionManager.getInstance().loggedIn);
    Intent engine = new Intent(RuntimeEnvironment.getApplication(), DynamicPluginRegisterService.class); // the voice engine's service
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(engine.getComponent(),
        Robolectric.buildService(DynamicPluginRegisterService.class, engine).create().get().onBind(engine));
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the room list that opens the room
    RecordEntry room = new RecordEntry();
    room.setRoomId("200001");
    RoomController.getInstance().joinRoomByPassword(room, "");
    shadowOf(Looper.getMainLooper()).idle();
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    opening = Robolectric.buildActivity(StBatchTicketQueryRspActivity.class, opened);
    // The screen joins the room: the room request, then its IM group. The join's last step, its record through
    // EventTracker, stops on the hidden date pattern under test (README "Known limits"), after the session is connected.
    pastEventTracker(opening::setup);
    StBatchTicketQueryRspActivity screen = opening.get();
    for (int i = 0; i < 3 && !connected(); i++) {
      pastEventTracker(() -> Idle.until(MicSeatTakeTest::connected));
    }
    assertEquals("room-200001", TraceFacade.session.getGroupId());

    // An empty seat tapped by the room's host (RoomSeatsView.onSeatClick -> manageSeat).
    MusicRoomFragment roomFragment = (MusicRoomFragment) screen.getSupportFragmentManager().getFragments().get(0);
    roomFragment.manageSeat(2, false);
    shadowOf(Looper.getMainLooper()).idle();
    BottomSheetListDialog<?> menu = SeatDialogController.getInstance().optionsSheet;
    TextView takeIt = menu.recyclerView.getChildAt(2).findViewById(R.id.mihaa_text);
    assertEquals(screen.getString(R.string.mihaa_oneself_to_mic), takeIt.getText().toString());
    menu.recyclerView.getChildAt(2).performClick();
    Idle.until(() -> ApiStub.seatHolder(200001, 2) != null);

    assertEquals(Integer.valueOf(100001), ApiStub.seatHolder(200001, 2));
  }
}
