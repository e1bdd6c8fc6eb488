package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import java.time.Duration;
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

/**
 * J33: a message that reaches the open chat is added and the list follows it (ChatMessageManager's after-each-message
 * call); the one-shot animation that a locally inserted record (a CP formed) plays does not play for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatNewMessageScrollTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() {
    if (opening != null) opening.pause().stop().destroy(); // the chat hears no later test's events
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void anArrivingMessageIsShownWithoutTheCpAnimation() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    String me = LoginJob.startSession().getString("BhYCQBoGEQdLEQ===");
    // The chat opens with the user signed in to the IM and its history loaded (rows that earlier tests left with
    // this peer stay), so the message below is the only arrival.
    V2TIMManager.getInstance().logout(null);
    ImSessionManager.getInstance().loginPending = false;
    ImSessionManager.getInstance().login();
    Idle.until(() -> me.equals(V2TIMManager.getInstance().getLoginUser()) && !ImSessionManager.getInstance().loginPending);
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens the chat
    Intent open = new Intent(RuntimeEnvironment.getApplication(), ValkyrieGeometricalChordSegmentActivity.class)
        .putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 100002);
    opening = Robolectric.buildActivity(ValkyrieGeometricalChordSegmentActivity.class, open).setup();
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    Thread.sleep(200); // the manager's calls run on its pool
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    int before = chat.chatAdapter.getItems().size();

    // The server sends the relation upgrade with 100002 (as CpLevelInOpenChatTest); the IM sign-in delivers it.
    V2TIMManager.getInstance().login("10000", "server-sig", null);
    V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
        "{\"AxcRSwI==\":2,\"AxcRSwIwGAJK=\":1,\"Gx0SRwo==\":100002,\"ARsERQ===\":\"Knight\"}".getBytes(),
        "{\"GwsXSw===\":608}", null), me, null, 0, false, null, null);
    V2TIMManager.getInstance().logout(null);
    ImSessionManager.getInstance().login();
    Idle.until(() -> chat.chatAdapter.getItems().size() > before);
    Thread.sleep(200); // the manager's calls run on its pool
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    assertEquals(before + 1, chat.chatAdapter.getItems().size());
    assertNull(chat.animView.getSource());
  }
}
