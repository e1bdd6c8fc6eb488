package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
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
    System.setProperty("ciefq.api.url", ApiStub.start());
    // Behind the login, as ImChatSyncTest: the held account's session and the push token for the IM login.
    JSONObject data = LoginJob.startSession();
    String me = data.getString("BhYCQBoGEQdLEQ===");
    // The chat opens with the user signed in to the IM (as ChatNewMessageScrollTest), so it starts no sign-in of its own.
    V2TIMManager.getInstance().logout(null);
    ImSessionManager.getInstance().loginPending = false;
    ImSessionManager.getInstance().login();
    Idle.until(() -> me.equals(V2TIMManager.getInstance().getLoginUser()) && !ImSessionManager.getInstance().loginPending);
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens the chat
    Intent open = new Intent(RuntimeEnvironment.getApplication(), ValkyrieGeometricalChordSegmentActivity.class)
        .putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 100002);
    opening = Robolectric.buildActivity(ValkyrieGeometricalChordSegmentActivity.class, open).setup();
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    Thread.sleep(200); // the history's load runs on the manager's pool
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    // While the user is out of the IM, the server sends the upgrade of the relation with 100002 (type 608: level 2, was 1).
    V2TIMManager.getInstance().login("10000", "server-sig", null);
    V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
        "{\"AxcRSwI==\":2,\"AxcRSwIwGAJK=\":1,\"Gx0SRwo==\":100002,\"ARsERQ===\":\"Knight\"}".getBytes(),
        "{\"GwsXSw===\":608}", null), me, null, 0, false, null, null);
    V2TIMManager.getInstance().logout(null);
    ImSessionManager.getInstance().login(); // the IM sign-in delivers the upgrade
    Idle.until(() -> !chat.chatAdapter.getItems().isEmpty());

    List<V2TIMMessage> rows = chat.chatAdapter.getItems(); // no history: its store can't open here (README "Known limits")
    assertEquals(1, rows.size());
    V2TIMCustomElem notice = rows.get(0).getCustomElem();
    assertEquals(610, new JSONObject(notice.getDescription()).getInt("GwsXSw==="));
    assertEquals(2, new JSONObject(new String(notice.getData())).getInt("AxcRSwI=="));
  }
}
