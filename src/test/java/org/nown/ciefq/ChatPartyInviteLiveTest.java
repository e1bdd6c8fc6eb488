package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;

/**
 * J33: a party invitation (1700) in the private chat takes its party's state from the stand-in: a party whose room has
 * a user on a seat is live, and its card offers the way into the room (state 2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatPartyInviteLiveTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;
  private String knight;

  @After
  public void signOut() throws Exception {
    if (knight != null) RoomJob.offTheSeats(); // Knight leaves through his own card's leave
    ChatFollowedPeerTipTest.closeSignedInChat(opening);
  }

  @Test
  public void anInvitationToALivePartyShowsItLive() throws Exception {
    ChatFollowedPeerTipTest.signInToIm();
    // Knight, the host of the data file's party 5, sits on a seat of its room 200001 through his own session.
    knight = LoginJob.token("RA===86Qg===13800000002", "654321");
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBGAhHACIeDQ===", "Gx0MSwA==", knight, "HRsD=", "200001", "Hx0U=", "100002", "BhwRRxoK=", "-1");
    V2TIMManager.getConversationManager().deleteConversation("c2c_100002", null); // earlier tests' chats with this peer
    opening = ChatFollowedPeerTipTest.openChat(100002);
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    // His invitation, then a greeting, as the IM keeps them (the server's invitation: nothing of the stand-in sends it);
    // as in ChatRecruitCardAnswerTest, the chat's pull for older messages brings them in once the user has written.
    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(V2TIMManager.getMessageManager().createCustomMessage(
        "{\"HR0IQyAOGgs==\":\"Star Party\",\"DRcARwA7HgNL=\":\"1766260800\",\"HRsD=\":200001,\"DhETZwo==\":5}".getBytes(),
        "{\"GwsXSw===\":1700}", null), "100002", "100002", null);
    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(
        V2TIMManager.getMessageManager().createTextMessage("hello"), "100002", "100002", null);
    Idle.expect(() -> chat.targetUser != null);
    chat.inputLayout.inputBar.setText("hi");
    chat.findViewById(R.id.mihaa_chat_bottombar_action).performClick();
    Idle.expect(() -> !chat.chatAdapter.getItems().isEmpty());
    List<V2TIMMessage> rows = chat.chatAdapter.getItems();
    chat.onRefresh();
    Idle.expect(() -> invitation(rows) != null);
    // The card's state, which its row draws (its row formats the party's time: README "Known limits").
    Idle.until(() -> invitation(rows).getLocalCustomInt() != 0);

    assertEquals(2, invitation(rows).getLocalCustomInt());
  }

  private static V2TIMMessage invitation(List<V2TIMMessage> rows) {
    for (V2TIMMessage row : rows) {
      if (row.getCustomElem() != null && row.getCustomElem().getDescription().contains(":1700}")) return row;
    }
    return null;
  }
}
