package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.time.Duration;
import java.util.Collections;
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

/** J45: the friend's answer to a confession (606, accepted) that reaches the open chat marks the confession card there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CpAnswerInOpenChatTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() {
    if (opening != null) opening.pause().stop().destroy();
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void theAcceptedAnswerMarksTheConfessionCard() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    String me = LoginJob.startSession().getString("BhYCQBoGEQdLEQ===");
    // As CpLevelInOpenChatTest: the chat opens signed in to the IM, then the relation upgrade with 100002 puts its notice in it.
    V2TIMManager.getInstance().logout(null);
    ImSessionManager.getInstance().loginPending = false;
    ImSessionManager.getInstance().login();
    Idle.until(() -> me.equals(V2TIMManager.getInstance().getLoginUser()) && !ImSessionManager.getInstance().loginPending);
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    Intent open = new Intent(RuntimeEnvironment.getApplication(), ValkyrieGeometricalChordSegmentActivity.class)
        .putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 100002);
    // Not made visible: a laid-out card row formats its date through TimeFormatter's hidden pattern (README "Known limits").
    opening = Robolectric.buildActivity(ValkyrieGeometricalChordSegmentActivity.class, open).create().start().postCreate(null).resume();
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    Thread.sleep(200); // the history's load runs on the manager's pool
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    V2TIMManager.getInstance().login("10000", "server-sig", null);
    V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
        "{\"AxcRSwI==\":2,\"AxcRSwIwGAJK=\":1,\"Gx0SRwo==\":100002,\"ARsERQ===\":\"Knight\"}".getBytes(),
        "{\"GwsXSw===\":608}", null), me, null, 0, false, null, null);
    V2TIMManager.getInstance().logout(null);
    ImSessionManager.getInstance().login();
    Idle.until(() -> !chat.chatAdapter.getItems().isEmpty());

    // The confess screen's send once the server took the confession (its id 77). Its way into the
    // chat, the history's first load, stores through the chat list's store, which can't open here
    // (README "Known limits"); a pull for older messages, with the notice shown, brings it in.
    ImSessionManager.getInstance().insertCourtingMessage(100002, 77, "Will you be my CP?", 1, 0, 0L, 0L, "", null);
    chat.onRefresh();
    Idle.until(() -> chat.chatAdapter.getItems().size() > 1); // the pull's rows come in at once, above the notice
    V2TIMMessage card = chat.chatAdapter.getItems().get(0);
    assertEquals(603, new JSONObject(card.getCustomElem().getDescription()).getInt("GwsXSw==="));

    // 100002 accepts (606: status 1 for confession 77). The IM hands a message on to the chat listeners only
    // after writing it to the chat list's store, which can't open here: the answer (sent by 100002) is handed on.
    V2TIMManager.getInstance().login("100002", "friend-sig", null);
    V2TIMMessage answer = V2TIMManager.getMessageManager().createCustomMessage(
        "{\"HRcT=\":1,\"DgEMcQcL=\":77}".getBytes(), "{\"GwsXSw===\":606}", null);
    V2TIMManager.getMessageManager().sendMessage(answer, me, null, 0, true, null, null);
    for (ImSessionManager.ChatMessageListener listener : ImSessionManager.getInstance().listeners) {
      listener.onMessagesReceived(Collections.singletonList(answer), true);
    }
    Idle.until(() -> card.getLocalCustomInt() == 1);

    assertEquals(1, card.getLocalCustomInt());
  }
}
