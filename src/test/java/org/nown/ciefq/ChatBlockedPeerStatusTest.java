package org.nown.ciefq;

import static org.junit.Assert.assertFalse;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import unnamed.BlacklistManager;
import unnamed.ImSessionManager;
import unnamed.UserSession;

/** J33: the chat asks the server for the peer's status on opening; a text to a peer the user blocked stays on the device and never reaches the peer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatBlockedPeerStatusTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() throws InterruptedException {
    if (opening != null) opening.pause().stop().destroy(); // the chat hears no later test's events
    BlacklistManager.getInstance().removeFromBlacklist(100003); // later tests chat with 100003 unblocked
    Idle.until(() -> !BlacklistManager.getInstance().isBlocked(100003));
    V2TIMManager.getInstance().logout(null);
    ImSessionManager.getInstance().setLoggedIn(false);
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void aTextToABlockedPeerIsNotSent() throws Exception {
    String me = ChatFollowedPeerTipTest.signInToIm();
    BlacklistManager.getInstance().addToBlacklist(100003); // blocked earlier, from a chat's more menu
    Idle.until(() -> BlacklistManager.getInstance().isBlocked(100003));
    opening = ChatFollowedPeerTipTest.openChat(100003);
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    Idle.expect(() -> chat.targetUser != null && !chat.chatManager.isVip()); // the status answer came

    chat.inputLayout.inputBar.setText("are you there");
    chat.findViewById(R.id.mihaa_chat_bottombar_action).performClick();
    for (int i = 0; i < 50 && !texts("100003").contains("are you there"); i++) {
      Thread.sleep(25); // until it is kept in the user's own history
    }

    V2TIMManager.getInstance().logout(null);
    V2TIMManager.getInstance().login("100003", "peer-sig", null); // the peer's side
    assertFalse(texts(me).contains("are you there"));
  }

  /** The texts of the signed-in IM user's conversation with the user. */
  private static List<String> texts(String with) throws InterruptedException {
    List<String> texts = new ArrayList<>();
    for (V2TIMMessage m : history(with)) if (m.getTextElem() != null) texts.add(m.getTextElem().getText());
    return texts;
  }

  /** The messages of the signed-in IM user's conversation with the user, as the IM keeps them. */
  static List<V2TIMMessage> history(String with) throws InterruptedException {
    V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
    option.setUserID(with);
    option.setCount(100);
    List<V2TIMMessage> history = new ArrayList<>();
    AtomicBoolean answered = new AtomicBoolean();
    V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
      @Override
      public void onSuccess(List<V2TIMMessage> messages) {
        history.addAll(messages);
        answered.set(true);
      }

      @Override
      public void onError(int code, String desc) {
        answered.set(true);
      }
    });
    Idle.until(answered::get);
    return history;
  }
}
