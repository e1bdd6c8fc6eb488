package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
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
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.ApiParams;
import unnamed.HttpClient;
import unnamed.ImSessionManager;
import unnamed.InputDialog;
import unnamed.RoomController;
import unnamed.RoomInfo2;
import unnamed.TraceFacade;
import unnamed.UserSession;

/** J14: a room locked with a password asks for it on entry (join error 513), and the typed password lets the user in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class LockedRoomPasswordTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  /** The room's owner locks (or, with "", unlocks) the room on the API stand-in, as the room menu's lock does. */
  static void lock(int room, String password) throws Exception {
    HashMap<String, Object> lock = ApiParams.buildParams("HR0NY1PoCofYRau4OM8OVafWLB===");
    lock.put("HRsD=", room);
    lock.put("HxMUXRkL=", password);
    lock.put("Gx0MSwA==", UserSession.getToken());
    AtomicReference<String> answer = new AtomicReference<>();
    HttpClient.request(lock, (HttpClient.TextCallback) (code, body, id, extra) -> answer.set(body));
    Idle.until(() -> answer.get() != null);
  }

  @After
  public void leave() throws Exception {
    lock(200002, "");
    RoomJob.leave(opening);
  }

  @Test
  public void typedPasswordEntersTheLockedRoom() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    lock(200002, "4321");
    ImSessionManager.getInstance().loginPending = false; // as RoomJob.enter
    ImSessionManager.getInstance().login();
    Idle.until(() -> !V2TIMManager.getInstance().getLoginUser().isEmpty());
    RoomJob.bindVoiceEngine();
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the room list that opens the room
    RoomController.getInstance().roomInfo = null; // no room held: an earlier test's room would make this join a switch
    RoomInfo2 room = new RoomInfo2();
    room.setRoomId("200002");
    RoomController.getInstance().joinRoomByPassword(room, "");
    shadowOf(Looper.getMainLooper()).idle();
    opening = Robolectric.buildActivity(StBatchTicketQueryRspActivity.class,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    RoomJob.pastEventTracker(opening::setup); // the screen joins: the room request

    // the join without the password is refused: the room screen asks for it
    Idle.expect(() -> Views.resumed(opening.get().getSupportFragmentManager(), InputDialog.class) != null);
    InputDialog ask = Views.resumed(opening.get().getSupportFragmentManager(), InputDialog.class);
    ((EditText) ((ViewGroup) ask.getView()).getChildAt(0)).setText("4321");
    Views.find(ask.getView(), opening.get().getString(R.string.mihaa_send)).performClick();
    BooleanSupplier entered = () -> TraceFacade.session != null && TraceFacade.session.isConnected();
    for (int i = 0; i < 3 && !entered.getAsBoolean(); i++) {
      RoomJob.pastEventTracker(() -> Idle.until(entered)); // the join records through EventTracker (README "Known limits")
    }
    assertTrue(entered.getAsBoolean());
  }
}
