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
import subarea.filepath.axis.dete.saves.ChatMessageAdapter;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;

/** J34: a guild's recruit card that reaches the chat from the IM sends the user's join and is marked answered. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatRecruitCardAnswerTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() {
    ChatFollowedPeerTipTest.closeSignedInChat(opening);
  }

  @Test
  public void theJoinButtonSendsTheAnswerAndMarksTheCard() throws Exception {
    ChatFollowedPeerTipTest.signInToIm();
    // Earlier tests' chats with this peer go: the chat's load as it opens would list them, and the pull below, anchored
    // on the list's first text row (the newest of them), would pass over the card that came after.
    V2TIMManager.getConversationManager().deleteConversation("c2c_100003", null);
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens the chat
    Intent open = new Intent(RuntimeEnvironment.getApplication(), ValkyrieGeometricalChordSegmentActivity.class)
        .putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 100003);
    // Not made visible: the list's layout would bind its first row, which formats its date (README "Known limits").
    opening = Robolectric.buildActivity(ValkyrieGeometricalChordSegmentActivity.class, open).create().start().postCreate(null).resume();
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    // The guild's card (1830, guild 700001), then a greeting, as the IM keeps them. Their arrival stores through the
    // chat list's store, which can't open here (README "Known limits"); once the user has written, the chat's pull for
    // older messages brings them in above, in the IM's newest-first order (the sort by client time reads a hidden
    // field here), so the card lands under the greeting (the first row, or one after a gap, formats its date).
    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(V2TIMManager.getMessageManager().createCustomMessage(
        "{\"CQAIQyAGFAU==\":\"Star Guild\",\"CQAIQzsGEw===\":700001}".getBytes(), "{\"GwsXSw===\":1830}", null),
        "100003", "100003", null);
    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(
        V2TIMManager.getMessageManager().createTextMessage("hello"), "100003", "100003", null);
    Idle.expect(() -> chat.targetUser != null); // the peer's profile, which the send names
    chat.inputLayout.inputBar.setText("hi");
    chat.findViewById(R.id.mihaa_chat_bottombar_action).performClick();
    Idle.until(() -> !chat.chatAdapter.getItems().isEmpty());
    List<V2TIMMessage> rows = chat.chatAdapter.getItems();
    chat.onRefresh();
    Idle.until(() -> cardRow(rows) > 0);
    int row = cardRow(rows);
    assertTrue("the card reached the chat", row > 0);

    // The card's row as the list binds it (its adapter position counts the list's headers); the user taps join.
    int type = chat.chatAdapter.getItemViewType(chat.chatAdapter.getHeaderCount() + row);
    RecyclerView.ViewHolder holder = chat.chatAdapter.onCreateViewHolder(new FrameLayout(chat), type);
    chat.chatAdapter.bindItem(holder, row);
    ChatMessageAdapter.BubbleMessageViewHolder card = (ChatMessageAdapter.BubbleMessageViewHolder) holder;
    assertEquals(chat.getString(R.string.mihaa_union_recruit_text, "Star Guild", "700001"), card.titleText.getText().toString());
    card.agreeText.performClick();
    Idle.until(() -> rows.get(row).getLocalCustomInt() == 1); // the stand-in took the answer: join (1) to guild 700001

    assertEquals(1, rows.get(row).getLocalCustomInt());
    assertFalse(card.agreeText.isEnabled());
  }

  private static int cardRow(List<V2TIMMessage> rows) {
    for (int i = 0; i < rows.size(); i++) {
      if (rows.get(i).getCustomElem() != null && rows.get(i).getCustomElem().getDescription().contains("1830")) return i;
    }
    return -1;
  }
}
