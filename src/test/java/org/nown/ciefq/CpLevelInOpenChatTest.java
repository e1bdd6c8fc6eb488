package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.time.Duration;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import unnamed.ImSessionManager;
import unnamed.UserSession;

/** J45: a CP relation upgrade that arrives while the chat with that user is open shows the new level's notice in the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CpLevelInOpenChatTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() {
    if (opening != null) opening.pause().stop().destroy(); // the chat hears no later test's events
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void theOpenChatShowsTheNewLevel() throws Exception {
    opening = openChatAndUpgrade(true);
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    Idle.until(() -> !chat.chatAdapter.getItems().isEmpty());
    Thread.sleep(200); // the manager's calls run on its pool
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    List<V2TIMMessage> rows = chat.chatAdapter.getItems(); // no history: its store can't open here (README "Known limits")
    assertEquals(1, rows.size());
    V2TIMCustomElem notice = rows.get(0).getCustomElem();
    assertEquals(610, new JSONObject(notice.getDescription()).getInt("GwsXSw==="));
    assertEquals(2, new JSONObject(new String(notice.getData())).getInt("AxcRSwI=="));
    // J33: the one-shot animation that a locally inserted record (a CP formed) plays does not play for an arrival.
    assertNull(chat.animView.getSource());
  }

  /**
   * Behind the login (as ImChatSyncTest), signed in to the IM, the chat with 100002 opens (so it starts no sign-in of
   * its own); then the server sends the upgrade of the relation with 100002 (type 608: level 2, was 1) while the user is
   * out of the IM, and the IM sign-in delivers it. Returns the chat's controller (laid out when visible).
   */
  static ActivityController<ValkyrieGeometricalChordSegmentActivity> openChatAndUpgrade(boolean visible) throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    ImSessionManager.getInstance().listeners.clear(); // a main screen an earlier test left open hears no chat event here
    String me = LoginJob.startSession().getString("BhYCQBoGEQdLEQ===");
    V2TIMManager.getInstance().logout(null);
    ImSessionManager.getInstance().loginPending = false;
    ImSessionManager.getInstance().login();
    Idle.until(() -> me.equals(V2TIMManager.getInstance().getLoginUser()) && !ImSessionManager.getInstance().loginPending);
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens the chat
    Intent open = new Intent(RuntimeEnvironment.getApplication(), ValkyrieGeometricalChordSegmentActivity.class)
        .putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 100002);
    ActivityController<ValkyrieGeometricalChordSegmentActivity> opening =
        Robolectric.buildActivity(ValkyrieGeometricalChordSegmentActivity.class, open);
    if (visible) opening.setup();
    else opening.create().start().postCreate(null).resume();
    Thread.sleep(200); // the history's load runs on the manager's pool
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    V2TIMManager.getInstance().login("10000", "server-sig", null);
    V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
        "{\"AxcRSwI==\":2,\"AxcRSwIwGAJK=\":1,\"Gx0SRwo==\":100002,\"ARsERQ===\":\"Knight\"}".getBytes(),
        "{\"GwsXSw===\":608}", null), me, null, 0, false, null, null);
    V2TIMManager.getInstance().logout(null);
    ImSessionManager.getInstance().login(); // the IM sign-in delivers the upgrade
    return opening;
  }
}
