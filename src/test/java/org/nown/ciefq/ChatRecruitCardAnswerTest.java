package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.axis.dete.saves.ChatMessageAdapter;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import unnamed.CustomDialog;

/**
 * J34: a recruit card that reaches the chat from the IM (a guild's, a user's, or one with a policy to agree first) sends
 * the user's join and is marked answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatRecruitCardAnswerTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;
  private ValkyrieGeometricalChordSegmentActivity chat;
  private List<V2TIMMessage> rows;
  private int row;

  @After
  public void signOut() {
    ChatFollowedPeerTipTest.closeSignedInChat(opening);
  }

  @Test
  public void theJoinButtonSendsTheAnswerAndMarksTheCard() throws Exception {
    // The guild's card (1830, guild 700001).
    ChatMessageAdapter.BubbleMessageViewHolder card = deliverCard("{\"CQAIQyAGFAU==\":\"Star Guild\",\"CQAIQzsGEw===\":700001}", 1830);
    assertEquals(chat.getString(R.string.mihaa_union_recruit_text, "Star Guild", "700001"), card.titleText.getText().toString());
    card.agreeText.performClick();
    Idle.until(() -> rows.get(row).getLocalCustomInt() == 1); // the stand-in took the answer: join (1) to guild 700001

    assertEquals(1, rows.get(row).getLocalCustomInt());
    assertFalse(card.agreeText.isEnabled());
  }

  @Test
  public void aUsersRecruitCardIsAnsweredAndMarked() throws Exception {
    // A user's recruit card (1831, user 100002): its join goes out under its own request.
    ChatMessageAdapter.BubbleMessageViewHolder card = deliverCard("{\"CQAIQyAGFAU==\":\"Knight\",\"CQAIQzsGEw===\":100002}", 1831);
    assertEquals(chat.getString(R.string.mihaa_user_recruit_text, "Knight", "100002"), card.titleText.getText().toString());
    card.agreeText.performClick();
    Idle.until(() -> rows.get(row).getLocalCustomInt() == 1);

    assertEquals(1, rows.get(row).getLocalCustomInt());
    assertFalse(card.rejectText.isEnabled());
  }

  @Test
  public void aPolicyCardJoinsAfterItsPolicyIsAgreed() throws Exception {
    // A card with its policy (1840): its title and the policy's lines come with it.
    ChatMessageAdapter.BubbleMessageViewHolder card = deliverCard(
        "{\"AgEA=\":\"Join us\",\"CQAIQzsGEw===\":700002,\"Hx0LRw0W=\":[\"Rule one\",\"Rule two\"]}", 1840);
    assertEquals("Join us", card.titleText.getText().toString());
    card.agreeText.performClick();
    CustomDialog policy = (CustomDialog) ShadowDialog.getLatestDialog();
    assertEquals("Rule one\nRule two", policy.getMessageView().getText().toString());
    assertEquals(0, rows.get(row).getLocalCustomInt()); // nothing sent before the policy is agreed
    policy.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    Idle.until(() -> rows.get(row).getLocalCustomInt() == 1);

    assertEquals(1, rows.get(row).getLocalCustomInt());
    assertFalse(card.agreeText.isEnabled());
  }

  /**
   * Opens the chat with user 100003, to which the card (its data and type) then comes from the IM, and binds the card's
   * row as the list does.
   */
  private ChatMessageAdapter.BubbleMessageViewHolder deliverCard(String data, int type) throws Exception {
    ChatFollowedPeerTipTest.signInToIm();
    // Earlier tests' chats with this peer go: the chat's load as it opens would list them, and the pull below, anchored
    // on the list's first text row (the newest of them), would pass over the card that came after.
    V2TIMManager.getConversationManager().deleteConversation("c2c_100003", null);
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens the chat
    Intent open = new Intent(RuntimeEnvironment.getApplication(), ValkyrieGeometricalChordSegmentActivity.class)
        .putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 100003);
    // Not made visible: the list's layout would bind its first row, which formats its date (README "Known limits").
    opening = Robolectric.buildActivity(ValkyrieGeometricalChordSegmentActivity.class, open).create().start().postCreate(null).resume();
    chat = opening.get();
    // The card, then a greeting, as the IM keeps them. Their arrival stores through the chat list's store, which can't
    // open here (README "Known limits"); once the user has written, the chat's pull for older messages brings them in
    // above, in the IM's newest-first order (the sort by client time reads a hidden field here), so the card lands
    // under the greeting (the first row, or one after a gap, formats its date).
    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(V2TIMManager.getMessageManager().createCustomMessage(
        data.getBytes(), "{\"GwsXSw===\":" + type + "}", null), "100003", "100003", null);
    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(
        V2TIMManager.getMessageManager().createTextMessage("hello"), "100003", "100003", null);
    Idle.expect(() -> chat.targetUser != null); // the peer's profile, which the send names
    chat.inputLayout.inputBar.setText("hi");
    chat.findViewById(R.id.mihaa_chat_bottombar_action).performClick();
    Idle.until(() -> !chat.chatAdapter.getItems().isEmpty());
    rows = chat.chatAdapter.getItems();
    chat.onRefresh();
    Idle.until(() -> cardRow(rows, type) > 0);
    row = cardRow(rows, type);
    assertTrue("the card reached the chat", row > 0);

    // The card's row as the list binds it (its adapter position counts the list's headers).
    int viewType = chat.chatAdapter.getItemViewType(chat.chatAdapter.getHeaderCount() + row);
    RecyclerView.ViewHolder holder = chat.chatAdapter.onCreateViewHolder(new FrameLayout(chat), viewType);
    chat.chatAdapter.bindItem(holder, row);
    return (ChatMessageAdapter.BubbleMessageViewHolder) holder;
  }

  private static int cardRow(List<V2TIMMessage> rows, int type) {
    for (int i = 0; i < rows.size(); i++) {
      if (rows.get(i).getCustomElem() != null && rows.get(i).getCustomElem().getDescription().contains(":" + type + "}")) return i;
    }
    return -1;
  }
}
