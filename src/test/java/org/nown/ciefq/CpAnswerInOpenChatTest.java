package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
    // As CpLevelInOpenChatTest: the relation upgrade with 100002 puts its notice in the open chat.
    // Not made visible: a laid-out card row formats its date through TimeFormatter's hidden pattern (README "Known limits").
    opening = CpLevelInOpenChatTest.openChatAndUpgrade(false);
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    Idle.until(() -> !chat.chatAdapter.getItems().isEmpty());
    String me = V2TIMManager.getInstance().getLoginUser();

    // The confess screen's send once the server took the confession (its id 77). Its way into the
    // chat, the history's first load, stores through the chat list's store, which can't open here
    // (README "Known limits"); a pull for older messages, with the notice shown, brings it in.
    ImSessionManager.getInstance().insertCourtingMessage(100002, 77, "Will you be my CP?", 1, 0, 0L, 0L, "", null);
    chat.onRefresh();
    Idle.expect(() -> chat.chatAdapter.getItems().size() > 1); // the pull's rows come in at once, above the notice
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
